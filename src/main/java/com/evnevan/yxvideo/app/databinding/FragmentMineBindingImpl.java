/*
 * Creates the profile fragment binding from an inflated view tree and records whether a rebind is
 * pending. The public constructor lets mapBindings scan the tree once into an array indexed by
 * sViewsWithIds. The private constructor casts each slot to its view type, passes the slots to the
 * parent and ties the binding to the root. No variables or observed fields exist, so
 * executeBindings only resets mDirtyFlags.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevan.yxvideo.app.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so the seven ids take slots 1 through 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.iv_foreground, 3);
        sViewsWithIds.put(R.id.rl_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus seven ids. For example, R.id.iv_foreground maps to slot 3,
        // and bindings[3] becomes ivForeground.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked per field, not in argument order. ivSetting is the third argument but
        // reads bindings[2], while ivForeground, the second argument, reads bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.evnevan.yxvideo.app.ui.view.tablayout.SlidingTabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, replacing the cleared tag, so
        // DataBindingUtil can find the binding from that view.
        setRootTag(root);
        // Marks a bind as pending, so hasPendingBindings is true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
