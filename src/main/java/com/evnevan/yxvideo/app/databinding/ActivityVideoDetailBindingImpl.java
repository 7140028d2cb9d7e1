/*
 * Resolves the sixteen id-bearing views of activity_video_detail in one tree walk and hands them
 * to the superclass. After that it keeps a bind cycle that only tracks a dirty flag, since the
 * layout has no variables. sViewsWithIds decides which slot each view lands in, and mapBindings
 * fills a seventeen-slot array. The private constructor casts the slots in the order the
 * superclass expects. The root is not kept in a field; its tag is cleared directly and setRootTag
 * links it to this binding.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevan.yxvideo.app.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 16 in the same order as the superclass arguments, so bindings[9] is
        // rv_episode and bindings[16] is tv_sub4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flow_introduce, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_flow, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.ll_flow, 7);
        sViewsWithIds.put(R.id.ll_play, 8);
        sViewsWithIds.put(R.id.rv_episode, 9);
        sViewsWithIds.put(R.id.rv_episode_recommend, 10);
        sViewsWithIds.put(R.id.rv_episode_sub, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_sub1, 13);
        sViewsWithIds.put(R.id.tv_sub2, 14);
        sViewsWithIds.put(R.id.tv_sub3, 15);
        sViewsWithIds.put(R.id.tv_sub4, 16);
    }

    public ActivityVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: sixteen ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget declared in the layout, or a ClassCastException is
        // thrown while the binding is built.
        super(bindingComponent, root, 0
            , (com.evnevan.yxvideo.app.ui.view.FlowLayout) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        root.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind pass is queued only after all fields and tags are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it replaces the all-ones start value
                // during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true between invalidateAll and the next executeBindings, and false
        // afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable is registered, so every change notice is declined with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
