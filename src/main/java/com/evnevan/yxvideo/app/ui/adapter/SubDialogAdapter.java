/*
 * Binds episode labels for the dialog's chip list. The text is forced to black, and the background
 * switches between dialog-specific enabled and disabled drawables by the selected flag, with no
 * playing marker.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.EpisodeLabel;

import java.util.List;

public class SubDialogAdapter extends BaseQuickAdapter<EpisodeLabel, BaseViewHolder> implements LoadMoreModule {
    public SubDialogAdapter(int layoutResId, @Nullable List<EpisodeLabel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EpisodeLabel label) {
        holder.setText(R.id.tv, label.getText());
        TextView tv = holder.getView(R.id.tv);
        tv.setTextColor(Color.BLACK);
        // Setting the background in both branches keeps recycled rows from carrying a stale
        // selection.
        if (label.isSelected()) {
            tv.setBackgroundResource(R.drawable.sub_enabled_dialog_background);
        } else {
            tv.setBackgroundResource(R.drawable.sub_disabled_dialog_background);
        }
    }
}
