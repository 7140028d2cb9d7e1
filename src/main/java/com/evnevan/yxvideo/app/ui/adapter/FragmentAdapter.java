package com.evnevan.yxvideo.app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter over a caller-supplied fragment list, with optional titles.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> mFragment;
    private List<String> mTitleList;


    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragment = fragments;
    }


    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
        super(fm);
        this.mFragment = fragments;
        this.mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }


    @Override
    public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public int getItemPosition(@androidx.annotation.NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title list every tab title is empty. If a title list is given, it must be at
        // least as long as the fragment list.
        if (mTitleList != null) {
            return mTitleList.get(position);
        }
        return "";
    }


    /**
     * The old list is emptied before it is replaced, so a caller still holding it sees it cleared;
     * the same list passed again is kept. The pages are then rebuilt from the new list.
     */
    public void addFragmentList(List<Fragment> fragmentList) {
        if (mFragment != fragmentList) mFragment.clear();
        mFragment = fragmentList;
        notifyDataSetChanged();
    }
}
