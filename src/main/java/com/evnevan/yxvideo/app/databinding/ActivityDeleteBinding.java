/*
 * Binding base for the delete layout. It holds final references to five views and offers static
 * inflate and bind factories. The shorter overloads fill in DataBindingUtil's default component
 * and forward to the overloads that take a component. Those call inflateInternal with
 * R.layout.activity_delete, or bind with that id, and type the result as this class.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.yxvideo.app.R;

public abstract class ActivityDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelected;

  /**
   * Each view reference is assigned once. The Impl subclass supplies them from its mapped bindings
   * array, in this parameter order.
   */
  protected ActivityDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDelete, RecyclerView rv, TextView tvComplete, TextView tvSelectAll,
      TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.rv = rv;
    this.tvComplete = tvComplete;
    this.tvSelectAll = tvSelectAll;
    this.tvSelected = tvSelected;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteBinding>inflateInternal(inflater, R.layout.activity_delete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params have no container to apply to and
   * the caller must attach the view.
   */
  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteBinding>inflateInternal(inflater, R.layout.activity_delete, null, false, component);
  }

  public static ActivityDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper requires the view's tag to be "layout/activity_delete_0". A tag from another layout
   * makes it throw IllegalArgumentException before the cast is reached.
   */
  @Deprecated
  public static ActivityDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeleteBinding)bind(component, view, R.layout.activity_delete);
  }
}
