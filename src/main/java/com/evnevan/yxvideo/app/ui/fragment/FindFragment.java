/*
 * Shows a tag-filtered, paged grid of collections. lazyLoad prepares both lists and
 * pull-to-refresh, then calls loadTop, which fetches the tags and, only when that list is
 * non-empty, makes the first loadData call with the current mTag. Tapping a chip in rvTop makes it
 * the single selected tag, or clears it, and reloads page one. The arrow posts listType over
 * EventBus, and a 首页底部筛选选中 event brings back a list that replaces it. loadData fetches page one
 * and attaches a load-more listener that appends later pages; the two share pageNo.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.bean.HomeTabBean;
import com.evnevan.yxvideo.app.databinding.FragmentFindBinding;
import com.evnevan.yxvideo.app.ui.activity.VideoActivity;
import com.evnevan.yxvideo.app.ui.adapter.CoverAdapter;
import com.evnevan.yxvideo.app.ui.adapter.HomeTabAdapter;
import com.evnevan.yxvideo.app.ui.view.LoadMoreView;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发现
 */
public class FindFragment extends BaseFragment<FragmentFindBinding> {
    String TAG = "FindFragment";
    /**
     * Set in onAttach by casting the host context and used as the Context for layout managers,
     * colours and intents; a host other than MainActivity makes the cast throw ClassCastException.
     */
    private MainActivity mActivity;
    CoverAdapter adapter;
    HomeTabAdapter adapterTop;

    FindDataBean findDataBean;
    /**
     * Page-one items the adapter was built from or last reset to; the item click handler reads the
     * tapped entry from here.
     */
    List<FindDataBean.ListDataBean> list = new ArrayList<>();
    FindDataBean addDataBean;

    /**
     * Items from the most recent load-more page, appended to the adapter.
     */
    List<FindDataBean.ListDataBean> listAdd = new ArrayList<>();

