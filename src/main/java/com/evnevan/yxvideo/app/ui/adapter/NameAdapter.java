package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.EpisodeLabel;

import java.util.List;

public class NameAdapter extends BaseQuickAdapter<EpisodeLabel, BaseViewHolder> implements LoadMoreModule {


    public NameAdapter(int layoutResId, List<EpisodeLabel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EpisodeLabel item) {
        // The text and state are both set on every bind.
        holder.setText(R.id.tv, item.getText());
        TextView tv = holder.getView(R.id.tv);
        // isSelected is copied into the enabled state each time, so recycled rows never keep
        // another item's state.
        tv.setEnabled(item.isSelected());
    }
}
