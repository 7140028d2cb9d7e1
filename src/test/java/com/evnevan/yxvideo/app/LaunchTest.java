/*
 * Checks a cold start with the agreement already stored. FirstActivity must start another activity
 * and finish. MainActivity then shows rlStart at first and hides it after two seconds of looper
 * time.
 */
package com.evnevan.yxvideo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evnevan.yxvideo.app.ui.activity.FirstActivity;

import org.junit.Test;

import java.time.Duration;

public class LaunchTest extends AppTestBase {
    @Test
    public void launcherChecksTheTokenThenOpensMainWhichHidesItsCover() {
        agreed();
        // Static, so it keeps whatever an earlier test set; fixed to false here.
        MainActivity.isFromLogin = false;
        FirstActivity first = launch(FirstActivity.class, null);
        assertTrue(waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null));
        assertTrue(first.isFinishing());
        MainActivity main = (MainActivity) next(first);
        assertEquals(View.VISIBLE, main.binding.rlStart.getVisibility());
        // Moves the looper clock by 2 s, running delayed posts due by then without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.binding.rlStart.getVisibility());
    }
}
