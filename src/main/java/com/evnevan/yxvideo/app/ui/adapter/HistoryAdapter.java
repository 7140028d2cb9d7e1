/*
 * Binds FollowBean.ListDTO rows to title, viewing progress, formatted view count and cover. The
 * progress shows the last browsed episode's sort value over the total episode count, instead of
 * the episode count the other list adapters use.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.FollowBean;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.NumUtil;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<FollowBean.ListDTO, BaseViewHolder> implements LoadMoreModule {

    public HistoryAdapter(int layoutResId, List<FollowBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean.ListDTO listDTO) {
        // A last browsed sort of 5 with 40 episodes in total shows "5集/40集".
        holder.setText(R.id.tv, listDTO.getTitle())
                .setText(R.id.tv_memo, listDTO.getLastBrowseEpisodeSort() + "集/" + listDTO.getTotalEpisodesQuantity() + "集")
                .setText(R.id.tv_hot, NumUtil.formatViewNum(listDTO.getViewNum(), getContext()));

        ImageView iv = holder.getView(R.id.iv);
        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(listDTO.getCover()), iv);
    }
}
