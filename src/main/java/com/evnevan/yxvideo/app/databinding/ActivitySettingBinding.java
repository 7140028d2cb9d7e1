/*
 * Holds direct references to the nine id-bearing views of the activity_setting layout. It also
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_setting. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivitySettingBindingImpl supplies the view references
 * through the protected constructor, so callers read public final fields such as swTeen or
 * tvLogout instead of calling findViewById.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevan.yxvideo.app.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final Switch swTeen;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  /**
   * Each view argument is stored unchanged in its final field, and the arguments come in
   * alphabetical field order. _localFieldCount goes to the base class; the subclass passes 0
   * because the layout observes no fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llAbout, LinearLayout llAgreement, LinearLayout llCancel,
      LinearLayout llPolicy, LinearLayout llUpdate, Switch swTeen, TextView tvLogout,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAbout = llAbout;
    this.llAgreement = llAgreement;
    this.llCancel = llCancel;
    this.llPolicy = llPolicy;
    this.llUpdate = llUpdate;
    this.swTeen = swTeen;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
  }

  /**
   * Inflates activity_setting under root and attaches it only when attachToRoot is true, using the
   * default binding component.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the component-taking form that the three-argument inflate forwards to, with the layout
   * id fixed to activity_setting.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_setting rather than inflating a new tree.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
