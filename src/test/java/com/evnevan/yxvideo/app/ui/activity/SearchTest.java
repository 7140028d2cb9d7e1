/*
 * Tests the search screen, its stored history and the results screen. It also offers paging
 * helpers that other list tests reuse on any RecyclerView backed by a BaseQuickAdapter with a
 * load-more module. History is a JSON array stored in SPUtils under search_history, and tests
 * reset it to an empty array first so earlier runs don't leak in. The results test shrinks
 * Const.PAGE_SIZE to 3 to force several pages and restores it in finally.
 */
package com.evnevan.yxvideo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.bean.FindDataBean.ListDataBean;
import com.evnevan.yxvideo.app.util.SPUtils;

import org.junit.Test;

public class SearchTest extends AppTestBase {

    /** Scrolls to the end until load-more reports the end. */
    public static void loadAll(RecyclerView rv) {
        BaseLoadMoreModule m = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule();
        // Scrolling to the last row requests the next page. At most 9 rounds run, so a module that
        // never reaches End fails the assertion below instead of looping forever. Each round waits
        // for either the end status or a longer list.
        for (int i = 0; i < 9 && m.getLoadMoreStatus() != LoadMoreStatus.End; i++) {
            int n = rv.getAdapter().getItemCount();
            rv.scrollToPosition(n - 1);
            waitUntil(() -> m.getLoadMoreStatus() == LoadMoreStatus.End || rv.getAdapter().getItemCount() > n);
        }
        assertEquals(LoadMoreStatus.End, m.getLoadMoreStatus());
    }

    /** The next page fails while the server can't be reached; tapping the failed row loads that same page. */
    public static void failedPageRetries(RecyclerView rv) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // n counts data items only, while getItemCount also includes the load-more row, so the
        // last adapter position is that footer row.
        int n = a.getData().size();
        // Inside offline the page request fails and the footer shows Fail; the retry tap below
        // happens after the connection is back.
        offline(() -> {
            rv.scrollToPosition(a.getItemCount() - 1);
            assertTrue(waitUntil(() -> a.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail));
        });
        // Tapping the failed footer row reissues the same page request, so the data must grow past
        // n.
        click(rv.findViewHolderForAdapterPosition(a.getItemCount() - 1).itemView);
        assertTrue(waitUntil(() -> a.getData().size() > n));
    }

    /** Taps a laid-out row and checks that it opens VideoActivity with the row's id. */
    public static void tapOpensVideo(Activity from, RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Intent it = nextIntent(from);
        assertEquals(VideoActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(((BaseQuickAdapter<ListDataBean, ?>) rv.getAdapter()).getData().get(pos).getId(), it.getStringExtra("id"));
    }

    private static String history() {
        // Returns the raw JSON history string, or an empty string when nothing is stored.
        return SPUtils.getString("search_history", "");
    }

    private static SearchActivity open() {
        return launch(SearchActivity.class, null);
    }

    /**
     * Types the key, taps the search button and returns the started intent; the empty-key test
     * expects null because nothing starts.
     */
    private static Intent search(SearchActivity s, String key) {
        s.binding.etSearch.setText(key);
        click(s.binding.tvSearch);
        return nextIntent(s);
    }

    private static SearchResultActivity results(String key) {
        return launch(SearchResultActivity.class, search(open(), key));
    }

    @Test
    public void searchShowsTopGridLoadsMoreAndOpensResultsWithKey() {
        SPUtils.putString("search_history", "[]");
        SearchActivity s = open();
        assertTrue(waitUntil(() -> s.adapter != null));
        // Retry is tested while pages remain, so the failed page still has something to load.
        failedPageRetries(s.binding.rv);
        loadAll(s.binding.rv);
        int top = call("member/collection/pageTop", new JSONObject().fluentPut("pageSize", 100))
                .getJSONObject("data").getJSONArray("list").size();
        // The grid must hold exactly as many items as the server returns for the top list in one
        // large page.
        assertEquals(top, s.adapter.getData().size());
        s.binding.etSearch.setText("逆袭");
        s.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent it = nextIntent(s);
        assertEquals(SearchResultActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("逆袭", it.getStringExtra("key"));
        // Searching from the keyboard action also stores the key and shows the history block.
        assertEquals("[\"逆袭\"]", history());
        assertEquals(View.VISIBLE, s.binding.llHistory.getVisibility());
    }

    @Test
    public void historyIsFiveNewestUniqueIgnoresEmptyClearsAndChipsSearch() {
        SPUtils.putString("search_history", "[]");
        SearchActivity s = open();
        assertNull(search(s, ""));
        assertEquals(View.GONE, s.binding.llHistory.getVisibility());
        // Searching a to f keeps only the five newest, so a drops out, leaving f, e, d, c, b.
        // Repeating c moves it to the front instead of adding it twice, giving c, f, e, d, b.
        for (String k : "a b c d e f c".split(" ")) assertEquals(k, search(s, k).getStringExtra("key"));
        assertEquals("[\"c\",\"f\",\"e\",\"d\",\"b\"]", history());
        // A fresh screen rebuilds one chip per stored entry from the saved history.
        SearchActivity s2 = open();
        assertEquals(5, s2.binding.flowLayout.getChildCount());
        // Chip 3 is d, and searching it moves d to the front: d, c, f, e, b.
        click(s2.binding.flowLayout.getChildAt(3).findViewById(R.id.tv_flow));
        assertEquals("d", nextIntent(s2).getStringExtra("key"));
        assertEquals("[\"d\",\"c\",\"f\",\"e\",\"b\"]", history());
        click(s2.binding.ivDelete);
        assertEquals("[]", history());
        assertEquals(0, s2.binding.flowLayout.getChildCount());
        assertEquals(View.GONE, open().binding.llHistory.getVisibility());
    }

    @Test
    public void resultsPageTitleMatchesWithLoadMoreEmptyViewTapAndBack() {
        // PAGE_SIZE is static, so it is saved here and restored in finally to keep other tests on
        // the normal size.
        int size = Const.PAGE_SIZE;
        Const.PAGE_SIZE = 3;
        try {
            SearchResultActivity r = results("逆袭");
            assertEquals("逆袭", r.binding.tvTitle.getText().toString());
            assertTrue(waitUntil(() -> r.adapter.getData().size() == 3));
            loadAll(r.binding.rv);
            // The loaded count must equal what the server returns for the same title in a single
            // 100-row page, so loadAll must have fetched every page.
            assertEquals(call("member/collection/page", new JSONObject().fluentPut("title", "逆袭").fluentPut("pageSize", 100))
                    .getJSONObject("data").getJSONArray("list").size(), r.adapter.getData().size());
            // Every row must contain the key in its title or its tags.
            for (ListDataBean d : r.adapter.getData()) assertTrue((d.getTitle() + d.getTags()).contains("逆袭"));
            tapOpensVideo(r, r.binding.rv, r.adapter.getData().size() - 1);
            click(r.binding.ivBack);
            assertTrue(r.isFinishing());
        } finally {
            Const.PAGE_SIZE = size;
        }
        // A key with no match shows the empty view and hides the list.
        SearchResultActivity none = results("无此剧名");
        assertTrue(waitUntil(() -> none.binding.llEmpty.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, none.binding.rv.getVisibility());
    }
}
