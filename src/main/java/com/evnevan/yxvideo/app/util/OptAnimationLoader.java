/*
 * Loads an animation resource by id through AnimationUtils. The platform throws
 * Resources.NotFoundException for an unknown id.
 */
package com.evnevan.yxvideo.app.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
