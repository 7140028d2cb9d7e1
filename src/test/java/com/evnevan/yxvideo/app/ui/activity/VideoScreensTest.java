/*
 * Drives the drama detail screen and the paged video player against the test server. It covers
 * detail texts and episode blocks, collect and like round trips, paging between episode players,
 * playback controls and 播放视频 EventBus messages. start builds each activity through its own
 * ActivityController and records it, and destroyAll tears every one down after each test so
 * players don't carry into the next test. Many results are confirmed twice, once on screen and
 * once by asking the server through has or lastBrowsed, which waits out the asynchronous requests.
 */
package com.evnevan.yxvideo.app.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.bean.EpisodeLabel;
import com.evnevan.yxvideo.app.ui.view.video.VideoPlayerFragment;
import com.google.android.exoplayer2.Player;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class VideoScreensTest extends AppTestBase {
    /**
     * Every controller created by start, kept so that destroyAll can shut each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    // Detail as the player opens it: texts, cover, star against the server, tags, share, play, recommended, episode tap
    @Test
    public void detailShowsTheCollectionCollectsItAndOpensThePlayer() {
        signIn();
        // Records browse 1035 before opening the detail; the later asserts show that the screen
        // then treats episode 35 as last played.
        browse(1035);
        VideoDetailActivity d = detail();
        assertEquals("逆袭", d.binding.tvName.getText().toString());
        assertTrue(d.binding.tvSub1.getText().toString().startsWith("全80集 | "));
        assertEquals("演员：林一 | 导演：周明", d.binding.tvSub2.getText().toString());
        assertEquals("外卖小哥一夜之间身份反转，一步步夺回属于自己的一切。", d.binding.tvSub3.getText().toString());
        assertEquals("已完结 全80集 >", d.binding.tvSub4.getText().toString());
        // Cover loading and the star state are both asynchronous, so the test waits for an image
        // and an unstarred star together.
        assertTrue(waitUntil(() -> d.binding.ivBg.getDrawable() != null && star(d, false)));
        click(d.binding.llFlow);
        // Collecting is confirmed on screen and on the server, where has reports whether
        // collection 1 is collected.
        assertTrue(waitUntil(() -> star(d, true) && has("collect", 1)));
        assertEquals("收藏成功！", toast());
        click(d.binding.llFlow);
        assertTrue(waitUntil(() -> star(d, false) && !has("collect", 1)));

        // The first tag chip opens a search whose key is that tag's text.
        click(d.binding.flowIntroduce.getChildAt(0).findViewById(R.id.tv_flow));
        Intent i = nextIntent(d);
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("逆袭", i.getStringExtra("key"));
        click(d.binding.ivMore);
        // Share goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, nextIntent(d).getAction());

        click(d.binding.llPlay);
        // The player is started from the intent the play button sent, and opens at pager index 34,
        // the zero-based position of last-played episode 35.
        VideoActivity v = start(VideoActivity.class, nextIntent(d));
        assertEquals(34, v.binding.vp.getCurrentItem());
        // Recommended row 0 opens drama 2 from episode 1. Row 5 of the episode list opens episode
        // 36, because the listed block is 31-60, the one holding episode 35.
        tap(d.binding.rvEpisodeRecommend, 0);
        assertPlayer(nextIntent(d), "2", "1");
        tap(d.binding.rvEpisodeSub, 5);
        assertPlayer(nextIntent(d), "1", "36");
        // Opening an episode from the detail page finishes both the detail screen and the earlier
        // player.
        assertTrue(d.isFinishing() && v.isFinishing());
    }

    // Blocks of 30 (first block when nothing was played), a picked block shows its episodes, marker only on the last played one
    @Test
    public void episodeBlocksOf30AndThePlayingMarkerOnTheLastPlayedEpisodeOnly() {
        signIn();
        VideoDetailActivity d = detail();
        // 80 episodes split into blocks of 30, so the last block, 61-80, is short.
        assertEquals("1-30,31-60,61-80", texts(d.binding.rvEpisode));
        // The enabled label marks the selected block; with nothing played, the first block is
        // selected.
        assertTrue(d.binding.rvEpisode.getChildAt(0).findViewById(R.id.tv).isEnabled());
        assertTrue(texts(d.binding.rvEpisodeSub).startsWith("1,2,") && texts(d.binding.rvEpisodeSub).endsWith(",30"));
        // With no episode played, no row shows the playing marker.
        assertEquals("", marked(d));
        tap(d.binding.rvEpisode, 2);
        // Picking the third block lists its 20 episodes and deselects the first block.
        assertEquals("61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80", texts(d.binding.rvEpisodeSub));
        assertFalse(d.binding.rvEpisode.getChildAt(0).findViewById(R.id.tv).isEnabled());
        // After episode 35 is browsed, a new detail screen selects the second block and marks 35.
        // Switching to the third block hides the marker because 35 is not in it.
        browse(1035);
        VideoDetailActivity d2 = detail();
        assertTrue(d2.binding.rvEpisode.getChildAt(1).findViewById(R.id.tv).isEnabled());
        assertEquals("35", marked(d2));
        tap(d2.binding.rvEpisode, 2);
        assertEquals("", marked(d2));
    }

    // Player pages from the asked episode with its URL, records the browse, and handles 2x, pause/play, speed sheet, seek, full screen
    @Test
    public void playerStartsAtTheAskedEpisodeAndControlsPlayback() {
        signIn();
        VideoActivity a = video();
        VideoPlayerFragment f = page(a);
        // Asked for episode 5, the pager opens at zero-based index 4 and the player loads that
        // episode's media URL.
        assertEquals(4, a.binding.vp.getCurrentItem());
        assertEquals("第5集", f.binding.tvTitle.getText().toString());
        Player p = f.binding.playerView.getPlayer();
        assertEquals(Interface.SERVICE_IP + "media/1/5.mp4", p.getCurrentMediaItem().localConfiguration.uri.toString());
        // Playing also records the browse on the server, so lastBrowsed reaching 5 confirms that
        // request went out.
        assertTrue(waitUntil(() -> p.isPlaying() && lastBrowsed() == 5));
        // Long press plays at 2x until the touch ends, and both an UP and a CANCEL must restore
        // 1x.
        f.binding.vClick.performLongClick();
        assertEquals(2f, p.getPlaybackParameters().speed, 0);
        touch(f.binding.vClick, MotionEvent.ACTION_UP, 0);
        assertEquals(1f, p.getPlaybackParameters().speed, 0);
        f.binding.vClick.performLongClick();
        touch(f.binding.vClick, MotionEvent.ACTION_CANCEL, 0);
        assertEquals(1f, p.getPlaybackParameters().speed, 0);
        // A tap pauses playback and shows the play icon.
        click(f.binding.vClick);
        assertFalse(p.isPlaying());
        assertEquals(View.VISIBLE, f.binding.ivPlay.getVisibility());
        click(f.binding.llSpeed);
        assertEquals(View.VISIBLE, f.binding.llSpeedDialog.getVisibility());
        click(f.binding.llSpeed15);
        assertEquals(1.5f, p.getPlaybackParameters().speed, 0);
        assertEquals("1.5X", f.binding.tvSpeed.getText().toString());
        assertEquals(View.VISIBLE, f.binding.ivChecked15.getVisibility());
        // The speed sheet only hides after its timed fade, so the main looper is advanced before
        // the check.
        fade();
        assertEquals(View.INVISIBLE, f.binding.llSpeedDialog.getVisibility());
        // Pressing and releasing at half the bar's width sets progress 50. On a clip whose total
        // reads 00:02, that lands at 1000 ms, half way.
        touch(f.binding.seekBar, MotionEvent.ACTION_DOWN, f.binding.seekBar.getWidth() / 2);
        touch(f.binding.seekBar, MotionEvent.ACTION_UP, f.binding.seekBar.getWidth() / 2);
        assertEquals(50, f.binding.seekBar.getProgress());
        assertEquals(1000, p.getCurrentPosition());
        assertEquals("00:02", f.binding.tvTotalTime.getText().toString());
        // Full screen hides the top bar and shows the exit button; leaving restores both after the
        // fade.
        click(f.binding.ivFull);
        assertEquals(View.INVISIBLE, f.binding.llTop.getVisibility());
        assertEquals(View.VISIBLE, f.binding.ivNoFull.getVisibility());
        click(f.binding.ivNoFull);
        fade();
        assertEquals(View.VISIBLE, f.binding.llTop.getVisibility());
        assertEquals(View.INVISIBLE, f.binding.ivNoFull.getVisibility());
        // A tap while paused resumes: playWhenReady is set and the play icon is gone.
        click(f.binding.vClick);
        assertTrue(p.getPlayWhenReady());
        assertEquals(View.GONE, f.binding.ivPlay.getVisibility());
    }

    // Like (3 s debounce) and follow reach the server; name opens the detail; share; back
    @Test
    public void likeFollowDetailShareAndBack() {
        signIn();
        VideoPlayerFragment f = page(video());
        // The second tap falls inside the 3 s debounce, so the count stays at 1 and the server
        // ends up recording the like for 1005.
        click(f.binding.ivLike);
        click(f.binding.ivLike);
        assertEquals("1", f.binding.tvLike.getText().toString());
        assertEquals(View.VISIBLE, f.binding.ivLiked.getVisibility());
        assertTrue(waitUntil(() -> has("like", 1005)));
        // Tapping the liked icon undoes the like on screen and on the server.
        click(f.binding.ivLiked);
        assertEquals("0", f.binding.tvLike.getText().toString());
        assertTrue(waitUntil(() -> !has("like", 1005)));
        // Following collects drama 1 on the server, and the followed button undoes it.
        click(f.binding.tvFollow);
        assertEquals("已追剧", f.binding.tvFollow.getText().toString());
        assertTrue(waitUntil(() -> has("collect", 1)));
        click(f.binding.btnFollowed);
        assertEquals("追剧", f.binding.tvFollow.getText().toString());
        assertTrue(waitUntil(() -> !has("collect", 1)));
        // Tapping the name opens the detail screen for drama 1.
        click(f.binding.llName);
        Intent i = nextIntent(f.getActivity());
        assertEquals(VideoDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("id"));
        click(f.binding.ivMore);
        assertEquals(Intent.ACTION_CHOOSER, nextIntent(f.getActivity()).getAction());
        click(f.binding.ivBack);
        assertTrue(f.getActivity().isFinishing());
    }

    // Episode sheet pick moves the pager (event 11), intro sheet, an ended episode moves on (event 10), event 9 releases far players
    @Test
    public void episodeSheetPicksAnEpisodeAndAnEndedEpisodeMovesOn() {
        VideoActivity a = video();
        VideoPlayerFragment f = page(a);
        // The episode sheet opens with its list showing the same blocks of 30 as the detail page.
        click(f.binding.llSelect);
        assertEquals(View.VISIBLE, f.binding.llDialog.getVisibility());
        assertEquals(View.VISIBLE, f.binding.llRv.getVisibility());
        assertEquals("1-30,31-60,61-80", texts(f.binding.rvEpisode));
        tap(f.binding.rvEpisode, 2);
        assertTrue(texts(f.binding.rvEpisodeSub).startsWith("61,62,") && texts(f.binding.rvEpisodeSub).endsWith(",80"));
        // Row 1 of block 61-80 is episode 62, which is pager index 61, and picking it closes the
        // sheet.
        tap(f.binding.rvEpisodeSub, 1);
        assertEquals(61, a.binding.vp.getCurrentItem());
        assertEquals(View.INVISIBLE, f.binding.llDialog.getVisibility());
        // The new page's fragment and player are created after the pager moves, so the test waits
        // for both.
        assertTrue(waitUntil(() -> page(a) != null && page(a).binding.playerView.getPlayer().isPlaying()));
        VideoPlayerFragment g = page(a);
        assertEquals("第62集", g.binding.tvTitle.getText().toString());
        // The intro sheet shows the description and hides the episode list.
        click(g.binding.tvMemo);
        assertEquals(View.VISIBLE, g.binding.tvMemoDialog.getVisibility());
        assertEquals(View.GONE, g.binding.llRv.getVisibility());
        assertTrue(g.binding.tvMemoDialog.getText().toString().startsWith("外卖小哥"));
        // The test clip lasts about 2 s, so it soon ends and the pager moves on to index 62, the
        // next episode.
        assertTrue(waitUntil(() -> a.binding.vp.getCurrentItem() == 62));
        Player p = g.binding.playerView.getPlayer();
        // A 播放视频 message for 65, four pages away from g at 61, leaves g's player idle. One for 63,
        // two pages away, gives g a new player instance.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.播放视频, 65));
        assertEquals(Player.STATE_IDLE, p.getPlaybackState());
        EventBus.getDefault().post(new MessageEvent(MessageEvent.播放视频, 63));
        assertNotSame(p, g.binding.playerView.getPlayer());
    }

    @After
    public void destroyAll() {
        // Each started activity goes through pause, stop and destroy in order, so its players and
        // registrations end with the test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private VideoDetailActivity detail() {
        VideoDetailActivity d = start(VideoDetailActivity.class, new Intent().putExtra("id", "1"));
        // Waits until the episode rows are laid out, since they arrive after the detail request.
        assertTrue(waitUntil(() -> d.binding.rvEpisodeSub.getChildCount() > 0));
        return d;
    }

    private VideoActivity video() {
        // isFull is static and survives between tests, so it is cleared to start the player
        // outside full screen.
        VideoActivity.isFull = false;
        VideoActivity a = start(VideoActivity.class, new Intent().putExtra("id", "1").putExtra("lastBrowseEpisodeSort", "5"));
        assertTrue(waitUntil(() -> page(a) != null && page(a).binding.playerView.getPlayer() != null));
        return a;
    }

    private static VideoPlayerFragment page(VideoActivity a) {
        // Looks up the fragment tagged f plus the current item, which is the page on screen; this
        // is null until that page is created.
        return (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentByTag("f" + a.binding.vp.getCurrentItem());
    }

    private static void browse(long episodeId) {
        // Records a browse of the given episode id with zero browse time on the server.
        call("member/member-browse/add", new JSONObject().fluentPut("foreignId", episodeId).fluentPut("browseTimes", 0));
    }

    /**
     * Judges the star by its centre pixel, where a blue channel under 100 counts as filled. Until
     * a bitmap drawable is shown, it returns false for either state, so waits keep polling.
     */
    private static boolean star(VideoDetailActivity d, boolean on) {
        if (!(d.binding.ivFlow.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d.binding.ivFlow.getDrawable()).getBitmap();
        return Color.blue(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)) < 100 == on;
    }

    /**
     * Returns lastBrowseEpisodeSort of the first browse record, or 0 when the list is empty.
     */
    private static int lastBrowsed() {
        return call("member/member-browse/page", new JSONObject()).getJSONObject("data").getJSONArray("list")
                .stream().mapToInt(o -> ((JSONObject) o).getIntValue("lastBrowseEpisodeSort")).findFirst().orElse(0);
    }

    private static boolean has(String kind, long id) {
        // Builds the endpoint from the kind, so collect gives member/member-collect/has, and
        // returns its boolean data.
        return call("member/member-" + kind + "/has", new JSONObject().fluentPut("foreignId", id)).getBooleanValue("data");
    }

    private static void tap(RecyclerView rv, int position) {
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Joins the adapter's label texts with commas, as in 1-30,31-60,61-80.
     */
    private static String texts(RecyclerView rv) {
        return ((BaseQuickAdapter<EpisodeLabel, ?>) rv.getAdapter()).getData().stream().map(EpisodeLabel::getText).collect(Collectors.joining(","));
    }

    /**
     * Concatenates the numbers of laid-out rows whose playing marker is visible; only rows on
     * screen are seen, and an empty string means no marker.
     */
    private static String marked(VideoDetailActivity d) {
        StringBuilder s = new StringBuilder();
        RecyclerView rv = d.binding.rvEpisodeSub;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.playing).getVisibility() == View.VISIBLE)
                s.append(((TextView) row.findViewById(R.id.tv)).getText());
        }
        return s.toString();
    }

    private static void assertPlayer(Intent i, String id, String sort) {
        assertEquals(VideoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
        assertEquals(sort, i.getStringExtra("lastBrowseEpisodeSort"));
    }

    private static void touch(View v, int action, float x) {
        // A single event at the given x and y 1, with down and event times set to now.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1, 0));
    }

    private static void fade() {
        // Advances the main looper by 400 ms so timed hides and fades complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
