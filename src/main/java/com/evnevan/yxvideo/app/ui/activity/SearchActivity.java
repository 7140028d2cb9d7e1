/*
 * Search entry screen: it keeps a short history of typed queries and shows a paged grid of
 * recommended collections below it. History is stored in SPUtils under "search_history" as a JSON
 * array of strings, newest first. search() writes it and opens SearchResultActivity, and
 * updateHistory() rebuilds the chips from it. The grid loads page 1 in onCreate, and once that
 * succeeds it registers a load-more listener that fetches later pages into the same adapter.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.databinding.ActivitySearchBinding;
import com.evnevan.yxvideo.app.ui.adapter.CoverAdapter;
import com.evnevan.yxvideo.app.ui.view.LoadMoreView;
import com.evnevan.yxvideo.app.util.DensityUtils;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.SPUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Most queries kept in history; older ones are dropped from the end.
     */
    private static final int MAX_SEARCH = 5;
    CoverAdapter adapter;
    FindDataBean findDataBean, addDataBean;
    /**
     * list holds the first page and backs item clicks; listAdd holds only the latest extra page.
     */
    List<FindDataBean.ListDataBean> list = new ArrayList<>(), listAdd = new ArrayList<>();
    /**
     * Last page requested for the recommended grid, starting at 1 for the first load.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Clears the chips, hides the history block and stores an empty array, so the next
        // updateHistory keeps the block hidden.
        binding.ivDelete.setOnClickListener(v -> {
            binding.flowLayout.clearAllViews();
            binding.llHistory.setVisibility(View.GONE);
            SPUtils.putString("search_history", "[]");
        });
        binding.tvSearch.setOnClickListener(v -> search());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        // Runs before the network request, so stored history shows without waiting for the grid.
        updateHistory();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rv.setLayoutManager(gridLayoutManager);
        JSONObject object = new JSONObject();
        object.put("pageSize", Const.PAGE_SIZE);
        object.put("pageNum", pageNo);

        postHttp(Interface.获取合集列表推荐, object, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
                binding.tvLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String data) {
                binding.tvLoading.setVisibility(View.GONE);
                if (checkCode(data)) {
                    findDataBean = JSONUtils.json2Bean(JSONUtils.getString(data, "data", ""), FindDataBean.class);
                    list = findDataBean.getList();
                    // An empty first page hides the grid and skips the adapter and load-more setup
                    // entirely.
                    if (list.isEmpty()) {
                        binding.rv.setVisibility(View.GONE);
                        return;
                    }
                    binding.rv.setVisibility(View.VISIBLE);
                    // The adapter is created once and then reused; a later success replaces its
                    // data with setNewInstance.
                    if (adapter == null) {
                        adapter = new CoverAdapter(R.layout.item_cover, list);
                        adapter.setOnItemClickListener((adapter, view, position) -> {
                            String lastBrowseEpisodeSort = list.get(position).getLastBrowseEpisodeSort();
                            // A missing last-watched episode becomes "1", so VideoActivity always
                            // receives an episode value.
                            if (TextUtils.isEmpty(lastBrowseEpisodeSort)) lastBrowseEpisodeSort = "1";
                            Intent intent = new Intent(SearchActivity.this, VideoActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            intent.putExtra("lastBrowseEpisodeSort", lastBrowseEpisodeSort);
                            startActivity(intent);
                        });
                        binding.rv.setAdapter(adapter);
                    } else
                        adapter.setNewInstance(list);

                    adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        // The page number is advanced before the request is sent, and rolled back
                        // when the page fails.
                        pageNo++;
                        JSONObject object1 = new JSONObject();
                        object1.put("pageSize", Const.PAGE_SIZE);
                        object1.put("pageNum", pageNo);
                        postHttp(Interface.获取合集列表推荐, object1, new HttpCallBack() {
                            @Override
                            public void onError(ApiException e) {
                                showToast(e.getMessage());
                                pageNo--;
                                adapter.getLoadMoreModule().loadMoreFail();
                            }

                            @Override
                            public void onSuccess(String data1) {
                                if (checkCode(data1)) {
                                    addDataBean = JSONUtils.json2Bean(JSONUtils.getString(data1, "data", ""), FindDataBean.class);
                                    listAdd = addDataBean.getList();
                                    // An empty page marks loading as ended. A non-empty page is
                                    // appended, and the module is told this load completed.
                                    if (listAdd.isEmpty()) {
                                        adapter.getLoadMoreModule().loadMoreEnd();
                                        return;
                                    }
                                    if (adapter != null) {
                                        adapter.addData(listAdd);
                                        adapter.getLoadMoreModule().loadMoreComplete();
                                    }
                                } else {
                                    // A failed code check also rolls the page back, so the next
                                    // load attempt asks for the same page number again.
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

    /**
     * Reads the stored array and hides the block when it is empty. Otherwise it removes the old
     * chips and inflates one flow_text chip per entry, limited to 150 dp and one ellipsized line.
     * Tapping a chip puts its text in the field and searches again, which moves that entry to the
     * front.
     */
    private void updateHistory() {
        List<String> history = JSONUtils.json2ListBean(SPUtils.getString("search_history", "[]"), String.class);
        if (history.isEmpty()) {
            binding.llHistory.setVisibility(View.GONE);
            return;
        }
        binding.llHistory.setVisibility(View.VISIBLE);
        binding.flowLayout.removeAllViews();
        for (int i = 0; i < history.size(); i++) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
                    .inflate(R.layout.flow_text, binding.flowLayout, false);
            final TextView view = layout.findViewById(R.id.tv_flow);
            view.setMaxWidth(DensityUtils.dpToPx(this, 150));
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setText(history.get(i));
            view.setOnClickListener(v -> {
                binding.etSearch.setText(view.getText().toString());
                search();
            });
            binding.flowLayout.addView(layout);
        }
    }

    /**
     * Ignores an empty query. A repeated query is removed and reinserted at index 0, then the list
     * is cut to MAX_SEARCH. Example: with [a,b,c,d,e], query c gives [c,a,b,d,e], while query f
     * gives [f,a,b,c,d,e], trimmed to [f,a,b,c,d]. After the result screen starts, the chips are
     * rebuilt from the saved list.
     */
    private void search() {
        String key = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(key)) return;
        List<String> history = JSONUtils.json2ListBean(SPUtils.getString("search_history", "[]"), String.class);
        if (!history.contains(key))
            history.add(0, key);
        else {
            history.remove(key);
            history.add(0, key);
        }
        if (history.size() > MAX_SEARCH)
            history = history.subList(0, MAX_SEARCH);
        SPUtils.putString("search_history", JSONUtils.beanToJsonStr(history));

        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);

        updateHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
