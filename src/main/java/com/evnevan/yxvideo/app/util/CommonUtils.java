/*
 * Loads a drawable resource through the application context, so callers need no Context of their
 * own.
 */
package com.evnevan.yxvideo.app.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evnevan.yxvideo.app.application.BaseApplication;

public class CommonUtils {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
    }
}
