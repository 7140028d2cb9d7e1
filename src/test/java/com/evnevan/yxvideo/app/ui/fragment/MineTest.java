/*
 * Tests for MineFragment and the InformationActivity profile screen against the stub server;
 * openMine signs in, opens the Mine tab and waits for the user's name to show. Changes made
 * through the screens, or straight through the API, are checked in three places: the fragment's
 * views, the member/member/get data, and the stored file for the avatar. events counts only 更新我的
 * posts, and only while the test has registered itself on EventBus, which the second test alone
 * does.
 */
package com.evnevan.yxvideo.app.ui.fragment;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.databinding.ActivityInformationBinding;
import com.evnevan.yxvideo.app.ui.activity.InformationActivity;
import com.evnevan.yxvideo.app.ui.activity.SettingActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Native graphics keep the real decoded pixels in bitmaps, which shows() reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTestBase {
    /**
     * The exact ARGB value the centre pixel of a shown image must have.
     */
    static final int COVER = 0xFF8899BB;
    MainActivity main;
    MineFragment mine;
    /**
     * Read by waitUntil polls to tell how many profile edits have been reported.
     */
    int events;

    @Subscribe
    public void on(MessageEvent e) {
        if (e.getMsgId() == MessageEvent.更新我的) events++;
    }

    private String openMine() {
        agreed();
        MainActivity.isFromLogin = true;
        // signIn returns the phone of the user it signed in.
        String phone = signIn();
        main = launch(MainActivity.class, null);
        main.binding.tabLayout.getTabAt(1).select();
        // Found by type, so the order of fragments in the manager does not matter.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) mine = (MineFragment) f;
        // Until a name is set, the name shown is the phone from index 7 on: for 13800008888 that
        // is "8888". The wait also means the user data has arrived.
        assertTrue(waitUntil(() -> phone.substring(7).equals(mine.binding.tvName.getText().toString())));
        return phone;
    }

    private static JSONObject user() {
        // Only the data object; callers never see the response code.
        return call("member/member/get", new JSONObject()).getJSONObject("data");
    }

    private static boolean shows(ImageView v) {
        // Any drawable that isn't a BitmapDrawable, including none, counts as not shown.
        if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap bm = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Samples the middle pixel only: for a 100 x 60 bitmap that is (50, 30).
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2) == COVER;
    }

    @Test
    public void mineShowsUserPagesOpensSettingsAndProfileAndRefetchesOnEvent4() {
        String phone = openMine();
        PagerAdapter pages = mine.binding.vp.getAdapter();
        assertEquals(3, pages.getCount());
        // The three titles are joined into one string so their order is checked at once.
        assertEquals("播放历史我的追剧我的点赞", "" + pages.getPageTitle(0) + pages.getPageTitle(1) + pages.getPageTitle(2));
        click(mine.binding.ivSetting);
        Intent in = nextIntent(main);
        assertEquals(SettingActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(phone, in.getStringExtra("phone"));
        // teenMode goes out as the string "0".
        assertEquals("0", in.getStringExtra("teenMode"));
        click(mine.binding.ivForeground);
        assertEquals(InformationActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        // Reuses collection 1's cover as the new head image, so it points to an image the server
        // already holds.
        String cover = call("member/collection/get", new JSONObject().fluentPut("id", 1)).getJSONObject("data").getString("cover");
        call("member/member/updateHeadImage", new JSONObject().fluentPut("headImage", cover));
        call("member/member/updateName", new JSONObject().fluentPut("name", "新名字"));
        // Both changes were made through the API, so the fragment's views change only after this
        // event is posted.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
        // Waits for both the new name and an avatar whose centre pixel is COVER.
        assertTrue(waitUntil(() -> "新名字".equals(mine.binding.tvName.getText().toString()) && shows(mine.binding.ivForeground)));
    }

    @Test
    public void profileChangesNameThenPhoneInTwoStepsThenAvatar() throws Exception {
        String phone = openMine();
        click(mine.binding.rlName);
        InformationActivity a = (InformationActivity) next(main);
        ActivityInformationBinding b = a.binding;
        // Phone masked as the first 3 digits, ****, then the last 4: 13800008888 shows as
        // 138****8888.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), b.tvPhone.getText().toString());
        // Registered only now, so events counts from the profile edits on: 2 after the name and
        // the phone, 3 after the avatar.
        EventBus.getDefault().register(this);
        click(b.ll2);
        b.et.setText("新昵称");
        click(b.btnConfirm);
        assertTrue(waitUntil(() -> "新昵称".equals(mine.binding.tvName.getText().toString())));
        assertEquals("新昵称", user().getString("name"));
        // The new number keeps the last 4 digits of the old one.
        String newPhone = "1371234" + phone.substring(7);
        click(b.ll3);
        b.et.setText(newPhone);
        // Changing the phone takes two steps: confirm the new number, ask for a code, then confirm
        // again with the code in the same field.
        click(b.btnConfirm);
        click(b.btnGetCode);
        // The stub server keeps the captcha it issued for each phone, so the test reads it from
        // there.
        assertTrue(waitUntil(() -> StubServer.captchaFor(newPhone) != null));
        b.et.setText(StubServer.captchaFor(newPhone));
        click(b.btnConfirm);
        // One 更新我的 from the name change and one from the phone change.
        assertTrue(waitUntil(() -> events == 2));
        assertEquals(newPhone, user().getString("phone"));
        assertEquals("137****" + phone.substring(7), b.tvPhone.getText().toString());
        // Kept so that the wait below can tell the new avatar from the old drawable by identity.
        Drawable before = b.iv.getDrawable();
        click(b.ll1);
        // The pick must be a real file, so the PNG resource is copied into the activity's cache
        // dir.
        File pick = new File(a.getCacheDir(), "pick.png");
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/cover.png")) {
            Files.copy(in, pick.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(pick.getPath());
        media.setRealPath(pick.getPath());
        // The picker UI is skipped; its result listener gets the file as if the user had chosen
        // it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        assertTrue(waitUntil(() -> events == 3 && b.iv.getDrawable() != before));
        EventBus.getDefault().unregister(this);
        String id = user().getString("headImage");
        // The static user info in MineFragment must hold the same stored id as the server.
        assertEquals(id, MineFragment.mUserInfo.getHeadImage());
        try (InputStream in = new URL(Interface.SERVICE_IP + "oss/" + id).openStream()) {
            // FF D8 is the JPEG start-of-image marker, so the stored file is JPEG even though a
            // PNG was picked.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, in.readNBytes(2));
        }
    }
}
