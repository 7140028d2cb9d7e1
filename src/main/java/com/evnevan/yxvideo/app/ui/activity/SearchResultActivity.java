/*
 * Lists collections whose title matches the "key" string from the Intent, one page at a time, and
 * opens VideoActivity for a tapped item. onCreate builds the list and adapter and then requests
 * page 1. Each load-more callback requests the page after pageNo, and only a response that passes
 * checkCode moves pageNo forward. Page 1 replaces the list contents and switches between the empty
 * view and the list, while later pages either append or end load-more.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.databinding.ActivitySearchResultBinding;
import com.evnevan.yxvideo.app.ui.adapter.SearchCoverAdapter;
import com.evnevan.yxvideo.app.ui.view.LoadMoreView;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：按标题或标签搜索 "key"，分页加载
 */
public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding> {

    SearchCoverAdapter adapter;
    String key;
    /**
     * Last page that loaded successfully. It starts at 1 because onCreate requests page 1 before
     * any load-more can fire.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The same key is both the shown title and the title field sent with every page request.
        key = getIntent().getStringExtra("key");
        binding.tvTitle.setText(key);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCoverAdapter(R.layout.item_cover2, new ArrayList<>());
        adapter.setOnItemClickListener((adapters, view, position) -> {
            FindDataBean.ListDataBean item = adapter.getData().get(position);
            // 没有观看记录时从第 1 集开始
            String lastBrowseEpisodeSort = TextUtils.isEmpty(item.getLastBrowseEpisodeSort()) ? "1" : item.getLastBrowseEpisodeSort();
            Intent intent = new Intent(SearchResultActivity.this, VideoActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("lastBrowseEpisodeSort", lastBrowseEpisodeSort);
            startActivity(intent);
        });
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        // For example, after pages 1 and 2 succeed, pageNo is 2 and reaching the end requests page
        // 3. If that request fails, pageNo stays at 2, so the retry asks for page 3 again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData(pageNo + 1));
        binding.rv.setAdapter(adapter);
        loadData(1);
    }

    /**
     * 第 1 页替换数据（空则显示空视图），之后的页追加，空页结束加载更多
     */
    private void loadData(int page) {
        JSONObject object = new JSONObject();
        object.put("pageNum", page);
        object.put("pageSize", Const.PAGE_SIZE);
        object.put("title", key);
        postHttp(Interface.获取合集列表找剧, object, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
                // Page 1 has no load-more state to reset, so only later pages report a failure to
                // the adapter.
                if (page > 1) adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(String result) {
                if (!checkCode(result)) return;
                List<FindDataBean.ListDataBean> list = JSONUtils.json2Bean(JSONUtils.getString(result, "data", ""), FindDataBean.class).getList();
                // Set only on success, so a failed or rejected request never skips a page.
                pageNo = page;
                if (page == 1) {
                    adapter.setNewInstance(list);
                    // Both visibilities come from the same first-page list, so exactly one of the
                    // empty view and the list is shown.
                    binding.llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.rv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                } else if (list.isEmpty()) {
                    // An empty later page is taken as the end of the results. A non-empty page
                    // always allows another load-more, even when it is shorter than
                    // Const.PAGE_SIZE.
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.addData(list);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }, page == 1);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
