/*
 * Reads and writes booleans and strings in the app-private "config" preferences file through the
 * application context.
 */
package com.evnevan.yxvideo.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnevan.yxvideo.app.application.BaseApplication;

public class SPUtils {

    /**
     * Looked up on each call. The platform caches SharedPreferences by name, so the file is not
     * reread each time.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
