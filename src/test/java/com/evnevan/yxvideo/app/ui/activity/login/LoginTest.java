/*
 * Covers phone login and code verification against the stub server. The login screen refuses to
 * continue without a phone number, and then without the agreement box. The box can only become
 * checked through the sheet's confirm button. Verification sends a code on launch, locks resend
 * for a countdown, rejects a wrong code, and on the right one stores the user so later requests
 * carry the sign-in. idleFor advances the main looper so delayed toasts, animations and timers
 * run.
 */
package com.evnevan.yxvideo.app.ui.activity.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.BaseApplication;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.databinding.ActivityLoginBinding;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

public class LoginTest extends AppTestBase {
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void loginChecksPhoneThenAgreementAndOpensVerification() {
        ShadowChoreographer.setPaused(true);
        LoginActivity a = launch(LoginActivity.class, null);
        ActivityLoginBinding b = a.binding;
        click(b.btnLogin);
        idleFor(300);
        assertEquals(a.getString(R.string.请输入手机号), toast());
        assertEquals(0f, b.llAgree.getTranslationX(), 0f);
        b.etPhone.setText("13612340000");
        click(b.btnLogin);
        idleFor(300);
        assertEquals(a.getString(R.string.请勾选同意注册协议), toast());
        // A missing agreement shifts the agreement row, seen as a nonzero translationX, while a
        // missing phone left it at 0.
        assertNotEquals(0f, b.llAgree.getTranslationX(), 0f);
        // Tapping the row with the box unchecked opens the bottom sheet instead of checking the
        // box.
        click(b.llCb);
        assertEquals(View.VISIBLE, b.llBottom.getVisibility());
        click(b.btnConfirm);
        assertTrue(b.cbAgree.isChecked());
        View[] links = {b.tvAgreement, b.tvPolicy, b.tvAgreement1, b.tvPolicy1};
        // The four links alternate, so even indices must load Const.用户协议 and odd ones Const.隐私政策.
        for (int i = 0; i < 4; i++) {
            click(links[i]);
            OnlineWebView web = (OnlineWebView) next(a);
            assertEquals(Interface.SERVICE_IP + (i % 2 == 0 ? Const.用户协议 : Const.隐私政策),
                    shadowOf(web.binding.webView).getLastLoadedUrl());
        }
        // With a phone and the agreement both present, login opens verification with the phone and
        // finishes itself.
        click(b.btnLogin);
        Intent in = nextIntent(a);
        assertEquals(VerificationActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("13612340000", in.getStringExtra("phone"));
        assertTrue(a.isFinishing());
    }

    // The sheet's cancel and backdrop leave the box unchecked; the row unchecks a checked box without the sheet.
    @Test
    public void agreementOnlyChecksThroughTheSheetConfirm() {
        LoginActivity a = launch(LoginActivity.class, null);
        ActivityLoginBinding b = a.binding;
        b.etPhone.setText("13612340000");
        // Cancel and the backdrop both close the sheet without checking the box.
        for (View close : new View[]{b.btnCancel, b.rlBlur}) {
            click(b.llCb);
            click(close);
            idleFor(300);
            assertFalse(b.cbAgree.isChecked());
            assertEquals(View.INVISIBLE, b.llBottom.getVisibility());
        }
        click(b.llCb);
        click(b.btnConfirm);
        idleFor(300);
        // With the box checked, tapping the row unchecks it directly and the sheet stays hidden.
        click(b.llCb);
        assertFalse(b.cbAgree.isChecked());
        assertEquals(View.INVISIBLE, b.llBottom.getVisibility());
        click(b.btnLogin);
        // Without the agreement, login starts nothing.
        assertNull(nextIntent(a));
    }

    @Test
    public void verificationSendsCodesSignsInAndShowsWrongCode() {
        String phone = "13612340001";
        // Clears the stored user and calls updateHeader, so the flow starts signed out.
        UserUtil.clearUser();
        BaseApplication.getInstance().updateHeader();
        VerificationActivity a = launch(VerificationActivity.class, new Intent().putExtra("phone", phone));
        // Launching the screen requests a code at once.
        assertTrue(waitUntil(() -> a.getString(R.string.获取验证码成功).equals(toast())));
        // After 58 s, resend is still locked; 3 s more, 61 s in all, unlocks it, so the countdown
        // ends between those two times.
        idleFor(58000);
        assertFalse(a.binding.tvReSend.isEnabled());
        idleFor(3000);
        assertTrue(a.binding.tvReSend.isEnabled());
        // The toast record is reset so the next wait sees the new success toast, not the first
        // one.
        ShadowToast.reset();
        click(a.binding.tvReSend);
        assertFalse(a.binding.tvReSend.isEnabled());
        assertTrue(waitUntil(() -> a.getString(R.string.获取验证码成功).equals(toast())));
        // Builds a wrong code by adding one to the right code and wrapping to four digits: 1234
        // becomes 1235, and 9999 becomes 0000.
        type(a, String.format("%04d", (Integer.parseInt(StubServer.captchaFor(phone)) + 1) % 10000));
        assertTrue(waitUntil(() -> "验证码错误".equals(toast())));
        assertFalse(a.isFinishing());
        type(a, StubServer.captchaFor(phone));
        assertTrue(waitUntil(a::isFinishing));
        assertEquals(phone, UserUtil.getUser().getPhone());
        String[] got = new String[1];
        // A raw request to the profile endpoint checks that the sign-in is sent with later
        // requests: the server answers with the same phone.
        EasyHttp.post(Interface.获取个人信息).upJson("{}").execute(new SimpleCallBack<String>() {
            public void onError(ApiException e) {
            }

            public void onSuccess(String s) {
                got[0] = s;
            }
        });
        assertTrue(waitUntil(() -> got[0] != null));
        assertEquals(phone, JSONObject.parseObject(got[0]).getJSONObject("data").getString("phone"));
    }

    public static void type(VerificationActivity a, String code) {
        // Empties all four boxes first so an earlier code doesn't linger, then fills one character
        // per box; the code must be at least four characters long.
        for (int i = 0; i < 4; i++) ((EditText) a.binding.verificationCode.getChildAt(i)).setText("");
        for (int i = 0; i < 4; i++) ((EditText) a.binding.verificationCode.getChildAt(i)).setText(code.substring(i, i + 1));
    }
}
