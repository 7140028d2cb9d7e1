/*
 * Builds a three-tab pager of Find, Rank and New child pages and opens the search screen from the
 * search icon. onAttach keeps the host as mActivity, and the click handler and the pager setup
 * both use it. lazyLoad runs initFragment, which fills mTitleList and mFragmentList in matching
 * order, so index i of one belongs to index i of the other. It then picks the starting tab from
 * the static selectName. Each initFragment call appends three more titles and pages to the lists.
 */
package com.evnevan.yxvideo.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.databinding.FragmentHomeBinding;
import com.evnevan.yxvideo.app.ui.activity.SearchActivity;
import com.evnevan.yxvideo.app.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private MainActivity mActivity;
    ArrayList<Fragment> mFragmentList = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any host other than
        // MainActivity.
        mActivity = (MainActivity) context;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SearchActivity.class));
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }


    @Override
    protected void lazyLoad() {
        showLog("HomeFragment load");
        initFragment();
    }


    private void initFragment() {

        mTitleList.add(getString(R.string.找剧));
        mTitleList.add(getString(R.string.排行榜));
        mTitleList.add(getString(R.string.新剧));
        mFragmentList.add(new FindFragment());
        mFragmentList.add(new RankFragment());
        mFragmentList.add(new NewFragment());

        // The child fragment manager makes these pages belong to this fragment rather than to the
        // activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        binding.vp.setAdapter(adapter);
        // The limit equals the page count (3), so the pager keeps every page alive and does not
        // rebuild one when the user swipes away and back.
        binding.vp.setOffscreenPageLimit(mFragmentList.size());
        binding.tab.setViewPager(binding.vp);
        // 一定要调用 don't forget 千万要调用
        binding.tab.notifyDataSetChanged();
        // 按 selectName 选中对应的标签，找不到时选中第一个
        boolean isFoundSm = false;

        // The comparison uses equals against the localized title strings, so selectName must hold
        // the exact text of a title, such as getString(R.string.排行榜), to select index 1.
        if (TextUtils.isEmpty(selectName)) {
            binding.tab.setCurrentTab(0);
            isFoundSm = true;
        } else {
            for (int i = 0; i < mTitleList.size(); i++) {
                // The loop does not stop at a match, so if two titles were equal the later index
                // would win.
                if (mTitleList.get(i).equals(selectName)) {
                    binding.tab.setCurrentTab(i);
                    isFoundSm = true;
                }
            }
        }

        // After the branches above this line only fires when selectName is non-empty but equal to
        // no title.
        if (!isFoundSm) binding.tab.setCurrentTab(0);
        // 监听ViewPager切换
        binding.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //             页面滑动事件
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            //             页面切换事件
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This field is static, so every HomeFragment instance shares it. Its value is read only while
     * initFragment runs, so a change made afterwards affects only a pager built later.
     */
    static String selectName = "";

}
