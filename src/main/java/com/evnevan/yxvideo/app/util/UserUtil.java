/*
 * Keeps the signed-in user as a JSON string under Const.USER_INFO in preferences. getUser parses
 * it on every call, and isLogin checks its access token.
 */
package com.evnevan.yxvideo.app.util;

import android.text.TextUtils;

import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.bean.LoginDataBean;

public class UserUtil {

    // 未登录时返回空用户，不为 null
    public static LoginDataBean getUser() {
        String json = SPUtils.getString(Const.USER_INFO, "");
        LoginDataBean user = TextUtils.isEmpty(json) ? null : JSONUtils.json2Bean(json, LoginDataBean.class);
        return user != null ? user : new LoginDataBean();
    }

    public static void setUser(LoginDataBean user) {
        SPUtils.putString(Const.USER_INFO, JSONUtils.beanToJsonStr(user));
    }

    public static void clearUser() {
        // Storing an empty string makes getUser skip parsing and return a blank bean.
        SPUtils.putString(Const.USER_INFO, "");
    }

    public static boolean isLogin() {
        String token = getUser().getAccessToken();
        // Both an empty token and "-1" count as signed out.
        return !TextUtils.isEmpty(token) && !TextUtils.equals("-1", token);
    }
}
