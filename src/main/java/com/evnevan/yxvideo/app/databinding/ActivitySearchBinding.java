/*
 * Declares typed handles for the eight id-bearing views of R.layout.activity_search, among them an
 * EditText, a FlowLayout, a RecyclerView and two TextViews, along with static factories. Each
 * factory resolves a binding component, defaulting to DataBindingUtil's, and lets ViewDataBinding
 * inflate or wrap that layout. The object returned is a subclass whose protected constructor fills
 * all eight final fields.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.ui.view.FlowLayout;

/**
 * Abstract, so instances are produced only by inflate and bind.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Each field is final and set once. The subclass supplies a cast view for every one.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSearch;

  /**
   * The parameter order is the contract with the subclass. ivBack and ivDelete share a type, so
   * swapping them would compile yet bind the wrong views.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FlowLayout flowLayout, ImageView ivBack, ImageView ivDelete,
      LinearLayout llHistory, RecyclerView rv, TextView tvLoading, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llHistory = llHistory;
    this.rv = rv;
    this.tvLoading = tvLoading;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. false only borrows root's layout parameters, and
    // root may then be null.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the view tree comes back detached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base builds the binding for this layout id, and the cast narrows its type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
