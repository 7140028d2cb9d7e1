/*
 * Exposes the back icon, two text views and the VerificationCodeView of the activity_verification
 * layout as public final fields. It also provides static ways to get them, either by inflating
 * that layout or by attaching to a view that is already inflated. The forms without a component
 * pass DataBindingUtil.getDefaultComponent() to their component-taking siblings. Those end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_verification.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevan.yxvideo.app.R;
import com.jyn.vcview.VerificationCodeView;

public abstract class ActivityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReSend;

  @NonNull
  public final VerificationCodeView verificationCode;

  /**
   * The subclass resolves the views and passes them here in this fixed order. Swapping two
   * arguments of the same type, such as tvPhone and tvReSend, would still compile but would point
   * the fields at the wrong views.
   */
  protected ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvPhone, TextView tvReSend, VerificationCodeView verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvPhone = tvPhone;
    this.tvReSend = tvReSend;
    this.verificationCode = verificationCode;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves the tree detached, so the caller must place the returned
   * root.
   */
  @Deprecated
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, null, false, component);
  }

  public static ActivityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for view belongs to this layout's type.
   */
  @Deprecated
  public static ActivityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerificationBinding)bind(component, view, R.layout.activity_verification);
  }
}
