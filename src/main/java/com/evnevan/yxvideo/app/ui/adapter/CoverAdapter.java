/*
 * Binds a list of FindDataBean.ListDataBean items to rows showing title, tags, episode count,
 * formatted view count and cover image; LoadMoreModule adds the base adapter's load-more support.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.NumUtil;

import java.util.List;

public class CoverAdapter extends BaseQuickAdapter<FindDataBean.ListDataBean, BaseViewHolder> implements LoadMoreModule {

    public CoverAdapter(int layoutResId, List<FindDataBean.ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindDataBean.ListDataBean listDataBean) {
        // tv_memo joins tags, a space and the episode count with 集; tags "a" and 30 episodes give
        // "a 30集".
        holder.setText(R.id.tv, listDataBean.getTitle())
                .setText(R.id.tv_memo, listDataBean.getTags() + " " + listDataBean.getEpisodesQuantity() + "集")
                .setText(R.id.tv_type, listDataBean.getTags())
                .setText(R.id.tv_hot, NumUtil.formatViewNum(listDataBean.getViewNum(), getContext()));


        ImageView iv = holder.getView(R.id.iv);
        // The cover value goes through GlideUtil.getOssUrl before Glide loads it into the row's
        // image view.
        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(listDataBean.getCover()), iv);


    }

}
