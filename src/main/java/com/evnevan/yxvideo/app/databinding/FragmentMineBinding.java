/*
 * Gives typed access to the profile fragment layout: background and foreground images, settings
 * icon, name row and text, tab strip and view pager. Every static inflate and bind overload
 * resolves R.layout.fragment_mine through ViewDataBinding, and the shorter overloads supply
 * DataBindingUtil's default component. A concrete subclass finds the seven views and passes them
 * to the protected constructor, which stores them in final fields. Because of that, each field
 * stays tied to the same view for the binding's life.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.ui.view.tablayout.SlidingTabLayout;
import com.ruffian.library.widget.RImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RImageView ivForeground;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vp;

  /**
   * The parameters follow alphabetical field order, not the order of the views in the layout, so
   * callers must match each view to its name rather than to its position.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, RImageView ivForeground, ImageView ivSetting, RelativeLayout rlName,
      SlidingTabLayout tab, TextView tvName, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivForeground = ivForeground;
    this.ivSetting = ivSetting;
    this.rlName = rlName;
    this.tab = tab;
    this.tvName = tvName;
    this.vp = vp;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false makes this the detached form of the overload above.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an inflated fragment_mine layout, because
    // the layout id decides which binding class is built.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
