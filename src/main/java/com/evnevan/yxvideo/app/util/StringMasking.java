/*
 * Puts four stars in place of the middle, whatever its length. Null and strings under 8 characters
 * come back unchanged.
 */
package com.evnevan.yxvideo.app.util;

public class StringMasking {

    // 13812345678 -> 138****5678
    public static String maskString(String s) {
        if (s == null || s.length() < 8) {
            return s;
        }
        return s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }
}
