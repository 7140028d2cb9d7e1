/*
 * Binding base for the information layout. It holds final references to sixteen views, one of them
 * an RImageView from com.ruffian.library.widget, next to static inflate and bind factories for
 * R.layout.activity_information. Each factory either forwards with DataBindingUtil's default
 * component or passes its component and the layout id to ViewDataBinding.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevan.yxvideo.app.R;
import com.ruffian.library.widget.RImageView;

public abstract class ActivityInformationBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so any call specific to its class needs a cast.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as a TextView, unlike btnConfirm, which is a Button, so Button-only methods need a cast.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText et;

  /**
   * Its type comes from com.ruffian.library.widget, which must stay on the classpath for this
   * class to load.
   */
  @NonNull
  public final RImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * The sixteen view parameters follow the three base arguments in this exact order. Many share a
   * type, so a swapped pair still compiles but stores the wrong view.
   */
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blurView, Button btnConfirm, TextView btnGetCode, EditText et, RImageView iv,
      ImageView ivBack, ImageView ivClose, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3,
      LinearLayout llBottom, TextView tv86, TextView tvBottomTitle, TextView tvName,
      TextView tvPhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnConfirm = btnConfirm;
    this.btnGetCode = btnGetCode;
    this.et = et;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llBottom = llBottom;
    this.tv86 = tv86;
    this.tvBottomTitle = tvBottomTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Default-component overload, forwarding to the four-argument inflate.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root, and the explicit type argument to inflateInternal types the
   * result as this class.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant: it passes a null root with attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
  }

  public static ActivityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper first checks that the view's tag is "layout/activity_information_0", and a
   * mismatched tag throws IllegalArgumentException before the cast.
   */
  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInformationBinding)bind(component, view, R.layout.activity_information);
  }
}
