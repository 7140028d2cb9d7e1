/*
 * Shows the detail page of one video collection, built almost entirely from a single detail
 * request. onCreate reads the "id" extra and calls getDetail. When that request succeeds, its
 * callback fills the header, sets up the play and collect buttons, builds the tag chips, the
 * episode-block selector with its per-episode list, and the recommendation grid. The collect state
 * lives in mIsCollect: getIsCollect loads it, the collect button flips it, and EventBus messages
 * keep other pages in step. Opening an episode or a recommendation posts 关闭VideoActivity, starts
 * VideoActivity and finishes this page.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.EpisodeLabel;
import com.evnevan.yxvideo.app.bean.VideoCollection;
import com.evnevan.yxvideo.app.databinding.ActivityVideoDetailBinding;
import com.evnevan.yxvideo.app.ui.adapter.NameAdapter;
import com.evnevan.yxvideo.app.ui.adapter.RecommendAdapter;
import com.evnevan.yxvideo.app.ui.adapter.SubAdapter;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.NumUtil;
import com.evnevan.yxvideo.app.util.StatusBarUtil;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * @description:视频详情页
 */
public class VideoDetailActivity extends BaseActivity<ActivityVideoDetailBinding> {

    /**
     * The three adapters are created the first time data arrives and reused afterwards through
     * setNewInstance.
     */
    RecommendAdapter adapter;
    NameAdapter adapterEpisode;
    SubAdapter adapterEpisodeSub;
    /**
     * Collection id taken from the launching intent and sent as "id" in the detail request.
     */
    String mId;
    VideoCollection mCollection;
    /**
     * Set by getIsCollect and by the collect button's success callbacks; it decides whether the
     * next tap removes or adds the collection.
     */
    boolean mIsCollect;
    /**
     * Episodes of the currently chosen 30-episode block; generateSubList replaces it each time a
     * block is chosen, and updateEpisodeSubList then pushes it to the list.
     */
    List<EpisodeLabel> mEpisodeSubList;
    /**
     * Episode number kept as text; it is compared as a string with the episode labels, so "45"
     * matches label "45".
     */
    String playingEpisode = "1";
    /**
     * Stays empty until an episode is tapped or the play button resolves it from the marked label;
     * the play button hands it to VideoActivity.
     */
    String mSelectedEpisode = "";
    public static Activity mVideoAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDarkMode(this, false);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Shares a fixed plain-text link through the system chooser; it does not depend on the
        // loaded collection.
        binding.ivMore.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youku.com");
            startActivity(Intent.createChooser(shareIntent, "选择分享方式"));
        });
        // mId must be set before getDetail runs, because the request body is built from it; a
        // missing extra is posted as is.
        mId = getIntent().getStringExtra("id");
        getDetail();
    }

    /**
     * The play and collect listeners are only attached inside the success callback, so those
     * buttons do nothing until this request succeeds.
     */
    private void getDetail() {
        JSONObject object = new JSONObject();
        object.put("id", mId);
        postHttp(Interface.获取合集详情, object, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // When checkCode rejects the result, the method returns early and the page stays
                // unfilled.
                if (!checkCode(result)) {
                    return;
                }
                String data = JSONUtils.getString(result, "data", "");
                mCollection = JSONUtils.json2Bean(data, VideoCollection.class);
                // This value drives which block and which episode start out highlighted further
                // down.
                playingEpisode = String.valueOf(mCollection.getLastBrowseEpisodeSort());
                // Episodes without their own cover borrow the collection cover, so their
                // thumbnails are not blank.
                for (VideoCollection.EpisodeListDTO dto : mCollection.getEpisodeList()) {
                    if (TextUtils.isEmpty(dto.getCover())) {
                        dto.setCover(mCollection.getCover());
                    }
                }
                // A separate request loads the collect state; the star icon is updated when it
                // returns.
                getIsCollect(mCollection.getId());
                GlideUtil.show(VideoDetailActivity.this, GlideUtil.getOssUrl(mCollection.getCover()), binding.iv);
                GlideUtil.show(VideoDetailActivity.this, GlideUtil.getOssUrl(mCollection.getCover()), binding.ivBg);
                binding.tvName.setText(mCollection.getTitle());
                // For example, 80 total episodes give "全80集 | " followed by the view count as
                // formatted by NumUtil.
                binding.tvSub1.setText("全" + mCollection.getTotalEpisodesQuantity() + "集 | " + NumUtil.formatViewNum(mCollection.getViewNum().longValue(), VideoDetailActivity.this));
                String actor = mCollection.getActor();
                String director = mCollection.getDirector();
                // The branch depends on which of actor and director are non-empty; when both are
                // empty, tvSub2 keeps whatever text it had.
                if (!TextUtils.isEmpty(actor) && !TextUtils.isEmpty(director)) {
                    binding.tvSub2.setText("演员：" + actor + " | 导演：" + director);
                } else if (TextUtils.isEmpty(actor) && !TextUtils.isEmpty(director)) {
                    binding.tvSub2.setText("导演：" + director);
                } else if (!TextUtils.isEmpty(actor) && TextUtils.isEmpty(director)) {
                    binding.tvSub2.setText("演员：" + actor);
                }
                binding.tvSub3.setText(mCollection.getDescription());
                String status = Objects.equals(mCollection.getIsCompleted(), "1") ? "已完结 " : "未完结 ";
                // An isCompleted of "1" shows "已完结 全N集 >" with the total count; any other value
                // shows "未完结 更新至M集 >" with the episodes quantity.
                String episode = Objects.equals(mCollection.getIsCompleted(), "1") ? "全" + mCollection.getTotalEpisodesQuantity() : "更新至" + mCollection.getEpisodesQuantity();
                binding.tvSub4.setText(status + episode + "集 >");

                // If no episode has been tapped, the first marked label in the episode list is
                // used. If that list was never built, because there are no episodes, a toast is
                // shown and nothing opens. If no label is marked, the empty string is passed on.
                binding.llPlay.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(mSelectedEpisode)) {
                        if (adapterEpisodeSub == null) {
                            showToast("暂无播放资源");
                            return;
                        }
                        for (EpisodeLabel label : adapterEpisodeSub.getData()) {
                            if (label.isSelected()) {
                                mSelectedEpisode = label.getText();
                                break;
                            }
                        }
                    }
                    // The collection and the episode reach VideoActivity through its static
                    // fields, not through intent extras.
                    VideoActivity.mCollection = mCollection;
                    VideoActivity.mSelectedEpisode = mSelectedEpisode;
                    Intent intent = new Intent(VideoDetailActivity.this, VideoActivity.class);
                    startActivity(intent);
                });
                // Both branches post foreignId. On success each posts the same two events and
                // updates the collection flag, the star icon and mIsCollect. A failed removal is
                // silent, while a failed add shows a toast.
                binding.llFlow.setOnClickListener(v -> {
                    if (mIsCollect) {
                        JSONObject object1 = new JSONObject();
                        object1.put("foreignId", mCollection.getId());
                        postHttp(Interface.取消收藏记录, object1, new HttpCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                if (!checkCode(result)) {
                                    return;
                                }
                                // 刷新我的追剧 is also handled by eventMessage here, so this page
                                // re-queries the collect state after the toggle.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的追剧, null));
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                                mCollection.setIsCollect("0");
                                GlideUtil.show(VideoDetailActivity.this, R.mipmap.ic_star_empty, binding.ivFlow);
                                mIsCollect = false;
                            }

                            @Override
                            public void onError(ApiException e) {
                            }
                        }, false);
                    } else {
                        JSONObject object1 = new JSONObject();
                        object1.put("foreignId", mCollection.getId());
                        postHttp(Interface.添加收藏记录, object1, new HttpCallBack() {
                            @Override
                            public void onError(ApiException e) {
                                showToast("收藏失败！" + e.getMessage());
                            }

                            @Override
                            public void onSuccess(String result) {
                                if (!checkCode(result)) {
                                    return;
                                }
                                showToast("收藏成功！");
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的追剧, null));
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                                mCollection.setIsCollect("1");
                                GlideUtil.show(VideoDetailActivity.this, R.mipmap.ic_star, binding.ivFlow);
                                mIsCollect = true;
                            }
                        }, false);
                    }
                });

                // Uses the collection's tag list when it has entries. Otherwise the raw tags
                // string becomes one chip. If both are empty, no chips are added.
                List<VideoCollection.TagListDTO> tagList = new ArrayList<>();
                if (!mCollection.getTagList().isEmpty()) {
                    tagList = mCollection.getTagList();
                } else if (!TextUtils.isEmpty(mCollection.getTags())) {
                    VideoCollection.TagListDTO tagDTO = new VideoCollection.TagListDTO();
                    tagDTO.setName(mCollection.getTags());
                    tagList.add(tagDTO);
                }
                for (int i = 0; i < tagList.size(); i++) {
                    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(VideoDetailActivity.this).inflate(R.layout.flow_introduce, binding.flowIntroduce, false);
                    TextView tv = layout.findViewById(R.id.tv_flow);
                    tv.setText(tagList.get(i).getName() + " >");
                    tv.setOnClickListener(v -> {
                        // Recovers the search key by removing the " >" suffix added above; for
                        // example, "Drama >" becomes "Drama".
                        String key = tv.getText().toString().replace(" >", "");
                        Intent intent = new Intent(VideoDetailActivity.this, SearchResultActivity.class);
                        intent.putExtra("key", key);
                        startActivity(intent);
                    });
                    binding.flowIntroduce.addView(layout);
                }

                //数据
                int episodeCount = mCollection.getEpisodeList().size();
                List<EpisodeLabel> labels = generateLabels(episodeCount);
                //选集
                LinearLayoutManager manager = new LinearLayoutManager(VideoDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
                binding.rvEpisode.setLayoutManager(manager);
                // With zero episodes there are no labels, so neither episode adapter is built and
                // the play button falls into its toast case.
                if (!labels.isEmpty()) {
                    boolean isSelect = false;
                    for (int i = 0; i < labels.size(); i++) {
                        EpisodeLabel model = labels.get(i);
                        String[] str = model.getText().split("-");
                        // A label such as "31-60" splits into 31 and 60; with a playing episode of
                        // 45, that block is marked, scrolled to, and its episodes are generated
                        // and pushed. The loop keeps going so that every other block is unmarked.
                        if (Integer.parseInt(playingEpisode) >= Integer.parseInt(str[0]) && Integer.parseInt(playingEpisode) <= Integer.parseInt(str[1])) {
                            binding.rvEpisode.scrollToPosition(i);
                            model.setSelected(true);
                            isSelect = true;
                            mEpisodeSubList = generateSubList(Integer.parseInt(str[0]), Integer.parseInt(str[1]));
                            updateEpisodeSubList();
                        } else {
                            model.setSelected(false);
                        }
                    }
                    // If the playing episode falls in no block, the first block is marked as
                    // selected instead and its episodes are listed.
                    if (!isSelect) {
                        labels.get(0).setSelected(true);
                        // Covers 1 to min(30, episodeCount), the same range as the first label.
                        mEpisodeSubList = generateSubList(1, Math.min(30, episodeCount));
                    }
                    if (adapterEpisode == null) {
                        adapterEpisode = new NameAdapter(R.layout.item_episode, labels);
                        // Tapping a block unmarks all blocks, marks the tapped one, and replaces
                        // the episode list with that block's range.
                        adapterEpisode.setOnItemClickListener((adapter, view, position) -> {
                            for (int i = 0; i < labels.size(); i++) {
                                labels.get(i).setSelected(false);
                            }
                            labels.get(position).setSelected(true);
                            adapterEpisode.notifyDataSetChanged();
                            String[] split = labels.get(position).getText().split("-");
                            int start = Integer.parseInt(split[0]);
                            int end = Integer.parseInt(split[1]);
                            mEpisodeSubList = generateSubList(start, end);
                            updateEpisodeSubList();
                        });
                        binding.rvEpisode.setAdapter(adapterEpisode);
                    } else {
                        adapterEpisode.setNewInstance(labels);
                    }
                    // Pushes whatever mEpisodeSubList holds at this point, including the
                    // first-block fallback.
                    updateEpisodeSubList();
                }
                //更多剧集推荐
                binding.rvEpisodeRecommend.setLayoutManager(new GridLayoutManager(VideoDetailActivity.this, 3));
                // The grid is only made visible and filled when the recommendation list has
                // entries.
                if (!mCollection.getRecommendList().getList().isEmpty()) {
                    binding.rvEpisodeRecommend.setVisibility(View.VISIBLE);
                    if (adapter == null) {
                        adapter = new RecommendAdapter(R.layout.item_recommend, mCollection.getRecommendList().getList());
                        adapter.setOnItemClickListener((adapter, view, position) -> {
                            // An empty last-browse value for the chosen recommendation falls back
                            // to "1", so playback starts at episode one.
                            String lastBrowseEpisodeSort = mCollection.getRecommendList().getList().get(position).getLastBrowseEpisodeSort();
                            if (TextUtils.isEmpty(lastBrowseEpisodeSort)) {
                                lastBrowseEpisodeSort = "1";
                            }
                            // Any open VideoActivity is closed through the event before a new one
                            // starts with the recommendation's id and episode as extras; this page
                            // then finishes.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.关闭VideoActivity, null));
                            Intent intent = new Intent(VideoDetailActivity.this, VideoActivity.class);
                            intent.putExtra("id", mCollection.getRecommendList().getList().get(position).getId());
                            intent.putExtra("lastBrowseEpisodeSort", lastBrowseEpisodeSort);
                            startActivity(intent);
                            finish();
                        });
                        binding.rvEpisodeRecommend.setAdapter(adapter);
                    } else {
                        adapter.setNewInstance(mCollection.getRecommendList().getList());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Does nothing when the user is not logged in, which leaves mIsCollect false and the star icon
     * unchanged.
     */
    private void getIsCollect(String foreignId) {
        if (!UserUtil.isLogin()) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("foreignId", foreignId);
        postHttp(Interface.判断是否收藏, object, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!checkCode(result)) {
                    return;
                }
                // A missing or unreadable "data" value counts as not collected.
                mIsCollect = JSONUtils.getBoolean(result, "data", false);
                if (mIsCollect) {
                    GlideUtil.show(VideoDetailActivity.this, R.mipmap.ic_star, binding.ivFlow);
                } else {
                    GlideUtil.show(VideoDetailActivity.this, R.mipmap.ic_star_empty, binding.ivFlow);
                }
            }
        }, false);
    }

    /**
     * The range is inclusive: (31, 60) gives 30 labels, "31" to "60", and a start greater than the
     * end gives an empty list.
     */
    public List<EpisodeLabel> generateSubList(int start, int end) {
        List<EpisodeLabel> subList = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            subList.add(new EpisodeLabel(String.valueOf(i)));
        }
        return subList;
    }

    /**
     * The first call builds the adapter, layout manager and click listener, marks the playing
     * episode and scrolls to it. Later calls only re-mark the episodes and swap the data in.
     */
    private void updateEpisodeSubList() {
        if (adapterEpisodeSub == null) {
            adapterEpisodeSub = new SubAdapter(R.layout.item_episode_sub, mEpisodeSubList);
            LinearLayoutManager manager = new LinearLayoutManager(VideoDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvEpisodeSub.setLayoutManager(manager);
            adapterEpisodeSub.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tapped episode's text becomes the selected episode and is sent on as
                    // lastBrowseEpisodeSort.
                    mSelectedEpisode = adapterEpisodeSub.getData().get(position).getText();

                    EventBus.getDefault().post(new MessageEvent(MessageEvent.关闭VideoActivity, null));
                    Intent intent = new Intent(VideoDetailActivity.this, VideoActivity.class);
                    intent.putExtra("id", mCollection.getId());
                    intent.putExtra("lastBrowseEpisodeSort", mSelectedEpisode);
                    startActivity(intent);
                    finish();
                }
            });
            // The index stays 0 when the playing episode is not in this block, so the list then
            // starts at its first item.
            int index = 0;
            for (int i = 0; i < mEpisodeSubList.size(); i++) {
                if (StringUtils.equals(playingEpisode, mEpisodeSubList.get(i).getText())) {
                    index = i;
                }
                mEpisodeSubList.get(i).setSelected(StringUtils.equals(playingEpisode, mEpisodeSubList.get(i).getText()));
            }
            binding.rvEpisodeSub.setAdapter(adapterEpisodeSub);
            binding.rvEpisodeSub.scrollToPosition(index);
        } else {
            for (int i = 0; i < mEpisodeSubList.size(); i++) {
                mEpisodeSubList.get(i).setSelected(StringUtils.equals(playingEpisode, mEpisodeSubList.get(i).getText()));
            }
            adapterEpisodeSub.setNewInstance(mEpisodeSubList);
        }
    }

    /**
     * Rounds the count up into blocks of 30: 65 gives (65+29)/30 = 3 labels, "1-30", "31-60" and
     * "61-65". Zero gives no labels.
     */
    public List<EpisodeLabel> generateLabels(int maxValue) {
        int labelCount = (maxValue + 29) / 30;
        List<EpisodeLabel> labels = new ArrayList<>();
        for (int i = 0; i < labelCount; i++) {
            int startRange = i * 30 + 1;
            int endRange = Math.min((i + 1) * 30, maxValue);
            String label = startRange + "-" + endRange;
            labels.add(new EpisodeLabel(label));
        }
        return labels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning true opts this page into the events handled by eventMessage.
        return true;
    }

    @Override
    protected void eventMessage(MessageEvent event) {
        // Only 刷新我的追剧 is acted on, by reloading the collect state for the loaded collection; all
        // other messages are ignored.
        switch (event.getMsgId()) {
            case MessageEvent.刷新我的追剧:
                getIsCollect(mCollection.getId());
                break;
        }
    }
}
