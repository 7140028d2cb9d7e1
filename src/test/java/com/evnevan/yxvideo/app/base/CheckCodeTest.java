/*
 * Tests checkCode, the response-code check shared by activities and fragments, both through a real
 * request and by calling it directly. An expired session is simulated by logging out on the server
 * while the local user stays signed in, so the next request from the main screen is answered with
 * 401. check runs the same sequence of codes against any checkCode predicate and asserts the toast
 * or sign-out that each code causes.
 */
package com.evnevan.yxvideo.app.base;

import static org.junit.Assert.*;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.ui.activity.login.LoginActivity;
import com.evnevan.yxvideo.app.ui.fragment.MineFragment;
import com.evnevan.yxvideo.app.util.UserUtil;

import org.junit.Test;

import java.util.function.Predicate;

public class CheckCodeTest extends AppTestBase {
    /**
     * Sets agreement and the isFromLogin flag before launching, since both must be in place when
     * MainActivity is created.
     */
    private static MainActivity main() {
        agreed();
        MainActivity.isFromLogin = true;
        return launch(MainActivity.class, null);
    }

    private static void assertSentToLogin(Activity host) {
        assertFalse(UserUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), nextIntent(host).getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void anAnswer401ClearsTheUserAndOpensLogin() {
        signIn();
        call("oauth/logOut", new JSONObject());
        MainActivity m = main();
        // Selecting the second tab makes a request that the server now rejects with 401, because
        // the token was logged out above.
        m.binding.tabLayout.getTabAt(1).select();
        assertTrue(waitUntil(m::isFinishing));
        assertSentToLogin(m);
    }

    // Activity and fragment checkCode: 200 passes, other codes toast the msg or the default, 401 signs out.
    @Test
    public void checkCodeBranches() {
        LoginActivity login = launch(LoginActivity.class, null);
        check(login, login::checkCode);
        MainActivity m = main();
        // Only MineFragment is checked, so check runs once if that fragment is attached.
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) check(m, ((BaseFragment<?>) f)::checkCode);
    }

    private static void check(Activity host, Predicate<String> checkCode) {
        signIn();
        assertTrue(checkCode.test("{\"code\":200}"));
        assertFalse(checkCode.test("{\"code\":500,\"msg\":\"出错了\"}"));
        assertEquals("出错了", toast());
        assertFalse(checkCode.test("{\"code\":404}"));
        assertEquals(host.getString(R.string.请求失败请稍候重试), toast());
        // The user is still signed in just before the 401 case, so the sign-out asserted next
        // comes from that code alone.
        assertTrue(UserUtil.isLogin());
        assertFalse(checkCode.test("{\"code\":401}"));
        assertSentToLogin(host);
    }
}
