/*
 * Binds episode labels as chips in a list, showing each label's text and switching the background
 * and a playing marker by the label's selected flag.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.EpisodeLabel;

import java.util.List;

/**
 * Binds EpisodeLabel rows as selectable chips; isSelected() marks the one drawn as active.
 */
public class SubAdapter extends BaseQuickAdapter<EpisodeLabel, BaseViewHolder> implements LoadMoreModule {

    public SubAdapter(int layoutResId, @Nullable List<EpisodeLabel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EpisodeLabel label) {
        holder.setText(R.id.tv, label.getText());
        TextView tv = holder.getView(R.id.tv);
        // Both branches set the background and the marker, so a recycled row never keeps the
        // previous item's selection look.
        if (label.isSelected()) {
            tv.setBackgroundResource(R.drawable.sub_enabled_background);
            holder.setVisible(R.id.playing, true);
        } else {
            tv.setBackgroundResource(R.drawable.sub_disabled_background);
            holder.setVisible(R.id.playing, false);
        }
    }
}
