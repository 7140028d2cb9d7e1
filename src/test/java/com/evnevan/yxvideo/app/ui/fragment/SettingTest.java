/*
 * Tests for SettingActivity, checked against the stub server's member data: teen mode and its
 * password dialog, the web pages, log out and account cancel. confirm() acts on whichever dialog
 * was shown last. signedOut() proves a sign-out both in the app and on the server by sending the
 * old token again. The first test also reaches settings from MineFragment and then signs in
 * through the login screens as another phone.
 */
package com.evnevan.yxvideo.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.bean.LoginDataBean;
import com.evnevan.yxvideo.app.ui.activity.SettingActivity;
import com.evnevan.yxvideo.app.ui.activity.login.LoginActivity;
import com.evnevan.yxvideo.app.ui.activity.login.LoginTest;
import com.evnevan.yxvideo.app.ui.activity.login.VerificationActivity;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;
import com.evnevan.yxvideo.app.util.SPUtils;
import com.evnevan.yxvideo.app.util.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class SettingTest extends AppTestBase {
    static void confirm(String pwd) {
        // A null pwd is for dialogs without an input field; an empty string is still typed.
        if (pwd != null) ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(pwd);
        // Always the latest dialog, so each call acts on the one the last click opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    static JSONObject me() {
        // The whole response, with its code, so a rejected token can be seen.
        return call("member/member/get", new JSONObject());
    }

    static void signedOut(SettingActivity s, String token) {
        // Log out and cancel both end with the activity finishing.
        assertTrue(waitUntil(s::isFinishing));
        assertFalse(UserUtil.isLogin());
        LoginDataBean old = new LoginDataBean();
        old.setAccessToken(token);
        // The old token is stored again only so it can be sent; a 401 shows the server revoked it,
        // not just the app.
        UserUtil.setUser(old);
        assertEquals(401, me().getIntValue("code"));
    }

    // From Mine's setting icon: masked phone, teen mode on, update check, web pages, log out.
    @Test
    public void settingsFromMineSetTeenModeOpenPagesAndLogOut() {
        // The token is saved before log out so signedOut can send it afterwards.
        String phone = signIn(), token = UserUtil.getUser().getAccessToken();
        MineFragment mine = MineListsTest.openMine();
        Activity m = mine.getActivity();
        click(mine.binding.ivSetting);
        SettingActivity s = (SettingActivity) next(m);
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), s.binding.tvPhone.getText().toString());
        // The switch starts off for a newly signed-in user.
        assertFalse(s.binding.swTeen.isChecked());
        click(s.binding.swTeen);
        confirm("1234");
        assertTrue(waitUntil(() -> "1".equals(MineFragment.mUserInfo.getTeenMode())));
        assertTrue(s.binding.swTeen.isChecked());
        // The password is also kept locally under TEEN_PWD.
        assertEquals("1234", SPUtils.getString(Const.TEEN_PWD, ""));
        click(s.binding.llUpdate);
        // The update check ends in an alert dialog; its content is not checked.
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        String[] paths = {Const.用户协议, Const.隐私政策, Const.关于我们};
        View[] rows = {s.binding.llAgreement, s.binding.llPolicy, s.binding.llAbout};
        for (int i = 0; i < 3; i++) {
            click(rows[i]);
            OnlineWebView w = (OnlineWebView) next(s);
            // Each row opens OnlineWebView, loading SERVICE_IP plus that page's path.
            assertEquals(Interface.SERVICE_IP + paths[i], shadowOf(w.binding.webView).getLastLoadedUrl());
        }
        click(s.binding.tvLogout);
        for (int id : new int[]{R.id.tv_title, R.id.et_content})
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(id).getVisibility());
        confirm(null);
        signedOut(s, token);
        // After log out, MainActivity is back on its first page.
        assertEquals(0, ((MainActivity) m).binding.vpContent.getCurrentItem());
        // Signing in as another phone through the app's screens hands the new user on to 我的.
        UserUtil.clearUser();
        String other = "13800008888";
        ((MainActivity) m).binding.tabLayout.getTabAt(1).select();
        // With no user stored, signedOut's token having been cleared just above, tab 1 opens
        // LoginActivity instead of Mine.
        LoginActivity l = (LoginActivity) next(m);
        l.binding.etPhone.setText(other);
        click(l.binding.llCb);
        click(l.binding.btnConfirm);
        click(l.binding.btnLogin);
        VerificationActivity v = (VerificationActivity) next(l);
        // The code is read from the stub server, as in MineTest.
        assertTrue(waitUntil(() -> StubServer.captchaFor(other) != null));
        LoginTest.type(v, StubServer.captchaFor(other));
        assertTrue(waitUntil(v::isFinishing));
        ((MainActivity) m).binding.tabLayout.getTabAt(1).select();
        // Mine now shows the new user's last 4 digits, "8888".
        assertTrue(waitUntil(() -> "8888".equals(mine.binding.tvName.getText().toString())));
        click(mine.binding.ivSetting);
        // Settings get the new phone, not the one that logged out.
        assertEquals(other, nextIntent(m).getStringExtra("phone"));
    }

    // 注销账号 keeps the account on cancel, deletes it on confirm.
    @Test
    public void cancelAccountAsksThenDeletesTheUser() {
        signIn();
        String token = UserUtil.getUser().getAccessToken();
        // Launched with no extras, straight into the activity.
        SettingActivity s = launch(SettingActivity.class, new Intent());
        click(s.binding.llCancel);
        // Cancel leaves the account in place and the activity open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertFalse(s.isFinishing());
        click(s.binding.llCancel);
        confirm(null);
        signedOut(s, token);
    }

    // Teen password: empty refused, set one turns it on; off refuses a wrong one, takes the right one.
    @Test
    public void teenPasswordMustBeSetAndThenMatch() {
        signIn();
        // teenMode "0" makes the switch start off.
        SettingActivity s = launch(SettingActivity.class, new Intent().putExtra("teenMode", "0"));
        click(s.binding.swTeen);
        // An empty password is refused and the dialog stays open, so the next confirm acts on it
        // again.
        confirm("");
        assertEquals("请输入密码", toast());
        assertFalse(s.binding.swTeen.isChecked());
        confirm("2580");
        assertTrue(waitUntil(s.binding.swTeen::isChecked));
        click(s.binding.swTeen);
        // Turning teen mode off asks for the password set before; a wrong one is refused.
        confirm("1111");
        assertEquals("密码错误", toast());
        // The idle gives any request time to reach the server before its data is read.
        idle(300);
        assertTrue(s.binding.swTeen.isChecked());
        assertEquals("1", me().getJSONObject("data").getString("teenMode"));
        confirm("2580");
        assertTrue(waitUntil(() -> !s.binding.swTeen.isChecked()));
        assertEquals("0", me().getJSONObject("data").getString("teenMode"));
    }
}
