/*
 * Binds FollowBean.ListDTO rows to title, episode count with 集, view count formatted through
 * NumUtil and a cover loaded by Glide from the URL GlideUtil.getOssUrl builds; it also adds the
 * base adapter's load-more support.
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

public class FollowAdapter extends BaseQuickAdapter<FollowBean.ListDTO, BaseViewHolder> implements LoadMoreModule {

    public FollowAdapter(int layoutResId, List<FollowBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean.ListDTO listDTO) {
        holder.setText(R.id.tv,listDTO.getTitle())
                .setText(R.id.tv_memo,listDTO.getEpisodesQuantity()+"集")
                .setText(R.id.tv_hot,NumUtil.formatViewNum(listDTO.getViewNum(),getContext()));

        // The view's own context is passed to Glide here, while NumUtil gets the adapter's
        // getContext().
        ImageView iv = holder.getView(R.id.iv);
        GlideUtil.show(iv.getContext(),GlideUtil.getOssUrl(listDTO.getCover()),iv);
    }
}
