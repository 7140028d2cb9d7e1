/*
 * Tests for the three record lists under the Mine tab and for DeleteActivity. Records are seeded
 * through the server API with add() and read back with held() or direct page calls. KINDS gives
 * each kind's path segment, and its index is also the Mine pager page and DeleteActivity's "type"
 * extra. The test instance registers on the default EventBus for each test and logs every
 * MessageEvent id into events, so the delete tests can compare exactly what was posted. openMine()
 * and openDelete() are static so other test classes can reuse them; SettingTest calls openMine.
 */
package com.evnevan.yxvideo.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.databinding.FragmentHistoryBinding;
import com.evnevan.yxvideo.app.ui.activity.DeleteActivity;
import com.evnevan.yxvideo.app.ui.activity.VideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MineListsTest extends AppTestBase {
    /**
     * Index i stands for record kind i, Mine page i and DeleteActivity type i alike.
     */
    static final String[] KINDS = {"browse", "collect", "like"};
    /**
     * Filled by on() in post order; tests clear it just before the step they check.
     */
    final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void on(MessageEvent e) {
        events.add(e.getMsgId());
    }

    @Before
    public void listen() {
        // EventBus finds on() through @Subscribe; registering here and unregistering after each
        // test keeps the singleton from holding and notifying instances of finished tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    static MineFragment openMine() {
        agreed();
        MainActivity.isFromLogin = true;
        MainActivity m = launch(MainActivity.class, null);
        // Selecting tab 1 is what brings up MineFragment.
        m.binding.tabLayout.getTabAt(1).select();
        // Index 1 among the manager's fragments is taken to be MineFragment; the cast fails the
        // test otherwise.
        MineFragment mine = (MineFragment) m.getSupportFragmentManager().getFragments().get(1);
        assertTrue(waitUntil(() -> mine.mFragmentList.size() == 3));
        return mine;
    }

    static void add(String kind, long id) {
        // browseTimes is sent for every kind, not just browse; foreignId is the id the new record
        // points to.
        call("member/member-" + kind + "/add", new JSONObject().fluentPut("foreignId", id).fluentPut("browseTimes", 1));
    }

    static int held(String kind) {
        // Counts only the list of the one page the server returns, as no paging parameters are
        // sent.
        return call("member/member-" + kind + "/page", new JSONObject()).getJSONObject("data").getJSONArray("list").size();
    }

    // a real press: down, held past the long-press time, up
    private static void longPress(View v) {
        // Both events share downTime t, so the view treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling the main looper for one second runs the long-press callback the view posted on
        // ACTION_DOWN, whose timeout is shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // UP is stamped 1000 ms after DOWN, matching the idled time, so it ends a press that has
        // already counted as long.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        waitUntil(() -> true);
    }

    static DeleteActivity openDelete(int type, int items) {
        // type picks the kind, with the same indices as KINDS.
        DeleteActivity d = launch(DeleteActivity.class, new Intent().putExtra("type", type));
        // Waits for exactly items laid-out rows, so all seeded records must fit on screen for the
        // count to match.
        assertTrue(waitUntil(() -> d.binding.rv.getChildCount() == items));
        return d;
    }

    // Each page lists its records, a failed pull to refresh stops its spinner, a tap plays the last episode, a long press opens delete, its event reloads it.
    @Test
    public void recordPagesOpenPlayerAndDeleteAndReloadOnTheirEvent() {
        signIn();
        long[] ids = {2003, 4, 6002};
        // One record per kind: ids[i] goes to KINDS[i].
        for (int i = 0; i < 3; i++) add(KINDS[i], ids[i]);
        MineFragment mine = openMine();
        Activity m = mine.getActivity();
        // Per page: [0] is the id extra and [1] the lastBrowseEpisodeSort extra expected from a
        // tap; [2] is the MessageEvent id posted to make that page reload.
        String[][] want = {{"2", "3", "7"}, {"4", "1", "6"}, {"6", "2", "8"}};
        for (int i = 0; i < 3; i++) {
            mine.binding.vp.setCurrentItem(i);
            BaseFragment<FragmentHistoryBinding> f = (BaseFragment<FragmentHistoryBinding>) mine.mFragmentList.get(i);
            // The page's binding may not exist until the pager has shown page i, hence the wait on
            // binding as well as on one row.
            assertTrue(waitUntil(() -> f.binding != null && f.binding.rv.getChildCount() == 1));
            // Held once so the lambda and the later steps use this page's views.
            FragmentHistoryBinding b = f.binding;
            refreshFails(b.refreshLayout);
            click(b.rv.getChildAt(0));
            Intent play = nextIntent(m);
            assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(want[i][0], play.getStringExtra("id"));
            assertEquals(want[i][1], play.getStringExtra("lastBrowseEpisodeSort"));
            longPress(b.rv.getChildAt(0));
            Intent del = nextIntent(m);
            assertEquals(DeleteActivity.class.getName(), del.getComponent().getClassName());
            // No second intent: the long press must not also count as a click that opens the
            // player.
            assertNull(nextIntent(m));
            // The page index is passed on as DeleteActivity's type.
            assertEquals(i, del.getIntExtra("type", -1));
            // The record is removed through the API, behind the page's back, so only the posted
            // event can make the page see the change.
            call("member/member-" + KINDS[i] + "/delete", new JSONObject().fluentPut("ids", List.of(want[i][0])));
            EventBus.getDefault().post(new MessageEvent(Integer.parseInt(want[i][2]), null));
            // After that event the page must reload the now empty list and show its empty view.
            assertTrue(waitUntil(() -> b.llEmpty.getVisibility() == View.VISIBLE));
        }
    }

    // Per type, the selected record goes through that type's batch delete; list reloads; its event and 4 are posted.
    @Test
    public void deleteRemovesTheSelectedRecordsOfEachType() {
        signIn();
        // Expected event per type index t, in KINDS order.
        int[] evs = {MessageEvent.刷新播放历史, MessageEvent.刷新我的追剧, MessageEvent.刷新我的点赞};
        for (int t = 0; t < 3; t++) {
            // Kind 1 is seeded with ids 1 and 2; the other kinds with 1001 and 2001.
            add(KINDS[t], t == 1 ? 1 : 1001);
            add(KINDS[t], t == 1 ? 2 : 2001);
            DeleteActivity d = openDelete(t, 2);
            click(d.binding.rv.getChildAt(0));
            // Cleared here so that events holds only what the delete click posts.
            events.clear();
            click(d.binding.llDelete);
            // The adapter must drop to one item once the batch delete is done.
            assertTrue(waitUntil(() -> d.binding.rv.getAdapter().getItemCount() == 1));
            JSONObject left = call("member/member-" + KINDS[t] + "/page", new JSONObject()).getJSONObject("data");
            assertEquals(1, left.getJSONArray("list").size());
            assertEquals(1, left.getJSONArray("list").getJSONObject(0).getIntValue("collectionId"));
            // Order matters: the type's own event first, then 更新我的.
            assertEquals(List.of(evs[t], MessageEvent.更新我的), events);
            // The selected count must fall back to zero after the delete.
            assertEquals("已选中0个", d.binding.tvSelected.getText().toString());
        }
    }

    // Selection rules: count shown, mark shown, select all / cancel all, nothing selected -> toast and no request.
    @Test
    public void deleteSelectionCountsAndRefusesAnEmptyOne() {
        signIn();
        for (long id : new long[]{1001, 2001, 3001}) add("like", id);
        // Type 2 is like, the kind seeded with three records just above.
        DeleteActivity d = openDelete(2, 3);
        RecyclerView rv = d.binding.rv;
        // Row 1, not row 0, shows that the count and the mark follow the row that was tapped.
        click(rv.getChildAt(1));
        assertEquals("已选中1个", d.binding.tvSelected.getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());
        // Select-all toggles: with one of three chosen, it selects all three and switches its
        // label; the next tap clears all.
        click(d.binding.tvSelectAll);
        assertEquals("已选中3个", d.binding.tvSelected.getText().toString());
        assertEquals("取消全选", d.binding.tvSelectAll.getText().toString());
        click(d.binding.tvSelectAll);
        assertEquals("已选中0个", d.binding.tvSelected.getText().toString());
        assertEquals("全选", d.binding.tvSelectAll.getText().toString());
        idle(200);
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.iv_no_selected).getVisibility());
        click(d.binding.llDelete);
        // With nothing selected, delete only shows a toast.
        assertEquals("请选择要删除的项目", toast());
        idle(300);
        // Still 3 on the server after the idle, so no delete request was sent.
        assertEquals(3, held("like"));
        click(d.binding.tvSelectAll);
        click(d.binding.llDelete);
        // Deleting every record makes the list INVISIBLE rather than leaving an empty one shown.
        assertTrue(waitUntil(() -> rv.getVisibility() == View.INVISIBLE));
        assertEquals(0, held("like"));
        events.clear();
        // On an empty list, select all and then cancel must leave the count at 0 and the label
        // back at 全选.
        click(d.binding.tvSelectAll);
        click(d.binding.tvSelectAll);
        assertEquals("已选中0个", d.binding.tvSelected.getText().toString());
        assertEquals("全选", d.binding.tvSelectAll.getText().toString());
        click(d.binding.llDelete);
        assertEquals("请选择要删除的项目", toast());
        idle(300);
        // The refused delete posts no MessageEvent at all.
        assertEquals(List.of(), events);
    }
}
