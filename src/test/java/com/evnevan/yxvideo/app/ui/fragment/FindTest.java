/*
 * UI tests for the home screen's first page. Each test launches MainActivity and takes
 * HomeFragment as fragment 0. It takes the first of HomeFragment's three pages as FindFragment,
 * then drives taps and scrolls and checks the adapters and the intents started. open() must run
 * first in every test because it fills main, home and find, which every helper reads. Grid checks
 * all go through assertGrid, which ties the item count and the items' tags to the filter expected.
 */
package com.evnevan.yxvideo.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.ui.activity.SearchActivity;
import com.evnevan.yxvideo.app.ui.activity.VideoActivity;
import com.evnevan.yxvideo.app.ui.adapter.HomeTabAdapter;

import org.junit.Test;

import java.util.function.BooleanSupplier;

public class FindTest extends AppTestBase {
    /**
     * Null until open() runs.
     */
    MainActivity main;
    HomeFragment home;
    FindFragment find;

    private void open() {
        agreed();
        // Both are static and outlive each test in the same JVM, so they are set here before
        // launch rather than left from an earlier test.
        MainActivity.isFromLogin = true;
        HomeFragment.selectName = "";
        main = launch(MainActivity.class, null);
        // Fragment 0 of the activity's manager is taken to be HomeFragment; the cast fails the
        // test if that order changes.
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The pages may not exist right after launch, so the list is polled until all three are
        // there before page 0 is read.
        assertTrue(waitUntil(() -> home.mFragmentList.size() == 3));
        find = (FindFragment) home.mFragmentList.get(0);
        // Both adapters must exist before any test touches the tag row (adapterTop) or the grid
        // (adapter).
        assertTrue(waitUntil(() -> find.adapter != null && find.adapterTop != null));
    }

    private View tap(RecyclerView rv, int pos) {
        // RecyclerView keeps holders only for laid-out positions and
        // findViewHolderForAdapterPosition gives null otherwise, so this waits until pos has one.
        assertTrue(waitUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null));
        View v = rv.findViewHolderForAdapterPosition(pos).itemView;
        click(v);
        // The clicked view is returned so the caller can check what that card showed.
        return v;
    }

    private void toEnd(BooleanSupplier done) {
        // Scrolling to the last current item brings the end of the list into view, which is where
        // load-more works; done names the state to wait for after it.
        find.binding.rv.scrollToPosition(find.adapter.getItemCount() - 1);
        assertTrue(waitUntil(done));
    }

    private void assertGrid(String tag) {
        // A refresh still running would leave the old list in place, so the data is read only once
        // the spinner has stopped.
        assertTrue(waitUntil(() -> !find.binding.refreshLayout.isRefreshing()));
        // Unfiltered (tag null), the grid must hold exactly PAGE_SIZE items; filtered, it must
        // hold any other count, so a filter that returned exactly PAGE_SIZE items fails here.
        assertEquals(tag == null, find.adapter.getData().size() == Const.PAGE_SIZE);
        // allMatch is true on an empty list, so an empty filtered grid passes this line and the
        // size check above.
        if (tag != null) assertTrue(find.adapter.getData().stream().allMatch(c -> c.getTags().contains(tag)));
    }

    // Home builds 找剧/排行榜/新剧 under its tab row; the search icon opens SearchActivity
    @Test
    public void homeBuildsThreePagesAndSearchOpensSearch() {
        open();
        // Child 0 of the tab layout is the row that holds one view per tab, in page order.
        LinearLayout row = (LinearLayout) home.binding.tab.getChildAt(0);
        assertEquals("排行榜", ((TextView) row.getChildAt(1).findViewById(R.id.tv_tab_title)).getText().toString());
        // Clicking the third tab view must move the pager to index 2.
        click(row.getChildAt(2));
        assertEquals(2, home.binding.vp.getCurrentItem());
        assertTrue(home.mFragmentList.get(2) instanceof NewFragment);
        click(home.binding.ivSearch);
        assertEquals(SearchActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }

    // Find shows the tag row and a full first page; a tap opens VideoActivity for that item
    @Test
    public void findShowsTagsAndGridAndTapOpensVideo() {
        open();
        assertEquals("都市", find.adapterTop.getItem(0).getName());
        assertGrid(null);
        // Position 1 rather than 0 shows that the tapped position, not just the first item,
        // decides the title and the id.
        View card = tap(find.binding.rv, 1);
        assertEquals(find.adapter.getItem(1).getTitle(), ((TextView) card.findViewById(R.id.tv)).getText().toString());
        Intent i = nextIntent(main);
        assertEquals(VideoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(find.adapter.getItem(1).getId(), i.getStringExtra("id"));
        // The episode goes out as the string "1", not as an int extra.
        assertEquals("1", i.getStringExtra("lastBrowseEpisodeSort"));
    }

    // a tapped tag filters alone; tapping the checked tag clears the filter
    @Test
    public void tagTapFiltersAndTappingItAgainClears() {
        open();
        tap(find.binding.rvTop, 2);
        assertGrid(find.adapterTop.getItem(2).getName());
        tap(find.binding.rvTop, 3);
        // Only one tag stays checked: choosing tag 3 unchecks tag 2.
        assertFalse(find.adapterTop.getItem(2).isCheck());
        assertGrid(find.adapterTop.getItem(3).getName());
        // Tapping the checked tag again unchecks it and brings back the full unfiltered first
        // page.
        tap(find.binding.rvTop, 3);
        assertFalse(find.adapterTop.getItem(3).isCheck());
        assertGrid(null);
    }

    // arrow -> MainActivity's selector; confirm sends the pick back, clear unfilters
    @Test
    public void bottomSelectorSendsThePickBackAndClearUnfilters() {
        open();
        click(find.binding.ivArrow);
        // The panel opened by the arrow belongs to MainActivity, not to the fragment.
        assertEquals(View.VISIBLE, main.binding.ll.getVisibility());
        // The name is read from the selector's own adapter, so the grid is checked against what
        // the panel showed.
        HomeTabAdapter sel = (HomeTabAdapter) main.binding.rvSelect.getAdapter();
        tap(main.binding.rvSelect, 4);
        click(main.binding.btnConfirm);
        // The pick made in MainActivity must come back as a check on the fragment's tag row at the
        // same position 4, so both lists are expected in one order.
        assertTrue(find.adapterTop.getItem(4).isCheck());
        assertGrid(sel.getItem(4).getName());
        // Confirm also hides the panel, which can lag the click, hence the wait.
        assertTrue(waitUntil(() -> main.binding.ll.getVisibility() == View.GONE));
        click(find.binding.ivArrow);
        // Clear, from the reopened panel, unchecks the tag and restores the unfiltered page.
        click(main.binding.btnClear);
        assertFalse(find.adapterTop.getItem(4).isCheck());
        assertGrid(null);
    }

    // scrolling to the end appends page 2; the empty page 3 ends loading
    @Test
    public void loadMoreAppendsPageTwoThenEnds() {
        open();
        assertGrid(null);
        // First scroll: wait until a second page has been appended past PAGE_SIZE.
        toEnd(() -> find.adapter.getData().size() > Const.PAGE_SIZE);
        // Second scroll: the next load adds nothing, and the module must switch to End.
        toEnd(() -> find.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // 25 items in all, so the second page brought 25 - PAGE_SIZE of them.
        assertEquals(25, find.adapter.getData().size());
        assertEquals(LoadMoreStatus.End, find.adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
