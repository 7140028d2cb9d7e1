/*
 * Binds FollowBean.ListDTO rows that also show a selection mark. Each row shows title, progress as
 * episodes/total, formatted view count and cover, plus one of two icons chosen by the item's
 * isSelected flag.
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

public class DeleteAdapter extends BaseQuickAdapter<FollowBean.ListDTO, BaseViewHolder> implements LoadMoreModule {

    public DeleteAdapter(int layoutResId, List<FollowBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean.ListDTO listDTO) {
        // tv_memo shows "12集/40集" for 12 episodes out of a total of 40.
        holder.setText(R.id.tv, listDTO.getTitle())
                .setText(R.id.tv_memo, listDTO.getEpisodesQuantity() + "集/" + listDTO.getTotalEpisodesQuantity() + "集")
                .setText(R.id.tv_hot, NumUtil.formatViewNum(listDTO.getViewNum(), getContext()));

        ImageView iv = holder.getView(R.id.iv);
        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(listDTO.getCover()), iv);

        // Both icons are set on every bind, so exactly one shows and a recycled row never keeps
        // another item's mark.
        holder.setVisible(R.id.iv_selected, listDTO.isSelected());
        holder.setVisible(R.id.iv_no_selected, !listDTO.isSelected());
    }
}
