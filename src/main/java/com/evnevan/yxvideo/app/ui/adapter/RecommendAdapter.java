/*
 * Binds recommended video entries to list rows. Title, description, tags and a view count
 * formatted by NumUtil fill four text views, and the cover is loaded into the image view.
 * LoadMoreModule lets the list take more pages of entries.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.VideoCollection;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.NumUtil;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<VideoCollection.RecommendListDTO.ListDTO, BaseViewHolder> implements LoadMoreModule {
    public RecommendAdapter(int layoutResId, @Nullable List<VideoCollection.RecommendListDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoCollection.RecommendListDTO.ListDTO item) {
        holder.setText(R.id.tv,item.getTitle())
        .setText(R.id.tv_memo,item.getDescription())
        .setText(R.id.tv_type,item.getTags())
        .setText(R.id.tv_hot,NumUtil.formatViewNum(item.getViewNum(),getContext()));
        ImageView iv = holder.getView(R.id.iv);

        // The raw cover field is first turned into a full address by GlideUtil.getOssUrl, then
        // loaded with the image view's own context.
        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(item.getCover()),iv);


    }
}
