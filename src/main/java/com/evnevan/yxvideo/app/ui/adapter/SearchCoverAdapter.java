/*
 * Binds search results into rows that use the same view ids as the recommend list. The memo line
 * shows the raw view count instead of a description, and the hot line shows that count formatted
 * by NumUtil. The cover goes through GlideUtil.getOssUrl before loading.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.NumUtil;

import java.util.List;

public class SearchCoverAdapter extends BaseQuickAdapter<FindDataBean.ListDataBean, BaseViewHolder> implements LoadMoreModule {

    public SearchCoverAdapter(int layoutResId, @Nullable List<FindDataBean.ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindDataBean.ListDataBean item) {
        // The memo line concatenates the unformatted count, so a view count of 1200 reads "1200搜索"
        // there while the hot line shows NumUtil's form of the same number.
        holder.setText(R.id.tv,item.getTitle())
                .setText(R.id.tv_memo,item.getViewNum()+"搜索")
                .setText(R.id.tv_type,item.getTags())
                .setText(R.id.tv_hot, NumUtil.formatViewNum(item.getViewNum(),getContext()));
        ImageView iv = holder.getView(R.id.iv);

        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(item.getCover()),iv);


    }
}
