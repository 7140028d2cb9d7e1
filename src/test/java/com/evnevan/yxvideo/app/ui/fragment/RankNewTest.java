/*
 * Tests for the rank and new pages of the home screen, pages 1 and 2 of HomeFragment, using paging
 * helpers from SearchTest. open(page) fills b with that page's binding and waits for a full first
 * page. data() and row() read through b's adapter, so open must run first.
 */
package com.evnevan.yxvideo.app.ui.fragment;

import static com.evnevan.yxvideo.app.ui.activity.SearchTest.failedPageRetries;
import static com.evnevan.yxvideo.app.ui.activity.SearchTest.loadAll;
import static com.evnevan.yxvideo.app.ui.activity.SearchTest.tapOpensVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevan.yxvideo.app.AppTestBase;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.bean.FindDataBean.ListDataBean;
import com.evnevan.yxvideo.app.databinding.FragmentRankBinding;

import org.junit.Test;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RankNewTest extends AppTestBase {
    MainActivity main;
    FragmentRankBinding b;

    private void open(int page) {
        agreed();
        HomeFragment.selectName = "";
        main = launch(MainActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitUntil(() -> home.mFragmentList.size() == 3));
        home.binding.vp.setCurrentItem(page);
        // Each page's fragment is cast with FragmentRankBinding, so both the rank and the new page
        // are expected to use that layout.
        b = ((BaseFragment<FragmentRankBinding>) home.mFragmentList.get(page)).binding;
        assertTrue(waitUntil(() -> b.rv.getAdapter() != null && data().size() == Const.PAGE_SIZE));
    }

    private List<ListDataBean> data() {
        // The adapter's live list; callers copy it before anything reloads.
        return ((BaseQuickAdapter<ListDataBean, ?>) b.rv.getAdapter()).getData();
    }

    private View row(int i) {
        RecyclerView.Adapter a = b.rv.getAdapter();
        // Creates and binds a holder off screen, so any position can be checked without scrolling;
        // the view is never attached to rv.
        RecyclerView.ViewHolder h = a.createViewHolder(b.rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    // a failed refresh and a failed page recover; loads all pages, taps the last row, pulls to refresh; returns the full list
    private List<ListDataBean> loadAllTapRefresh() {
        refreshFails(b.refreshLayout);
        failedPageRetries(b.rv);
        loadAll(b.rv);
        // Copied because the refresh below replaces the adapter's list.
        List<ListDataBean> all = new ArrayList<>(data());
        assertEquals(25, all.size());
        // Index 24 is the last of 25, so the tap lands on an appended item.
        tapOpensVideo(main, b.rv, 24);
        pull(b.refreshLayout);
        // The refresh must bring the list back to one page of PAGE_SIZE.
        assertTrue(waitUntil(() -> data().size() == Const.PAGE_SIZE && !b.refreshLayout.isRefreshing()));
        return all;
    }

    @Test
    public void rankShowsFourBadgesInViewOrderAndOpensVideo() {
        open(1);
        int[] ids = {R.id.rank1, R.id.rank2, R.id.rank3, R.id.rank4};
        // Rows 0 to 3 each show only badge ids[i]; row 4 shows none, because i == r never holds
        // for i = 4.
        for (int i = 0; i < 5; i++)
            for (int r = 0; r < 4; r++)
                assertEquals(i == r, row(i).findViewById(ids[r]).getVisibility() == View.VISIBLE);
        List<ListDataBean> all = loadAllTapRefresh();
        // View counts must never rise down the list: 90, 90, 75 passes; 75, 90 fails.
        for (int i = 1; i < all.size(); i++) assertTrue(all.get(i - 1).getViewNum() >= all.get(i).getViewNum());
    }

    @Test
    public void newListRefreshesLoadsMoreAndOpensVideo() {
        open(2);
        loadAllTapRefresh();
    }

    @Test
    public void newBadgeFollowsReleaseDay() {
        open(2);
        LocalDate now = LocalDate.now();
        for (int i = 0; i < Const.PAGE_SIZE; i++) {
            // The release date is epoch millis, turned into a date in the device's time zone.
            LocalDate d = Instant.ofEpochMilli(data().get(i).getReleaseDate()).atZone(ZoneId.systemDefault()).toLocalDate();
            // The first match wins, in this order: today, yesterday, on or after this week's first
            // day by the default locale, on or after the 1st of the month, else no badge. With
            // today a Monday the 3rd and weeks starting Monday, the 2nd gives 昨日上新 and the 1st
            // gives 本月上新.
            String want = d.equals(now) ? "今日上新" : d.equals(now.minusDays(1)) ? "昨日上新"
                    : !d.isBefore(now.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)) ? "本周上新"
                    : !d.isBefore(now.withDayOfMonth(1)) ? "本月上新" : "";
            TextView tv = row(i).findViewById(R.id.tv_new);
            // No badge must mean the view is GONE.
            assertEquals(want.isEmpty(), tv.getVisibility() == View.GONE);
            if (!want.isEmpty()) assertEquals(want, tv.getText().toString());
        }
    }
}
