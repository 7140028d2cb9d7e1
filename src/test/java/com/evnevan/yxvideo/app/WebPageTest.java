/*
 * Checks the two in-app web screens. The settings about row opens OnlineWebView on the server's
 * about page, and NativeWebView.start shows given HTML under a given title. PageWebView shadows
 * WebView.getTitle so the title comes from the page the stub server serves. This lets the test
 * drive onPageFinished and see the screen copy that title into its title bar. Both tests end with
 * keys, which checks how each screen handles volume and back.
 */
package com.evnevan.yxvideo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.ui.activity.SettingActivity;
import com.evnevan.yxvideo.app.ui.view.NativeWebView;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WebPageTest extends AppTestBase {
    /** A WebView whose title is the <title> of the page really served at the loaded URL. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        @Implementation
        protected String getTitle() {
            try (var in = new URL(getLastLoadedUrl()).openStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The offset 7 is the length of the opening title tag, so the text starts right
                // after it. A page without a title makes indexOf return -1, and the resulting
                // exception is turned into a test failure by the catch.
                return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    @Config(shadows = PageWebView.class)
    public void aboutRowOpensOnlineWebViewTitledFromThePage() {
        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting.binding.llAbout);
        OnlineWebView web = (OnlineWebView) next(setting);
        WebView view = web.binding.webView;
        assertEquals(Interface.SERVICE_IP + Const.关于我们, shadowOf(view).getLastLoadedUrl());
        // Calls the client's onPageFinished directly, so the screen reads its title through the
        // shadowed getTitle.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        assertEquals("关于我们", web.binding.tvTitle.getText().toString());
        keys(web);
    }

    @Test
    public void nativeWebViewShowsTheHtmlUnderTheTitle() {
        Activity host = launch(Activity.class, null);
        NativeWebView.start(host, "<p>内容</p>", "说明");
        // next picks up the screen that the static start helper launched from the plain host
        // activity.
        NativeWebView web = (NativeWebView) next(host);
        // The HTML goes through loadDataWithBaseURL rather than loadUrl, so the shadow's record of
        // that call holds both the data and the MIME type.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web.binding.webView).getLastLoadDataWithBaseURL();
        assertEquals("<p>内容</p>", data.data);
        assertEquals("text/html", data.mimeType);
        assertEquals("说明", web.binding.tvTitle.getText().toString());
        keys(web);
    }

    // volume keys are left to the system; back closes the page
    private static void keys(Activity web) {
        // Returning false means the volume key is not consumed; back is consumed and must also
        // finish the activity.
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(web.isFinishing());
    }
}
