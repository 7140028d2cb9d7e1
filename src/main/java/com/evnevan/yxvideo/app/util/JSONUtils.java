/*
 * Reads single fields from a JSON object string with org.json, returning the caller's default when
 * the text is not an object or the key is absent. It also maps whole documents to beans and back
 * with fastjson.
 */
package com.evnevan.yxvideo.app.util;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {

    public static int getInt(String json, String key, int def) {
        try {
            // optInt also converts other numbers and numeric strings: {"n":"7"} gives 7 and
            // {"n":2.9} gives 2. A non-numeric value gives def.
            return new JSONObject(json).optInt(key, def);
        } catch (JSONException e) {
            return def;
        }
    }

    public static String getString(String json, String key, String def) {
        try {
            // optString turns non-string values into text, so {"k":5} yields "5".
            return new JSONObject(json).optString(key, def);
        } catch (JSONException e) {
            return def;
        }
    }

    public static boolean getBoolean(String json, String key, boolean def) {
        try {
            return new JSONObject(json).optBoolean(key, def);
        } catch (JSONException e) {
            return def;
        }
    }

    public static JSONArray getJSONArray(String json, String key, JSONArray def) {
        try {
            JSONArray array = new JSONObject(json).optJSONArray(key);
            // A key holding anything other than an array also yields def, since optJSONArray
            // returns null then.
            return array != null ? array : def;
        } catch (JSONException e) {
            return def;
        }
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    // 返回可增删的列表
    public static <T> List<T> json2ListBean(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        // Null from the parser becomes a new empty list, so callers can append without a null
        // check.
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public static String beanToJsonStr(Object obj) {
        return JSON.toJSONString(obj);
    }
}
