/*
 * Shows the user's profile header (name and avatar) above a three-tab pager of history, followed
 * and liked pages. lazyLoad calls getUserInfo. A successful fetch stores the profile in the static
 * mUserInfo, copies the three counts, redraws the header, and then either builds the pager or
 * rewrites the tab titles. The empty title list tells this fragment that the pager is not built
 * yet. The 更新我的 event fetches the profile again, and the 更新我的Title event pushes new counts
 * straight to updateTabTitles. The settings button passes the phone number and teen mode from the
 * last profile fetched.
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.UserInfoBean;
import com.evnevan.yxvideo.app.databinding.FragmentMineBinding;
import com.evnevan.yxvideo.app.ui.activity.InformationActivity;
import com.evnevan.yxvideo.app.ui.activity.SettingActivity;
import com.evnevan.yxvideo.app.ui.adapter.FragmentAdapter;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {
    private MainActivity mActivity;
    ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * This field is static, so it is shared by every instance and visible to other classes. It
     * stays null until a fetch succeeds, and both the settings click and the 更新我的 handler test it
     * for null.
     */
    public static UserInfoBean mUserInfo;
    List<String> mTitleList = new ArrayList<>();
    /**
     * The three counts start at "0". Each profile response overwrites them, and so does each
     * 更新我的Title event.
     */
    String mBrowseNum = "0";
    String mCollectNum = "0";
    String mLikeNum = "0";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is MainActivity. Glide and the
        // settings intent use this reference.
        mActivity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSetting.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, SettingActivity.class);
            // Before the first successful fetch, the settings screen opens with no phone or
            // teenMode extras.
            if (mUserInfo != null) {
                intent.putExtra("phone", mUserInfo.getPhone());
                intent.putExtra("teenMode", mUserInfo.getTeenMode());
            }
            startActivity(intent);
        });

    }


    @Override
    protected void lazyLoad() {
        getUserInfo();

        // Tapping the name row or the avatar opens the information screen.
        binding.rlName.setOnClickListener(v -> startActivity(new Intent(getActivity(), InformationActivity.class)));
        binding.ivForeground.setOnClickListener(v -> startActivity(new Intent(getActivity(), InformationActivity.class)));
    }

    private void getUserInfo() {

        postHttp(Interface.获取个人信息, new JSONObject(), new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                // A failed fetch only shows a toast. The header keeps its earlier content, and the
                // pager is not built.
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (checkCode(s)) {
                    // The "data" member of the response is parsed into the shared mUserInfo, which
                    // replaces the previous profile.
                    mUserInfo = JSONUtils.json2Bean(JSONUtils.getString(s, "data", ""), UserInfoBean.class);
                    mBrowseNum = mUserInfo.getBrowseNum();
                    mCollectNum = mUserInfo.getCollectNum();
                    mLikeNum = mUserInfo.getLikeNum();
                    updateInfo();

                    // The pager is built only on the first success. Each later success takes the
                    // updateTabTitles path, which needs the three titles to exist already.
                    if (mTitleList.isEmpty()) {
                        initFragment();
                    } else {
                        updateTabTitles(mBrowseNum, mCollectNum, mLikeNum);
                    }
                }
            }
        });

    }


    private void initFragment() {
        mTitleList.add(getString(R.string.播放历史));
        mTitleList.add(getString(R.string.我的追剧));
        mTitleList.add(getString(R.string.我的点赞));
        mFragmentList.add(new HistoryFragment());
        mFragmentList.add(new FollowFragment());
        mFragmentList.add(new LikeFragment());

        // The child fragment manager makes the three pages belong to this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        binding.vp.setAdapter(adapter);
        // The limit equals the page count (3), so all pages stay alive while the user swipes.
        binding.vp.setOffscreenPageLimit(mFragmentList.size());
        binding.tab.setViewPager(binding.vp);
        // 一定要调用 don't forget 千万要调用
        binding.tab.notifyDataSetChanged();
        // 按 mSelectName 选中对应的标签，找不到时选中第一个
        boolean isFoundSm = false;

        if (TextUtils.isEmpty(mSelectName)) {
            binding.tab.setCurrentTab(0);
            isFoundSm = true;
        } else {
            for (int i = 0; i < mTitleList.size(); i++) {
                // The match uses exact title text and does not stop at the first hit, so if titles
                // were equal the later index would win.
                if (mTitleList.get(i).equals(mSelectName)) {
                    binding.tab.setCurrentTab(i);
                    isFoundSm = true;
                }
            }
        }

        // Only reached when mSelectName is non-empty and matches none of the titles.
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


    /**
     * Stores the counts and rewrites titles 0, 1 and 2 in place, then asks the tab strip to
     * redraw. It needs initFragment to have filled the list first, because set on an empty list
     * throws IndexOutOfBoundsException. Both callers check for that.
     */
    private void updateTabTitles(String browseNum, String collectNum, String likeNum) {

        mBrowseNum = browseNum;
        mCollectNum = collectNum;
        mLikeNum = likeNum;

        mTitleList.set(0, getString(R.string.播放历史));
        mTitleList.set(1, getString(R.string.我的追剧));
        mTitleList.set(2, getString(R.string.我的点赞));

        binding.tab.notifyDataSetChanged();
    }


    private void updateInfo() {
        binding.tvName.setText(mUserInfo.getName());

        // The URL is worked out even when headImage is empty, but it is used only when headImage
        // has content.
        Object ossUrl = GlideUtil.getOssUrl(mUserInfo.getHeadImage());
        // An empty headImage loads the default avatar, and a failed load shows the same image.
        Glide.with(mActivity)
                .load(TextUtils.isEmpty(mUserInfo.getHeadImage()) ?
                        R.mipmap.ic_default_head : ossUrl)
                .error(R.mipmap.ic_default_head)
                .circleCrop()
                .into(binding.ivForeground);
        // The background view is shown only after a profile has loaded.
        binding.ivBackground.setVisibility(View.VISIBLE);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void eventMessage(MessageEvent event) {
        // 更新我的 refetches the profile, but only once a first fetch has succeeded.
        if (event.getMsgId() == MessageEvent.更新我的 && mUserInfo != null) {
            getUserInfo();
        }

        // The message must hold at least three comma-separated values in browse, collect, like
        // order. For example, "12,3,5" gives browseNum "12", collectNum "3" and likeNum "5". With
        // fewer parts, value[2] throws ArrayIndexOutOfBoundsException.
        if (event.getMsgId() == MessageEvent.更新我的Title && !mTitleList.isEmpty()) {
            // 更新标题
            String[] value = event.getMsg().split(",");
            updateTabTitles(value[0], value[1], value[2]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This field is static and shared by all instances. initFragment reads it only while building
     * the pager, and an empty value selects the first tab.
     */
    static String mSelectName = "";
}
