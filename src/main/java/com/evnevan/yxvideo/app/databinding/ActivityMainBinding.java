/*
 * Declares typed handles for the eight id-bearing views of R.layout.activity_main, which include a
 * RecyclerView, a TabLayout and a ViewPager. The static inflate and bind methods resolve a binding
 * component and defer to ViewDataBinding with that layout id. That yields a subclass instance
 * whose protected constructor fills every final field. Code using the screen then works through
 * these fields.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnevan.yxvideo.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so a concrete subclass that maps the views is what inflate and bind actually return.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Every handle is final and assigned once from the constructor arguments.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlBlur;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The argument order here is the contract with the subclass's super call. Swapping two
   * same-typed arguments, such as rlBlur and rlStart, would compile yet bind the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnConfirm, LinearLayout ll, RelativeLayout rlBlur,
      RelativeLayout rlStart, RecyclerView rvSelect, TabLayout tabLayout, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.ll = ll;
    this.rlBlur = rlBlur;
    this.rlStart = rlStart;
    this.rvSelect = rvSelect;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the inflated
    // layout is added to root as a child.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the result is a detached view tree.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one set as an activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base creates, and the cast narrows the returned type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
