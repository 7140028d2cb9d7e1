/*
 * Binds FindDataBean.ListDataBean rows for a ranked list: title, description, tags shown with
 * spaces instead of commas, cover, and a rank badge chosen from four badge views by the item's
 * position.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.util.GlideUtil;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<FindDataBean.ListDataBean, BaseViewHolder> implements LoadMoreModule {

    public RankAdapter(int layoutResId, List<FindDataBean.ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindDataBean.ListDataBean findBean) {
        // Tags "drama,love" become "drama love"; this calls replace on getTags() directly, with no
        // null check.
        holder.setText(R.id.tv, findBean.getTitle())
                .setText(R.id.tv_memo, findBean.getDescription())
                .setText(R.id.tv_type, findBean.getTags().replace(",", " "));

        // All four badges are hidden first because rows are recycled; without this a reused row
        // could keep the previous item's badge.
        holder.getView(R.id.rank1).setVisibility(View.GONE);
        holder.getView(R.id.rank2).setVisibility(View.GONE);
        holder.getView(R.id.rank3).setVisibility(View.GONE);
        holder.getView(R.id.rank4).setVisibility(View.GONE);
        // Only positions 1 to 4 show a badge; any other value leaves all four hidden.
        switch (findBean.getPos()){
            case 1:
                holder.getView(R.id.rank1).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.getView(R.id.rank2).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.getView(R.id.rank3).setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.getView(R.id.rank4).setVisibility(View.VISIBLE);
                break;
        }

        ImageView iv = holder.getView(R.id.iv);
        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(findBean.getCover()), iv);

    }
}
