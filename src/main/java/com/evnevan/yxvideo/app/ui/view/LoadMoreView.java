/*
 * Supplies the footer that the adapter library shows under a list while it loads more rows.
 * getRootView inflates view_load_more once for each footer holder. Each state getter then picks
 * one child of that layout by id, so the library can switch between the loading, complete, end and
 * fail views.
 */
package com.evnevan.yxvideo.app.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.databinding.ViewLoadMoreBinding;

/**
 * 加载更多视图（view_load_more）
 */
public class LoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // The parent is used only to size the layout. attachToRoot is false because the
        // RecyclerView attaches item views itself.
        return ViewLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
