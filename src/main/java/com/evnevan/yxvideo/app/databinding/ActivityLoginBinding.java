/*
 * Declares typed handles for the fourteen id-bearing views of R.layout.activity_login, plus static
 * factories that produce them. Each factory picks a binding component, using DataBindingUtil's
 * default when none is passed. It then lets ViewDataBinding inflate the layout or wrap an existing
 * view. The returned object is a concrete subclass whose protected constructor fills the final
 * fields. Callers read those fields directly instead of searching the view tree by id.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevan.yxvideo.app.R;

/**
 * Abstract, so instances come only from inflate or bind, which return a subclass able to map this
 * layout's views.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each handle is final and set once in the constructor. The subclass casts a mapped view into
   * every one of these parameters.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCb;

  @NonNull
  public final RelativeLayout rlBlur;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPolicy1;

  /**
   * The view parameters must arrive in this exact order, matching the subclass's call.
   * _localFieldCount tells the base how many observable fields it must track.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, Button btnLogin, CheckBox cbAgree, EditText etPhone,
      ImageView ivBack, LinearLayout llAgree, LinearLayout llBottom, LinearLayout llCb,
      RelativeLayout rlBlur, TextView tvAgreement, TextView tvAgreement1, TextView tvPolicy,
      TextView tvPolicy1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llAgree = llAgree;
    this.llBottom = llBottom;
    this.llCb = llCb;
    this.rlBlur = rlBlur;
    this.tvAgreement = tvAgreement;
    this.tvAgreement1 = tvAgreement1;
    this.tvPolicy = tvPolicy;
    this.tvPolicy1 = tvPolicy1;
  }

  /**
   * Same as the four-argument form, with DataBindingUtil's global default component filled in.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout parameters, and it may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and no attachment, using the default component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's top view gets no parameters from a container and is
    // returned detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new copy.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view. The cast narrows its
    // general return type to this class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
