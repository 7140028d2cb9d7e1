/*
 * Binds the item_cover layout. bind resolves five child views by id and builds the binding only
 * when every one is present; otherwise it throws with the resource name of the first one missing.
 * Both inflate methods pass their new view through bind.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.yxvideo.app.R;
import com.ruffian.library.widget.RImageView;

public final class ItemCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvType;

  private ItemCoverBinding(@NonNull LinearLayout rootView, @NonNull RImageView iv,
      @NonNull TextView tv, @NonNull TextView tvHot, @NonNull TextView tvMemo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvHot = tvHot;
    this.tvMemo = tvMemo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated item rather than the parent,
    // while parent still supplies layout parameters. A true attachToParent with a null parent then
    // throws on addView.
    View root = inflater.inflate(R.layout.item_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the first
    // one checked, starting with iv.
    missingId: {
      id = R.id.iv;
      RImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only the success path reaches this line; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCoverBinding((LinearLayout) rootView, iv, tv, tvHot, tvMemo, tvType);
    }
    // For a missing tv_type this gives com.evnevan.yxvideo.app:id/tv_type, which ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
