/*
 * Drives the settings screen's update check against the test server and covers both outcomes. When
 * the server reports a newer version, a dialog appears, and its positive button downloads the
 * package and fires an install intent. When the version is the same, only a toast appears. Both
 * tests share checkUpdate and then wait for the asynchronous result. The second test changes the
 * version on the shared server and puts it back in finally, because the first test depends on the
 * newer value.
 */
package com.evnevan.yxvideo.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

public class UpdateTest extends AppTestBase {
    /**
     * Launches the settings screen and taps its update row, returning the activity so the caller
     * can inspect the intents it starts.
     */
    private SettingActivity checkUpdate() {
        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting.binding.llUpdate);
        return setting;
    }

    @Test
    public void newerVersionShowsDialogWhoseUpdateDownloadsAndInstallsTheApk() throws Exception {
        SettingActivity setting = checkUpdate();
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 V2.1.18", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install intent only appears once the download is written, so the test waits for it
        // instead of reading a missing intent.
        assertTrue(waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null));
        Intent install = nextIntent(setting);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Asks the server for the advertised package path so the downloaded file can be compared
        // byte for byte with its source.
        String path = call("app/app-version/getLast", new JSONObject().fluentPut("category", "APP_ANDROID"))
                .getJSONObject("data").getString("path");
        try (var in = new URL(path).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
    }

    @Test
    public void sameVersionToastsLatest() {
        server.setVersion("APP_ANDROID", "2.1.17");
        try {
            checkUpdate();
            assertTrue(waitUntil(() -> "已是最新版本".equals(toast())));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // Restored even when an assertion fails, since the other test expects the server to
            // announce a newer version.
            server.setVersion("APP_ANDROID", "2.1.18");
        }
    }
}
