/*
 * Shows the liked collections in a three-column grid. lazyLoad sets up the grid and the
 * pull-to-refresh listener and then loads. Pull-to-refresh and the 刷新我的点赞 event both call loadData
 * again. The whole list comes back in one request with no paging parameters, and each successful
 * response replaces the list field. The adapter is created on the first non-empty response and is
 * given its click and long-click listeners once. Later responses only swap its data, and the
 * listeners read the list field at click time.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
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
import com.evnevan.yxvideo.app.ui.adapter.LikeAdapter;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's liked items, shown in a three-column grid. The list reloads on pull-to-refresh or on
 * 刷新我的点赞.
 */
public class LikeFragment extends BaseFragment<FragmentHistoryBinding> {

    private MainActivity mActivity;
    String TAG = "LikeFragment";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity. The grid, the
        // colours and the intents all use this reference.
        mActivity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }


    @Override
    protected void eventMessage(MessageEvent event) {
        // 刷新我的点赞 reloads the list without showing the refresh spinner.
        if (event.getMsgId() == MessageEvent.刷新我的点赞) {
            // 刷新
            loadData(false);
        }
    }


    @Override
    protected void lazyLoad() {
        showLog("FindFragment load");
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        binding.rv.setLayoutManager(layoutManager);
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        // Pull-to-refresh passes true, so the spinner is forced on even when the gesture did not
        // start it.
        binding.refreshLayout.setOnRefreshListener(() -> loadData(true));
        // The first load passes false and never shows the spinner, so it is cleared here. The
        // tvLoading view is hidden later, when a response arrives.
        binding.refreshLayout.setRefreshing(false);
        loadView();
        // 初始化数据
        loadData(false);
    }


    private void loadView() {
    }


    /**
     * The field is reassigned on each successful response. The click listener reads it when a tap
     * happens, so it always indexes the latest data.
     */
    List<FollowBean.ListDTO> list = new ArrayList<>();
    int pageNo = 1;
    LikeAdapter adapter;
    /**
     * Holds the last parsed response, and its list is copied into list.
     */
    FollowBean dataBean;


    private void loadData(boolean isFresh) {

        // Only a user refresh shows the spinner. Every path through the callbacks below turns it
        // off again.
        if (isFresh) {
            binding.refreshLayout.setRefreshing(true);
            pageNo = 1;
        }


        // The body is empty, so the request carries no page number or size.
        JSONObject params = new JSONObject();
        postHttp(Interface.获取我的点赞记录, params, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                // On failure the grid keeps whatever it showed before. Only the loading text and
                // the spinner are cleared.
                showToast(e.getMessage());
                binding.tvLoading.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String s) {
                binding.tvLoading.setVisibility(View.GONE);
                if (checkCode(s)) {

                    // The "data" member of the response is parsed into a FollowBean, and its list
                    // becomes the new source for the grid.
                    dataBean = JSONUtils.json2Bean(JSONUtils.getString(s, "data", ""), FollowBean.class);
                    list = dataBean.getList();
                    // An empty result hides the grid and shows the empty layout without touching
                    // the adapter. A later non-empty response makes the grid visible again.
                    if (list.isEmpty()) {
                        // 展示空的布局
                        binding.rv.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshing(false);
                        return;
                    }

                    binding.rv.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                    // The adapter and its listeners are created only once. Every later response
                    // goes through setNewInstance instead.
                    if (adapter == null) {
                        adapter = new LikeAdapter(R.layout.item_cover, list);
                        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                // Only the type is passed, not the pressed item. For every item, a
                                // long press opens the same delete screen for the whole liked
                                // list.
                                Intent intent = new Intent(mActivity, DeleteActivity.class);
                                intent.putExtra("type", DeleteActivity.我的点赞);
                                startActivity(intent);
                                return true;
                            }
                        });

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                String lastBrowseEpisodeSort = list.get(position).getLastBrowseEpisodeSort();
                                // An empty episode sort falls back to "1", so a never-watched
                                // collection starts at the first episode.
                                if (TextUtils.isEmpty(lastBrowseEpisodeSort)) {
                                    lastBrowseEpisodeSort = "1";
                                }

                                Intent intent = new Intent(mActivity, VideoActivity.class);
                                // The id sent to the player comes from getCollectionId.
                                intent.putExtra("id", list.get(position).getCollectionId());
                                intent.putExtra("lastBrowseEpisodeSort", lastBrowseEpisodeSort);
                                startActivity(intent);
                            }
                        });
                        binding.rv.setAdapter(adapter);

                    } else {
                        // Replaces the adapter's data with the new response list instead of
                        // appending to it.
                        adapter.setNewInstance(list);
                    }

                    binding.refreshLayout.setRefreshing(false);
                }
            }
        }, false);


    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
