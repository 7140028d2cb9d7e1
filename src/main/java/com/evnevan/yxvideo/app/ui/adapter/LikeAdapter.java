/*
 * Binds FollowBean.ListDTO rows to title, episode count behind a fixed prefix, view count
 * formatted by NumUtil and a cover that Glide loads from the URL GlideUtil.getOssUrl builds;
 * LoadMoreModule adds the base adapter's load-more support.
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

public class LikeAdapter extends BaseQuickAdapter<FollowBean.ListDTO, BaseViewHolder> implements LoadMoreModule {

    public LikeAdapter(int layoutResId, List<FollowBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean.ListDTO item) {
        // Only getEpisodesQuantity is shown here; the total episode count is not used.
        holder.setText(R.id.tv, item.getTitle())
                .setText(R.id.tv_memo, "已更新至" + item.getEpisodesQuantity() + "集")
                .setText(R.id.tv_hot, NumUtil.formatViewNum(item.getViewNum(), getContext()));

        ImageView iv = holder.getView(R.id.iv);
        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(item.getCover()), iv);

    }
}
