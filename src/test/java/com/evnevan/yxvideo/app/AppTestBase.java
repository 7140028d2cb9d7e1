package com.evnevan.yxvideo.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.application.BaseApplication;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.bean.LoginDataBean;
import com.evnevan.yxvideo.app.util.SPUtils;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.zhouyou.http.EasyHttp;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub API server once and points the app at it before the app starts; helpers for the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static StubServer server;
    static int phones = 0;

    @BeforeClass
    public static void startServer() {
        if (server == null) server = StubServer.start(0);
        Interface.SERVICE_IP = "http://127.0.0.1:" + server.port() + "/";
    }

    /** Lets the main looper run (and its clock move) until the condition holds or 10 s pass. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) waitUntil(() -> true);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(View v) {
        v.performClick();
        waitUntil(() -> true);
    }

    /** A POST to the stub server, as the app sends it; returns the answer's body. */
    public static JSONObject call(String path, JSONObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Interface.SERVICE_IP + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            String token = UserUtil.getUser().getAccessToken();
            if (token != null) c.setRequestProperty("Authorization", "bearer " + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a new user in through the server and stores it as the app does after the SMS step. */
    public static String signIn() {
        String phone = "1390000" + String.format("%04d", ++phones);
        call("oauth/getSmsCaptcha", new JSONObject().fluentPut("phone", phone));
        JSONObject data = call("/oauth/appAuthorize", new JSONObject().fluentPut("phone", phone)
                .fluentPut("captcha", StubServer.captchaFor(phone))).getJSONObject("data");
        LoginDataBean user = new LoginDataBean();
        user.setAccessToken(data.getString("accessToken"));
        UserUtil.setUser(user);
        BaseApplication.getInstance().updateHeader();
        return phone;
    }

    /** Runs the steps while the server can't be reached, then points the app back at it. */
    public static void offline(Runnable steps) {
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            steps.run();
        } finally {
            EasyHttp.getInstance().setBaseUrl(Interface.SERVICE_IP);
        }
    }

    /** Pulls to refresh: calls the layout's listener, as the gesture does. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls to refresh while the server can't be reached: the spinner stops. */
    public static void refreshFails(SwipeRefreshLayout layout) {
        offline(() -> {
            pull(layout);
            assertTrue(waitUntil(() -> !layout.isRefreshing()));
        });
    }

    public static void agreed() {
        SPUtils.putBoolean(Const.IS_AGREE, true);
    }
}
