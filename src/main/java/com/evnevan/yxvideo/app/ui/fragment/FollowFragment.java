/*
 * Fetches the user's followed collections in a single request and shows them as covers, or llEmpty
 * when the result is empty. lazyLoad wires the grid and pull-to-refresh and makes the first load
 * without the spinner. Each later load, from a pull or an event, hands the new list to
 * setNewInstance on the existing adapter. Tapping a cover opens VideoActivity at its last-watched
 * episode, and a long press opens DeleteActivity in its 我的追剧 mode.
 */
package com.evnevan.yxvideo.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.FollowBean;
import com.evnevan.yxvideo.app.databinding.FragmentHistoryBinding;
import com.evnevan.yxvideo.app.ui.activity.DeleteActivity;
import com.evnevan.yxvideo.app.ui.activity.VideoActivity;
import com.evnevan.yxvideo.app.ui.adapter.FollowAdapter;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 追剧
 */
public class FollowFragment extends BaseFragment<FragmentHistoryBinding> {
    /**
     * Followed collections from 获取我的收藏记录, shown in a three-column grid and reloaded on 刷新我的追剧.
     */
    String TAG = "FollowFragment";
    /**
     * Set by casting the host context in onAttach and used for colours and intents; a host that is
     * not MainActivity makes the cast throw ClassCastException.
     */
    private MainActivity mActivity;
    FollowAdapter adapter;

    FollowBean dataBean;
    /**
     * Items from the latest successful load; the click handler looks up the tapped position in
     * this list.
     */
    List<FollowBean.ListDTO> list = new ArrayList<>();
    int pageNo = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    private void loadView() {
    }

    @Override
    protected void lazyLoad() {
        // The first load passes false, so the spinner stays hidden while the initial request runs.
        showLog("FindFragment load");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        binding.rv.setLayoutManager(gridLayoutManager);

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        binding.refreshLayout.setOnRefreshListener(() ->
                loadData(true));
        binding.refreshLayout.setRefreshing(false);
        loadView();
        loadData(false);
    }

    /**
     * isFresh only decides whether the spinner shows during the request; the body is empty, so
     * every call asks for the same record set.
     */
    private void loadData(boolean isFresh) {
        if (isFresh) {
            binding.refreshLayout.setRefreshing(true);
            pageNo = 1;
        }
        JSONObject jsonKey = new JSONObject();
        postHttp(Interface.获取我的收藏记录, jsonKey, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
                binding.tvLoading.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                binding.tvLoading.setVisibility(View.GONE);
                // Label and spinner are cleared before checkCode, so they stop even when the
                // response is rejected.
                binding.refreshLayout.setRefreshing(false);
                if (checkCode(result)) {
                    dataBean = JSONUtils.json2Bean(JSONUtils.getString(result, "data", ""), FollowBean.class);
                    list = dataBean.getList();
                    // An empty result hides the grid and shows llEmpty instead.
                    if (list.isEmpty()) {
                        binding.rv.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        binding.rv.setVisibility(View.VISIBLE);
                        binding.llEmpty.setVisibility(View.GONE);
                        // The adapter and both click handlers are created on the first non-empty
                        // load only.
                        if (adapter == null) {
                            adapter = new FollowAdapter(R.layout.item_cover, list);
                            // Any long press opens DeleteActivity with type 我的追剧 and no position,
                            // and returning true consumes the gesture so the plain click does not
                            // also fire.
                            adapter.setOnItemLongClickListener((adapters, view, position) -> {
                                Intent intent = new Intent(mActivity, DeleteActivity.class);
                                intent.putExtra("type", DeleteActivity.我的追剧);
                                startActivity(intent);
                                return true;
                            });
                            adapter.setOnItemClickListener((adapters, view, position) ->
                            {
                                String lastBrowseEpisodeSort = list.get(position).getLastBrowseEpisodeSort();
                                // A null or empty last-watched episode becomes "1", so playback
                                // starts at the first episode; "4" passes through unchanged.
                                lastBrowseEpisodeSort = TextUtils.isEmpty(lastBrowseEpisodeSort) ? "1" : lastBrowseEpisodeSort;
                                Intent intent = new Intent(mActivity, VideoActivity.class);
                                // The video is identified by getCollectionId here, not by an id of
                                // the record itself.
                                intent.putExtra("id", list.get(position).getCollectionId());
                                intent.putExtra("lastBrowseEpisodeSort", lastBrowseEpisodeSort);
                                startActivity(intent);
                            });
                            binding.rv.setAdapter(adapter);
                        } else {
                            adapter.setNewInstance(list);
                        }
                        binding.refreshLayout.setRefreshing(false);
                    }
                }
            }
        }, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void eventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getMsgId()) {
            case MessageEvent.刷新我的追剧:
                // Reloads quietly with false, so the event does not show the pull spinner.
                loadData(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
