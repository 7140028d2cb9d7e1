package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.Item3B;

import java.util.List;

public class NameAdapter extends BaseQuickAdapter<Item3B, BaseViewHolder> implements LoadMoreModule {


    public NameAdapter(int layoutResId, List<Item3B> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Item3B item) {
        // The text and state are both set on every bind.
        holder.setText(R.id.tv, item.getA());
        TextView tv = holder.getView(R.id.tv);
        // isC is copied into the enabled state each time, so recycled rows never keep another
        // item's state.
        tv.setEnabled(item.isC());
    }
}
