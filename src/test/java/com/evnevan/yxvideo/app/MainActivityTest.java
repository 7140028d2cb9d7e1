/*
 * Tests MainActivity's agreement dialog, bottom tabs and back key against the stub server. open
 * stores the agreement flag, sets isFromLogin and launches a fresh MainActivity. read clicks a
 * link in the dialog, launches the OnlineWebView it started and checks the address it loaded.
 * Toasts, started intents, pager positions and isFinishing show what the activity did.
 */
package com.evnevan.yxvideo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.ui.activity.login.LoginActivity;
import com.evnevan.yxvideo.app.ui.dialog.CommonDialog;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;
import com.evnevan.yxvideo.app.util.SPUtils;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class MainActivityTest extends AppTestBase {
    private MainActivity open(boolean agreed) {
        SPUtils.putBoolean(Const.IS_AGREE, agreed);
        MainActivity.isFromLogin = true;
        return launch(MainActivity.class, null);
    }

    private void read(MainActivity main, Dialog d, int id, String path) {
        click(d.findViewById(id));
        OnlineWebView web = (OnlineWebView) next(main);
        // The expected address is SERVICE_IP followed directly by the path constant, so the
        // constants must be relative paths.
        assertEquals(Interface.SERVICE_IP + path, shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    // 同意 is refused until both pages were opened, then IS_AGREE is stored; 退出 finishes, also with a comma decimal locale
    @Test
    public void agreementNeedsBothPagesReadAndExitFinishes() {
        MainActivity main = open(false);
        // With IS_AGREE false the dialog is up once launch returns, so the latest dialog is the
        // agreement one.
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.btn));
        assertEquals("请先阅读《用户协议》后再点击同意", toast());
        // Each read launches the web page, then the test returns to the same dialog for the next
        // click.
        read(main, d, R.id.tv_agreement, Const.用户协议);
        click(d.findViewById(R.id.btn));
        assertEquals("请先阅读《隐私政策》后再点击同意", toast());
        read(main, d, R.id.tv_policy, Const.隐私政策);
        click(d.findViewById(R.id.btn));
        assertTrue(SPUtils.getBoolean(Const.IS_AGREE, false));
        // Accepting both stores the flag and dismisses the dialog without finishing.
        assertFalse(d.isShowing());
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            main = open(false);
        } finally {
            // Restored in finally so a failing launch cannot leave later tests under the German
            // locale.
            Locale.setDefault(locale);
        }
        // The latest dialog now belongs to the second activity, not the one accepted above.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        assertTrue(main.isFinishing());
    }

    // 我的 needs login (else LoginActivity, 剧场 kept); back asks before finishing
    @Test
    public void mineTabNeedsLoginAndBackConfirmsExit() {
        // Clearing the user makes isLogin false whatever earlier tests stored.
        UserUtil.clearUser();
        MainActivity main = open(true);
        TabLayout tabs = main.binding.tabLayout;
        click(tabs.getTabAt(1).view);
        // Only the intent is checked; LoginActivity is never launched, so main stays in front.
        assertEquals(LoginActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        // Both the tab strip and the pager must stay on index 0 after the refused switch.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, main.binding.vpContent.getCurrentItem());
        // signIn stores a token from the stub server, so the next tap passes the login check in
        // the same activity.
        signIn();
        click(tabs.getTabAt(1).view);
        assertEquals(1, main.binding.vpContent.getCurrentItem());
        click(tabs.getTabAt(0).view);
        assertEquals(0, main.binding.vpContent.getCurrentItem());
        // Back does not finish at once; it opens a CommonDialog that must be confirmed.
        main.onBackPressed();
        CommonDialog d = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认退出本应用？", d.getContentText());
        assertFalse(main.isFinishing());
        click(d.findViewById(R.id.btn_confirm));
        assertTrue(main.isFinishing());
    }
}
