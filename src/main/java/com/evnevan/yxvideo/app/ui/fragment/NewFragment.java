/*
 * Lists new collections in a vertical list with pull-to-refresh and paged load-more. loadData
 * always asks for page 1 with Const.PAGE_SIZE items. On a non-empty success it creates the
 * adapter, or refills an existing one, and then installs the load-more view and listener again.
 * The load-more listener asks for the following pages and appends each one to the adapter. pageNo
 * is the one counter shared by the first-page request and the load-more requests. A tap on an item
 * opens VideoActivity at the collection's last watched episode, or at episode "1".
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.databinding.FragmentRankBinding;
import com.evnevan.yxvideo.app.ui.activity.VideoActivity;
import com.evnevan.yxvideo.app.ui.adapter.NewAdapter;
import com.evnevan.yxvideo.app.ui.view.LoadMoreView;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class NewFragment extends BaseFragment<FragmentRankBinding> {

    private MainActivity mActivity;
    String TAG = "NewFragment";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity.
        mActivity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }


    @Override
    protected void eventMessage(MessageEvent event) {
        event.getMsgId();
    }


    @Override
    protected void lazyLoad() {
        showLog("NewFragment load");
        // One item per row, in a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.rv.setLayoutManager(layoutManager);
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        // Pull-to-refresh passes true so the spinner is shown while the first page loads again.
        binding.refreshLayout.setOnRefreshListener(() -> loadData(true));
        binding.refreshLayout.setRefreshing(false);
        loadView();
        // 初始化数据
        loadData(false);
    }


    private void loadView() {

    }


    /**
     * findDataBean holds the last first-page response, and addDataBean holds the last load-more
     * response.
     */
    FindDataBean findDataBean;
    FindDataBean addDataBean;
    /**
     * list holds the current first page and is read by the click listener when a tap happens.
     * listAdd holds only the most recent extra page.
     */
    List<FindDataBean.ListDataBean> list = new ArrayList<>();
    List<FindDataBean.ListDataBean> listAdd = new ArrayList<>();
    /**
     * The number of the last page requested.
     */
    int pageNo = 1;
    NewAdapter adapter;


    private void loadData(boolean isFresh) {

        if (isFresh) {
            binding.refreshLayout.setRefreshing(true);
        }
        // Every refresh restarts at page 1 whatever isFresh is. After a refresh, the next
        // load-more asks for page 2 again.
        pageNo = 1;

        JSONObject params = new JSONObject();
        // Both requests send pageSize and pageNum, and only pageNum changes between pages.
        params.put("pageSize", Const.PAGE_SIZE);
        params.put("pageNum", pageNo);
        postHttp(Interface.获取合集列表新剧, params, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String s) {
                binding.tvLoading.setVisibility(View.GONE);
                if (checkCode(s)) {

                    findDataBean = JSONUtils.json2Bean(JSONUtils.getString(s, "data", ""), FindDataBean.class);
                    list = findDataBean.getList();
                    // An empty first page shows the empty layout and returns before the load-more
                    // listener is set up, so there is nothing to scroll for.
                    if (list.isEmpty()) {
                        // 展示空的布局
                        binding.rv.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshing(false);
                        return;
                    }

                    binding.rv.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                    // The adapter and its click listener are created once. Later refreshes only
                    // swap the data.
                    if (adapter == null) {
                        adapter = new NewAdapter(R.layout.item_new, list);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                String lastBrowseEpisodeSort = list.get(position).getLastBrowseEpisodeSort();
                                // An empty episode sort falls back to "1", so playback starts at
                                // the first episode.
                                if (TextUtils.isEmpty(lastBrowseEpisodeSort)) {
                                    lastBrowseEpisodeSort = "1";
                                }

                                Intent intent = new Intent(mActivity, VideoActivity.class);
                                // The player gets the collection's getId value as "id".
                                intent.putExtra("id", list.get(position).getId());
                                intent.putExtra("lastBrowseEpisodeSort", lastBrowseEpisodeSort);
                                startActivity(intent);
                            }
                        });

                        binding.rv.setAdapter(adapter);

                    } else {
                        // A refresh replaces the list instead of appending, which drops any pages
                        // loaded before.
                        adapter.setNewInstance(list);
                    }

                    binding.refreshLayout.setRefreshing(false);

                    // These calls run again after every successful non-empty first page, so each
                    // refresh installs them again on the same adapter.
                    adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
                    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {

                            // pageNo advances before the request and is rolled back on error.
                            // For example, after a refresh (page 1) the first load-more asks for
                            // page 2 and the next for page 3.
                            pageNo++;
                            // The request is rebuilt from scratch using the pageNo already
                            // incremented, with the same page size.
                            JSONObject params = new JSONObject();
                            params.put("pageSize", Const.PAGE_SIZE);
                            params.put("pageNum", pageNo);
                            postHttp(Interface.获取合集列表新剧, params, new HttpCallBack() {
                                @Override
                                public void onError(ApiException e) {
                                    showToast(e.getMessage());
                                    // Undoing the increment means the next load-more asks for the
                                    // same page again. For example, if page 3 fails, pageNo goes
                                    // back to 2 and the retry asks for 3.
                                    pageNo--;
                                    adapter.getLoadMoreModule().loadMoreFail();
                                }

                                @Override
                                public void onSuccess(String s) {
                                    binding.tvLoading.setVisibility(View.GONE);
                                    if (checkCode(s)) {

                                        addDataBean = JSONUtils.json2Bean(JSONUtils.getString(s, "data", ""), FindDataBean.class);
                                        listAdd = addDataBean.getList();
                                        // An empty page marks the end of the list. pageNo stays
                                        // advanced because nothing further will be requested.
                                        if (listAdd.isEmpty()) {

                                            adapter.getLoadMoreModule().loadMoreEnd();
                                            return;
                                        }

                                        if (adapter != null) {
                                            // New items go after the existing ones, and
                                            // loadMoreComplete allows the next load-more to fire.
                                            adapter.addData(listAdd);
                                            adapter.getLoadMoreModule().loadMoreComplete();
                                        }


                                    } else {
                                        // A reply that fails checkCode is handled like a network
                                        // error: the page number is undone and the load is marked
                                        // failed, so it can be tried again.
                                        pageNo--;
                                        adapter.getLoadMoreModule().loadMoreFail();
                                    }
                                }
                            }, false);


                        }
                    });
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
