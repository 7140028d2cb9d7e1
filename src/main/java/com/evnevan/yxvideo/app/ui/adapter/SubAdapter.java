package com.evnevan.yxvideo.app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.Item3B;

import java.util.List;

/**
 * Binds Item3B rows as selectable chips; isC() marks the one drawn as active.
 */
public class SubAdapter extends BaseQuickAdapter<Item3B, BaseViewHolder> implements LoadMoreModule {

    public SubAdapter(int layoutResId, @Nullable List<Item3B> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Item3B item3B) {
        holder.setText(R.id.tv, item3B.getA());
        TextView tv = holder.getView(R.id.tv);
        // Both branches set the background and the playing marker because holders are recycled, so
        // a reused row must not keep the previous item's state.
        if (item3B.isC()) {
            tv.setBackgroundResource(R.drawable.sub_enabled_background);
            holder.setVisible(R.id.playing, true);
        } else {
            tv.setBackgroundResource(R.drawable.sub_disabled_background);
            holder.setVisible(R.id.playing, false);
        }
    }
}
