/*
 * Lets the user pick items from one of three record lists, shown in a three-column grid, and
 * delete them in one request. The integer extra "type" fixes both the list endpoint and the
 * matching batch-delete endpoint once in onCreate; loadData and the delete handler read them from
 * fields. loadData builds the adapter on its first non-empty result and only swaps data
 * afterwards. Selection lives on each FollowBean.ListDTO, so the counter label is recomputed by
 * scanning adapter data. After a successful delete the list is reloaded and EventBus events are
 * posted so other screens can refresh.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.FollowBean;
import com.evnevan.yxvideo.app.databinding.ActivityDeleteBinding;
import com.evnevan.yxvideo.app.ui.adapter.DeleteAdapter;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeleteActivity extends BaseActivity<ActivityDeleteBinding> {
    /**
     * Values of the "type" extra; each selects one pair of list and delete endpoints.
     */
    public static final int 播放历史 = 0;
    public static final int 我的追剧 = 1;
    public static final int 我的点赞 = 2;
    List<FollowBean.ListDTO> list = new ArrayList<>();
    FollowBean dataBean;
    DeleteAdapter adapter;
    /**
     * Endpoint names chosen in onCreate; a type outside the three constants leaves both null.
     */
    String mListInterfaceName, mDeleteInterfaceName;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the screen shows play history.
        int type = getIntent().getIntExtra("type", 播放历史);
        switch (type) {
            case 我的点赞:
                mListInterfaceName = Interface.获取我的点赞记录;
                mDeleteInterfaceName = Interface.批量删除点赞记录;
                break;
            case 我的追剧:
                mListInterfaceName = Interface.获取我的收藏记录;
                mDeleteInterfaceName = Interface.批量删除收藏记录;
                break;
            case 播放历史:
                mListInterfaceName = Interface.获取我的播放记录;
                mDeleteInterfaceName = Interface.批量删除播放记录;
                break;
        }
        binding.tvComplete.setOnClickListener(v -> {
            // The finish control just leaves the screen; nothing is deleted here.
            onBackPressed();

        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rv.setLayoutManager(manager);
        loadData();
        binding.tvSelected.setText("已选中0个");
        binding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();
                JSONArray ids = new JSONArray();
                // adapter stays null until a load returns at least one item, so before that ids is
                // empty and the toast below is shown.
                if (adapter != null) {
                    for (FollowBean.ListDTO item : adapter.getData()) {
                        if (item.isSelected()) {
                            // Collects each selected item's collectionId; with ids 5 and 9
                            // selected the body becomes {"ids":[5,9]}.
                            ids.add(item.getCollectionId());
                        }
                    }
                }
                if (ids.isEmpty()) {
                    showToast("请选择要删除的项目");
                    return;
                }
                object.put("ids", ids);

                postHttp(mDeleteInterfaceName, object, new HttpCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String info) {
                        if (checkCode(info)) {
                            showToast("删除成功！");
                            // loadData only starts a request; the new list arrives in its own
                            // callback.
                            loadData();
                            long count = adapter.getData().stream()
                                    .filter(FollowBean.ListDTO::isSelected)
                                    .count();
                            binding.tvSelected.setText("已选中" + count + "个");
                            // The refresh event depends on the list type; 更新我的 is posted for every
                            // type.
                            switch (type) {
                                case 我的点赞:
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的点赞, null));
                                    break;
                                case 我的追剧:
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的追剧, null));
                                    break;
                                case 播放历史:
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新播放历史, null));
                                    break;
                            }
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                            // Overwrites the count written above, so the label reads zero after a
                            // successful delete.
                            binding.tvSelected.setText("已选中0个");
                        }
                    }
                });

            }
        });
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                // allSelected ends true only when no item is unselected, which also holds for an
                // empty list.
                boolean allSelected = true;
                for (FollowBean.ListDTO item : adapter.getData()) {
                    if (!item.isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                // Flips every item to the opposite of allSelected: with 2 of 3 selected, all 3
                // become selected, the label shows 已选中3个 and the button offers 取消全选.
                for (FollowBean.ListDTO item : adapter.getData()) {
                    item.setSelected(!allSelected);
                }
                adapter.notifyDataSetChanged();
                long count = adapter.getData().stream()
                        .filter(FollowBean.ListDTO::isSelected)
                        .count();
                binding.tvSelected.setText("已选中" + count + "个");
                // The button text names the next action: 全选 after clearing, 取消全选 after selecting
                // all.
                if (allSelected) {
                    binding.tvSelectAll.setText("全选");
                } else {
                    binding.tvSelectAll.setText("取消全选");
                }
            }
        });
    }

    private void loadData() {
        // The list request sends an empty JSON body.
        JSONObject object = new JSONObject();
        postHttp(mListInterfaceName, object, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String info) {
                if (checkCode(info)) {
                    // The response's "data" field is parsed into FollowBean, and its list replaces
                    // the field wholesale.
                    dataBean = JSONUtils.json2Bean(JSONUtils.getString(info, "data", ""), FollowBean.class);
                    list = dataBean.getList();
                    // On an empty result the grid is hidden and the adapter is emptied too.
                    if (list.isEmpty()) {
                        binding.rv.setVisibility(View.INVISIBLE);
                        // Returning here means an empty first result creates no adapter, so later
                        // taps on delete only toast and select-all just returns.
                        if (adapter != null) adapter.setNewInstance(list);
                        return;
                    } else {
                        binding.rv.setVisibility(View.VISIBLE);
                    }
                    // The adapter and its click listener are created once; later loads only call
                    // setNewInstance, keeping the listener attached.
                    if (adapter == null) {
                        adapter = new DeleteAdapter(R.layout.item_delete, list);

                        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                            // A tap toggles that item's flag, redraws only its row, then recounts
                            // every selected item for the label.
                            FollowBean.ListDTO item = adapter.getData().get(position);
                            item.setSelected(!item.isSelected());
                            adapter.notifyItemChanged(position);
                            long count = adapter.getData().stream()
                                    .filter(FollowBean.ListDTO::isSelected)
                                    .count();
                            binding.tvSelected.setText("已选中" + count + "个");
                        });
                        binding.rv.setAdapter(adapter);
                    } else {
                        adapter.setNewInstance(list);
                    }


                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