    /**
     * Tag chips for rvTop; each HomeTabBean's check flag marks the selected one, and this same
     * object is posted with 首页显示底部筛选.
     */
    List<HomeTabBean> listType = new ArrayList<>();
    /**
     * Tag name sent as "tag" in every list request: null until a chip is tapped or a filter event
     * arrives, and empty after a chip is deselected or a filter event has nothing checked.
     */
    String mTag;
    /**
     * Last requested page: loadData sets it to 1, each load-more call increments it before
     * sending, and a failure decrements it again.
     */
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
        // Posts the current listType with message id 首页显示底部筛选; the list that comes back with
        // 首页底部筛选选中 is handled in eventMessage.
        binding.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.首页显示底部筛选, listType));
            }
        });
    }

    @Override
    protected void lazyLoad() {
        showLog("FindFragment load");
        // Results go in a three-column grid and tags in a single horizontal row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        binding.rv.setLayoutManager(gridLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvTop.setLayoutManager(linearLayoutManager);

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        // Pull-to-refresh reloads page one for whatever the mTag field holds at that moment.
        binding.refreshLayout.setOnRefreshListener(() ->
                loadData(mTag, true));
        binding.refreshLayout.setRefreshing(false);
        loadTop();
        loadView();
    }

    /**
     * The mTag parameter shadows the field, and the load-more lambda captures this parameter, so
     * later pages keep the tag this call was made with. isFresh only decides whether the spinner
     * is shown first.
     */
    private void loadData(String mTag, boolean isFresh) {
        if (isFresh) {
            binding.refreshLayout.setRefreshing(true);
        }
        // Each call restarts paging, so a refresh or tag change never continues from an earlier
        // load-more position.
        pageNo = 1;
        JSONObject jsonKey = new JSONObject();
        jsonKey.put("tag", mTag);
        jsonKey.put("pageSize", Const.PAGE_SIZE);
        jsonKey.put("pageNum", pageNo);
        postHttp(Interface.获取合集列表找剧, jsonKey, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                // On failure the grid keeps its previous contents; only the loading label and
                // spinner are cleared.
                showToast(e.getMessage());
                binding.tvLoading.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                binding.tvLoading.setVisibility(View.GONE);
                // The "data" field is parsed into FindDataBean only when checkCode accepts the
                // response.
                if (checkCode(result)) {
                    findDataBean = JSONUtils.json2Bean(JSONUtils.getString(result, "data", ""), FindDataBean.class);
                    list = findDataBean.getList();
                    // An empty first page swaps the grid for llEmpty and skips the load-more
                    // setup.
                    if (list.isEmpty()) {
                        binding.rv.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        binding.rv.setVisibility(View.VISIBLE);
                        binding.llEmpty.setVisibility(View.GONE);
                        // The adapter and its click handler are built once; later loads pass the
                        // new list to setNewInstance.
                        if (adapter == null) {
                            adapter = new CoverAdapter(R.layout.item_cover, list);
                            adapter.setOnItemClickListener((adapters, view, position) ->
                            {
                                String lastBrowseEpisodeSort = list.get(position).getLastBrowseEpisodeSort();
                                // A null or empty last-watched episode falls back to "1": ""
                                // becomes "1", while "5" stays "5".
                                lastBrowseEpisodeSort = TextUtils.isEmpty(lastBrowseEpisodeSort) ? "1" : lastBrowseEpisodeSort;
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
                        // The load-more view and listener are set again after every successful
                        // non-empty page-one load.
                        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
                        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                            // Incremented before the request is built, so the first end-of-list
                            // scroll after page one sends pageNum 2 and the next sends 3.
                            pageNo++;
                            JSONObject jsonKey = new JSONObject();
                            jsonKey.put("tag", mTag);
                            jsonKey.put("pageSize", Const.PAGE_SIZE);
                            jsonKey.put("pageNum", pageNo);
                            postHttp(Interface.获取合集列表找剧, jsonKey, new HttpCallBack() {
                                @Override
                                public void onError(ApiException e) {
                                    showToast(e.getMessage());
                                    // Rolls back so a retry requests the same page: a failed page
                                    // 3 leaves pageNo at 2, and the next attempt sends 3 again.
                                    pageNo--;
                                    adapter.getLoadMoreModule().loadMoreFail();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    binding.tvLoading.setVisibility(View.GONE);
                                    if (checkCode(result)) {
                                        addDataBean = JSONUtils.json2Bean(JSONUtils.getString(result, "data", ""), FindDataBean.class);
                                        listAdd = addDataBean.getList();
                                        if (listAdd.isEmpty()) {
                                            // An empty page ends loading, so no further pages are
                                            // requested for this list.
                                            adapter.getLoadMoreModule().loadMoreEnd();
                                        } else {
                                            if (adapter != null) {
                                                // New items go under the existing ones, and
                                                // loadMoreComplete lets the next end-of-list scroll
                                                // trigger another page.
                                                adapter.addData(listAdd);
                                                adapter.getLoadMoreModule().loadMoreComplete();
                                            }
                                        }
                                    } else {
                                        // A response rejected by checkCode is rolled back the same
                                        // way as a network error.
                                        pageNo--;
                                        adapter.getLoadMoreModule().loadMoreFail();
                                    }
                                }
                            }, false);
                        });
                    }
                }
            }
        }, false);
    }

    /**
     * 获取标签列表
     */
    private void loadTop() {
        // The tag list request posts an empty body.
        JSONObject jsonKey = new JSONObject();
        postHttp(Interface.获取标签列表, jsonKey, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (checkCode(result)) {
                    listType = JSONUtils.json2ListBean(JSONUtils.getString(result, "data", ""), HomeTabBean.class);
                    // With no tags nothing further happens: no chips are built and no list request
                    // is sent.
                    if (listType.isEmpty()) {
                    } else {
                        // The first list load starts before the chips are wired, using mTag as it
                        // stands, which is null on the very first call.
                        loadData(mTag, false);
                        if (adapterTop == null) {
                            adapterTop = new HomeTabAdapter(R.layout.item_home_tab, listType);
                            adapterTop.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Tapping the checked chip unchecks it and sends an empty tag.
                                    // Tapping another chip checks only that one and takes its
                                    // name: with A, B and C where B is checked, tapping C unchecks
                                    // B, checks C and sets mTag to C's name.
                                    if (listType.get(position).isCheck()) {
                                        listType.get(position).setCheck(false);
                                        mTag = "";
                                    } else {
                                        for (int i = 0; i < listType.size(); i++) {
                                            listType.get(i).setCheck(i == position);
                                            if (i == position) mTag = listType.get(i).getName();
                                        }
                                    }
                                    // Every chip is redrawn because up to two check flags changed;
                                    // then page one reloads with the spinner.
                                    adapterTop.notifyDataSetChanged();
                                    loadData(mTag, true);
                                }
                            });
                            binding.rvTop.setAdapter(adapterTop);
                        } else {
                            adapterTop.setNewInstance(listType);
                        }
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
            case MessageEvent.首页底部筛选选中:
                mTag = "";
                List<HomeTabBean> listNew = (List<HomeTabBean>) messageEvent.getObj();
                // The reference check matters: if the same object came back, clear() would also
                // empty listNew before addAll copied from it.
                if (listType != listNew) {
                    listType.clear();
                    listType.addAll(listNew);
                    adapterTop.notifyDataSetChanged();
                    // The first checked chip becomes mTag and is scrolled into view; with none
                    // checked mTag stays empty and the row scrolls to position 0.
                    int index = 0;
                    for (int i = 0; i < listType.size(); i++) {
                        if (listType.get(i).isCheck()) {
                            mTag = listType.get(i).getName();
                            index = i;
                            break;
                        }
                    }
                    binding.rvTop.smoothScrollToPosition(index);
                    loadData(mTag, true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
