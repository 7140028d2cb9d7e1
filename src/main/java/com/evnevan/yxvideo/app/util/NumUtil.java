/*
 * Formats a count for display, shown in units of ten thousand with one decimal from 10000 up.
 */
package com.evnevan.yxvideo.app.util;

import android.content.Context;

import java.util.Locale;

public class NumUtil {

    // 满一万显示为 x.x万
    public static String formatViewNum(long num, Context context) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // 123456 gives "12.3万", and 99999 rounds to "10.0万". Locale.CHINA keeps the decimal point
        // a dot on any device.
        return String.format(Locale.CHINA, "%.1f万", num / 10000.0);
    }
}
