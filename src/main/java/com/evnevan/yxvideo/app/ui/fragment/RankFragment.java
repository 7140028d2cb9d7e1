/*
 * Shows a ranked list that is fetched page by page, with pull-to-refresh and infinite scroll.
 * lazyLoad sets up the RecyclerView and the refresh layout, then calls loadData, which requests
 * page 1 from Interface.获取合集列表排行 and either shows the empty view or fills the adapter. Items in
 * the first page get ranks 1 to 4. The adapter is created on the first successful load and only
 * has its data replaced after that. Each successful first page also registers a load-more listener
 * that asks for the following pages and appends them. pageNo is shared by both requests, and list
 * is shared by the requests and the click handler.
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
import com.evnevan.yxvideo.app.ui.adapter.RankAdapter;
import com.evnevan.yxvideo.app.ui.view.LoadMoreView;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment<FragmentRankBinding> {
    String TAG = "RankFragment";
    /**
     * findDataBean holds the most recently parsed first page, and addDataBean holds the most
     * recently parsed extra page.
     */
    FindDataBean findDataBean, addDataBean;
    /**
     * Each successful first page replaces this field. The click handler reads it by adapter
     * position, so it has to line up with the rows that are shown.
     */
    List<FindDataBean.ListDataBean> list = new ArrayList<>();
    List<FindDataBean.ListDataBean> listAdd = new ArrayList<>();
    RankAdapter adapter;
    /**
     * This is the number of the last page requested. loadData sets it back to 1, and the load-more
     * listener moves it up or down.
     */
    int pageNo = 1;
    private MainActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity. Any other Context makes this cast throw
        // ClassCastException.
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
    protected void lazyLoad() {
        showLog("RankFragment load");

        // The RecyclerView gets a vertical linear layout before any adapter is attached.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        binding.rv.setLayoutManager(manager);

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        // Only a pull gets here with isFresh true.
        binding.refreshLayout.setOnRefreshListener(() -> loadData(true));
        // The first load below runs with isFresh false, so the spinner is kept off and the
        // tvLoading view is the only indicator.
        binding.refreshLayout.setRefreshing(false);
        loadView();
        loadData(false);

    }

    /**
     * isFresh is true only for pull-to-refresh, which is the only case that shows the spinner. Every
     * call restarts from page 1 and replaces the whole list.
     */
    private void loadData(boolean isFresh) {
        if (isFresh)
        binding.refreshLayout.setRefreshing(true);
        // Resetting the page here makes later scrolling continue from page 2 after every refresh.
        pageNo = 1;
        JSONObject params = new JSONObject();
        params.put("pageSize", Const.PAGE_SIZE);
        params.put("pageNum", pageNo);
        postHttp(Interface.获取合集列表排行, params, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
                // Only the spinner is stopped; tvLoading is hidden only by a successful response.
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String response) {
                // tvLoading is hidden as soon as any response arrives, before checkCode decides
                // whether it is usable.
                binding.tvLoading.setVisibility(View.GONE);
                if (checkCode(response)) {
                    // Only the "data" member of the response is parsed. If that member is absent,
                    // "" is passed to the parser.
                    findDataBean = JSONUtils.json2Bean(JSONUtils.getString(response, "data", ""), FindDataBean.class);

                    list = findDataBean.getList();

                    // For an empty first page, the list is hidden in favour of llEmpty, and the
                    // method returns before the adapter and load-more are set up.
                    if (list.isEmpty()) {
                        binding.rv.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshing(false);
                        return;
                    }
                    // The first four rows get explicit ranks. For example, a page of 3 items gets
                    // 1, 2 and 3, and items after the fourth keep whatever pos they were parsed
                    // with.
                    list.get(0).setPos(1);
                    if (list.size() >= 2) {
                        list.get(1).setPos(2);
                    }
                    if (list.size() >= 3) {
                        list.get(2).setPos(3);
                    }

                    if (list.size() >= 4) {
                        list.get(3).setPos(4);
                    }
                    binding.rv.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);

                    // The adapter and its click handler are built only once; later refreshes just
                    // swap in the new list.
                    if (adapter == null) {
                        adapter = new RankAdapter(R.layout.item_rank, list);

                        adapter.setOnItemClickListener((adapter, view, position) -> {
                            String lastBrowseEpisodeSort = list.get(position).getLastBrowseEpisodeSort();
                            // If the last-browsed episode is missing or empty, playback starts
                            // from episode "1".
                            if (TextUtils.isEmpty(lastBrowseEpisodeSort)) {
                                lastBrowseEpisodeSort = "1";
                            }
                            // VideoActivity receives the item's id and the episode to resume from
                            // as the extras "id" and "lastBrowseEpisodeSort".
                            Intent intent = new Intent(mActivity, VideoActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            intent.putExtra("lastBrowseEpisodeSort", lastBrowseEpisodeSort);
                            startActivity(intent);
                        });
                        binding.rv.setAdapter(adapter);
                    } else {
                        adapter.setNewInstance(list);
                    }
                    binding.refreshLayout.setRefreshing(false);

                    // The load-more view and listener are registered again after every successful
                    // first page.
                    adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        // pageNo advances before the request is sent, steps back when the page
                        // fails, and is reset by loadData.
                        pageNo++;
                        JSONObject params = new JSONObject();
                        params.put("pageSize", Const.PAGE_SIZE);
                        params.put("pageNum", pageNo);
                        // This is the same endpoint and parameter shape as the first page,
                        // differing only in pageNum.
                        postHttp(Interface.获取合集列表排行, params, new HttpCallBack() {
                            @Override
                            public void onError(ApiException e) {
                                showToast(e.getMessage());
                                // If page 2 fails, pageNo goes back to 1, so the next scroll asks
                                // for page 2 again.
                                pageNo--;
                                adapter.getLoadMoreModule().loadMoreFail();
                            }

                            @Override
                            public void onSuccess(String response) {
                                binding.tvLoading.setVisibility(View.GONE);
                                if (checkCode(response)) {
                                    addDataBean = JSONUtils.json2Bean(JSONUtils.getString(response, "data", ""), FindDataBean.class);

                                    listAdd = addDataBean.getList();
                                    // An empty page tells the load-more module that there is
                                    // nothing further to load.
                                    if (listAdd.isEmpty()) {
                                        adapter.getLoadMoreModule().loadMoreEnd();
                                        return;
                                    }

                                    if (adapter != null) {
                                        // New rows are appended after the existing ones and the
                                        // footer is reset, so the next scroll can trigger another
                                        // page.
                                        adapter.addData(listAdd);
                                        adapter.getLoadMoreModule().loadMoreComplete();
                                    }
                                } else {
                                    // A response rejected by checkCode is handled like a network
                                    // error.
                                    pageNo--;
                                    adapter.getLoadMoreModule().loadMoreFail();
                                }
                            }
                        }, false);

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
    protected void eventMessage(MessageEvent event) {
        int msgId = event.getMsgId();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadView() {

    }


}
