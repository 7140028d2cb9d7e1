/*
 * Binds HomeTabBean rows to a single text view labelled with the tab name.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.HomeTabBean;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> implements LoadMoreModule {

    public HomeTabAdapter(int layoutResId, List<HomeTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTabBean item) {
        holder.setText(R.id.tv, item.getName());
        TextView tv = holder.getView(R.id.tv);
        // The enabled state is reset from isCheck on every bind, so it always matches the item now
        // shown.
        tv.setEnabled(item.isCheck());
    }
}
