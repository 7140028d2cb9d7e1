/*
 * Supplies the concrete binding for fragment_video_player. A static table gives each view with an
 * id a slot, the public constructor has the library walk the inflated tree into an array by that
 * table, and the private constructor casts each slot and passes it to the base class. The layout
 * binds no variables and observes no fields, so the dirty flag only tracks whether a rebind was
 * requested: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevan.yxvideo.app.R;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * sub-bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its index in the bindings array; it is built once when the
     * class loads and shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices start at 1 because slot 0 holds the root layout. The 68 entries plus the root
        // give the array length of 69 used below, so adding a view to this table means raising
        // that count too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.v_click, 3);
        sViewsWithIds.put(R.id.ll_time, 4);
        sViewsWithIds.put(R.id.tv_current_time, 5);
        sViewsWithIds.put(R.id.tv_total_time, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.ll_select, 8);
        sViewsWithIds.put(R.id.tv_bottom, 9);
        sViewsWithIds.put(R.id.iv_full, 10);
        sViewsWithIds.put(R.id.iv_no_full, 11);
        sViewsWithIds.put(R.id.iv_thumbnail, 12);
        sViewsWithIds.put(R.id.ll_top, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.iv_clear, 16);
        sViewsWithIds.put(R.id.tv_clear, 17);
        sViewsWithIds.put(R.id.ll_speed, 18);
        sViewsWithIds.put(R.id.iv_speed, 19);
        sViewsWithIds.put(R.id.tv_speed, 20);
        sViewsWithIds.put(R.id.iv_more, 21);
        sViewsWithIds.put(R.id.tv_registration, 22);
        sViewsWithIds.put(R.id.ll_right, 23);
        sViewsWithIds.put(R.id.iv_follow, 24);
        sViewsWithIds.put(R.id.iv_followed, 25);
        sViewsWithIds.put(R.id.tv_follow, 26);
        sViewsWithIds.put(R.id.iv_like, 27);
        sViewsWithIds.put(R.id.iv_liked, 28);
        sViewsWithIds.put(R.id.tv_like, 29);
        sViewsWithIds.put(R.id.ll_bottom, 30);
        sViewsWithIds.put(R.id.iv_bottom, 31);
        sViewsWithIds.put(R.id.tv_name, 32);
        sViewsWithIds.put(R.id.tv_memo, 33);
        sViewsWithIds.put(R.id.blurView, 34);
        sViewsWithIds.put(R.id.ll_speed_dialog, 35);
        sViewsWithIds.put(R.id.iv_close_speed, 36);
        sViewsWithIds.put(R.id.ll_speed3, 37);
        sViewsWithIds.put(R.id.tv_speed3, 38);
        sViewsWithIds.put(R.id.iv_checked_3, 39);
        sViewsWithIds.put(R.id.ll_speed2, 40);
        sViewsWithIds.put(R.id.tv_speed2, 41);
        sViewsWithIds.put(R.id.iv_checked_2, 42);
        sViewsWithIds.put(R.id.ll_speed15, 43);
        sViewsWithIds.put(R.id.tv_speed15, 44);
        sViewsWithIds.put(R.id.iv_checked_15, 45);
        sViewsWithIds.put(R.id.ll_speed125, 46);
        sViewsWithIds.put(R.id.tv_speed125, 47);
        sViewsWithIds.put(R.id.iv_checked_125, 48);
        sViewsWithIds.put(R.id.ll_speed1, 49);
        sViewsWithIds.put(R.id.tv_speed1, 50);
        sViewsWithIds.put(R.id.iv_checked_1, 51);
        sViewsWithIds.put(R.id.ll_speed075, 52);
        sViewsWithIds.put(R.id.tv_speed075, 53);
        sViewsWithIds.put(R.id.iv_checked_075, 54);
        sViewsWithIds.put(R.id.ll_dialog, 55);
        sViewsWithIds.put(R.id.iv_close_dialog, 56);
        sViewsWithIds.put(R.id.ll_name, 57);
        sViewsWithIds.put(R.id.iv_bottom2, 58);
        sViewsWithIds.put(R.id.tv_name2, 59);
        sViewsWithIds.put(R.id.tv_memo2, 60);
        sViewsWithIds.put(R.id.btn_follow, 61);
        sViewsWithIds.put(R.id.btn_followed, 62);
        sViewsWithIds.put(R.id.tv_introduce, 63);
        sViewsWithIds.put(R.id.tv_select, 64);
        sViewsWithIds.put(R.id.tv_memo_dialog, 65);
        sViewsWithIds.put(R.id.ll_rv, 66);
        sViewsWithIds.put(R.id.rv_episode, 67);
        sViewsWithIds.put(R.id.rv_episode_sub, 68);
    }

    public FragmentVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 69 views indexed by the table. For example, the view
        // with R.id.player_view lands in bindings[1], which the private constructor then casts to
        // PlayerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Kept private so that the array always comes from mapBindings with the matching table before
     * any cast runs.
     */
    private FragmentVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says there are no observable local fields. Each following argument reads one slot
        // in the base constructor's parameter order, so a slot paired with the wrong parameter
        // fails with ClassCastException or stores a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (com.ruffian.library.widget.RImageView) bindings[31]
            , (com.ruffian.library.widget.RImageView) bindings[58]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Clears whatever tag the root layout carried, after the views have already been mapped
        // from the tree.
        this.clRoot.setTag(null);
        // Registers this binding on the root view, which is how the library later finds the
        // existing binding for that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // from construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so a caller on another thread
        // cannot interleave with executeBindings clearing it.
        synchronized(this) {
                // One bit is enough because the layout has no variables whose changes need
                // separate flags; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind lets the library schedule executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings, since only those two methods
     * change the flag after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id, since the layout declares no variables to
     * assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change because localFieldCount is 0, so no field is ever observed
     * and no rebind is triggered from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a binding pass consists only of clearing the dirty flag,
     * after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
