/*
 * Plays one collection's episodes in a vertical pager, one VideoPlayerFragment per episode, and
 * starts the selected page's video once that page is shown. With an "id" extra, it fetches the
 * collection and sets mCollection and mSelectedEpisode before building the pager. Without one, it
 * builds the pager straight from those static fields as the caller left them. EventBus messages
 * then move the pager to the next episode or a named one, or close the screen.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.VideoCollection;
import com.evnevan.yxvideo.app.databinding.ActivityVideoBinding;
import com.evnevan.yxvideo.app.ui.view.video.VideoPlayerFragment;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.StatusBarUtil;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 视频播放页：竖向翻页，每集一个 VideoPlayerFragment
 */
public class VideoActivity extends BaseActivity<ActivityVideoBinding> {

    /**
     * 当前合集与要播放的集数（sort 文本），从详情页的播放按钮进入时由详情页直接赋值
     */
    public static VideoCollection mCollection;
    /**
     * Static, so the value stays between launches. The id path overwrites it, while the other path
     * relies on the caller to set it.
     */
    public static String mSelectedEpisode = "";
    public static boolean isFull = false;
    /**
     * Null until initPager runs, which on the id path happens only after the detail request
     * succeeds. eventMessage checks for null before using the pager.
     */
    List<VideoCollection.EpisodeListDTO> mEpisodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDarkMode(this, false);
        if (!getIntent().hasExtra("id")) {
            initPager();
            return;
        }
        // A missing extra gives null, which indexOf matches to no episode, so playback starts at
        // position 0.
        mSelectedEpisode = getIntent().getStringExtra("lastBrowseEpisodeSort");
        JSONObject object = new JSONObject();
        object.put("id", getIntent().getStringExtra("id"));
        postHttp(Interface.获取合集详情, object, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (checkCode(result)) {
                    mCollection = JSONUtils.json2Bean(JSONUtils.getString(result, "data", ""), VideoCollection.class);
                    initPager();
                }
            }
        });
    }

    /**
     * FragmentStateAdapter 只让当前页进入 RESUMED，其余页最多 STARTED
     */
    private void initPager() {
        // Taken once, so replacing mCollection later does not change this pager's pages.
        mEpisodes = mCollection.getEpisodeList();
        binding.vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return VideoPlayerFragment.newInstance(mEpisodes.get(position));
            }

            @Override
            public int getItemCount() {
                return mEpisodes.size();
            }
        });
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Deferred with post because the fragment for a newly selected page may not be
                // added yet. The instanceof and view checks skip the call if the page still has no
                // view.
                binding.vp.post(() -> {
                    // FragmentStateAdapter 以 "f" + itemId（即 position）为 tag 添加页面
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + position);
                    if (fragment instanceof VideoPlayerFragment && fragment.getView() != null)
                        ((VideoPlayerFragment) fragment).playCurrentVideo("VideoActivity");
                });
            }
        });
        // 找不到指定集数时从第一集开始
        binding.vp.setCurrentItem(indexOf(mSelectedEpisode), false);
    }

    /**
     * Linear scan comparing each episode's sort as text. For example, with sorts 1, 2, 3 the text
     * "2" gives index 1, while "5" or null gives 0.
     */
    private int indexOf(String sort) {
        for (int i = 0; i < mEpisodes.size(); i++) {
            if (TextUtils.equals(String.valueOf(mEpisodes.get(i).getSort()), sort)) return i;
        }
        return 0;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void eventMessage(MessageEvent event) {
        switch (event.getMsgId()) {
            case MessageEvent.播放结束:
                // Stops at the last episode. For example, with 10 episodes the pager moves from 8
                // to 9 but never past 9. The page change then runs onPageSelected, which starts
                // the next video.
                if (mEpisodes != null && binding.vp.getCurrentItem() < mEpisodes.size() - 1)
                    binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1);
                break;
            case MessageEvent.播放指定视频:
                // Jumps without animation, and a sort that matches no episode goes to the first
                // one.
                if (mEpisodes != null) binding.vp.setCurrentItem(indexOf(event.getMsg()), false);
                break;
            case MessageEvent.关闭VideoActivity:
                finish();
                break;
        }
    }
}
