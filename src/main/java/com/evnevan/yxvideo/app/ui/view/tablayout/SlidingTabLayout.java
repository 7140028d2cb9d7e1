/*
 * A horizontally scrolling tab strip kept in step with a ViewPager, with one inflated layout_tab
 * per adapter page inside a single LinearLayout. setViewPager registers the strip as a page
 * listener and builds the tabs. Tapping a tab moves the pager, and swiping the pager reaches
 * onPageSelected. Both paths set mCurrentTab and call updateTabSelection, which recolours every
 * title and scrolls the strip to centre the chosen tab. setViewPager must come before
 * notifyDataSetChanged or setCurrentTab, since both read mViewPager without a null check.
 */
package com.evnevan.yxvideo.app.ui.view.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.databinding.LayoutTabBinding;
import com.evnevan.yxvideo.app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 联动的横向标签栏，每页标题一个标签（layout_tab）
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    /**
     * Bindings in page order, so index i is page i. The list is cleared and refilled together with
     * the container.
     */
    private final List<LayoutTabBinding> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        // Removing first means a repeated setViewPager on the same pager registers this listener
        // only once.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    // 按 ViewPager 的页标题重建标签
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabs.clear();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager with no adapter gives zero tabs instead of failing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            LayoutTabBinding tab = LayoutTabBinding.inflate(LayoutInflater.from(getContext()), mTabsContainer, true);
            tab.tvTabTitle.setText(adapter.getPageTitle(i));
            tab.rtvMsgTip.setVisibility(View.GONE);
            tab.getRoot().setPadding(DensityUtils.dpToPx(getContext(), 12), 0, DensityUtils.dpToPx(getContext(), 12), 0);
            final int position = i;
            tab.getRoot().setOnClickListener(v -> setCurrentTab(position));
            mTabs.add(tab);
        }
        // Read after the rebuild so the highlight matches the page the pager already shows.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection();
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        mViewPager.setCurrentItem(position);
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == mCurrentTab;
            mTabs.get(i).tvTabTitle.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.text_color_primary : R.color.colorGray55));
            mTabs.get(i).tvTabTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Guards against an out-of-range index, e.g. an empty pager reports item 0 while there are
        // no tabs.
        if (mCurrentTab >= 0 && mCurrentTab < mTabs.size()) {
            View tab = mTabs.get(mCurrentTab).getRoot();
            // Centres the tab. A 360 px strip with a tab at left 500 and width 100 scrolls to 500
            // - 130 = 370, so the tab's centre (550) sits mid-window. The scroll view clamps
            // results below 0 near the first tab.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
