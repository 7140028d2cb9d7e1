/*
 * Converts dp to pixels with the application's screen density, and sets a view's height from a
 * size and a ratio.
 */
package com.evnevan.yxvideo.app.util;

import android.view.View;
import android.view.ViewGroup;

import com.evnevan.yxvideo.app.application.BaseApplication;

public class DensityUtil {

    public static int dip2px(float dp) {
        // The added 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    // 高度 = size * ratio
    public static void formatHeight(View view, int size, float ratio) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The view must already have layout params. The product is truncated, e.g. 301 * 0.5 gives
        // 150.
        lp.height = (int) (size * ratio);
        view.setLayoutParams(lp);
    }
}
