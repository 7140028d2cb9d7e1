/*
 * Drives the launch chain by hand. After FirstActivity is set up, waitForStart polls the current
 * activity's shadow for a started intent while advancing the main looper. Each intent found is
 * built and set up as the next activity, until one starts nothing. The final activity must be
 * MainActivity. run then polls findGrid until its CoverAdapter holds data or 500 rounds pass,
 * prints the tabs, page titles and collection titles, and draws the decor view into a PNG.
 */
package com.evnevan.yxvideo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.ui.activity.FirstActivity;
import com.evnevan.yxvideo.app.ui.adapter.CoverAdapter;
import com.evnevan.yxvideo.app.ui.fragment.FindFragment;
import com.evnevan.yxvideo.app.ui.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app as Android would, under Robolectric, against the stub API server (the README's run command):
 * FirstActivity, then each activity it starts; prints what the main screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppRun {
    @BeforeClass
    public static void startServer() {
        // Port 0 lets the stub server take a free port, which port() reports. The address ends in
        // "/" because GlideUtil appends "oss/" straight after it.
        Interface.SERVICE_IP = "http://127.0.0.1:" + StubServer.start(0).port() + "/";
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next;
        // The loop ends when an activity starts nothing within waitForStart's 250 rounds, 5 s of
        // looper clock.
        while ((next = waitForStart(activity)) != null) {
            System.out.println("start " + next.getComponent().getShortClassName());
            // The started intent is passed along so the new activity sees its extras. setup takes
            // it through create, start and resume and makes it visible.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // A chain ending at any other activity makes this cast throw.
        MainActivity main = (MainActivity) activity;
        CoverAdapter grid = null;
        // Each round advances the looper 20 ms and sleeps 10 ms of real time. It stops once the
        // adapter exists and is non-empty, or after 500 rounds.
        for (int i = 0; i < 500 && (grid == null || grid.getData().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives threads outside the main looper time to deliver. idleFor only
            // moves the looper's own clock.
            Thread.sleep(10);
            grid = findGrid(main);
        }
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < main.binding.tabLayout.getTabCount(); i++) tabs.append(main.binding.tabLayout.getTabAt(i).getText()).append(' ');
        // Assumes the first fragment of the main manager is the HomeFragment; otherwise this cast
        // throws.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < home.binding.vp.getAdapter().getCount(); i++) tabs.append(home.binding.vp.getAdapter().getPageTitle(i)).append(' ');
        System.out.println("tabs: " + tabs.toString().trim());
        // If the grid never appeared, no collection lines print and the screenshot is still taken.
        if (grid != null) for (FindDataBean.ListDataBean item : grid.getData()) System.out.println("collection: " + item.getTitle());

        View root = main.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Resolved against the working directory. FileOutputStream throws if target/ does not
        // exist.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // getNextStartedActivity removes the intent it returns, so each start is handled once.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Null here ends run's launch loop.
        return null;
    }

    /**
     * Looks for an added HomeFragment, then among its child fragments for a FindFragment with a
     * non-null binding, and returns that list's adapter. It returns null while any of these is
     * still missing.
     */
    private static CoverAdapter findGrid(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment && f.isAdded())
                for (Fragment child : f.getChildFragmentManager().getFragments())
                    if (child instanceof FindFragment && ((FindFragment) child).binding != null)
                        return (CoverAdapter) ((FindFragment) child).binding.rv.getAdapter();
        return null;
    }
}
