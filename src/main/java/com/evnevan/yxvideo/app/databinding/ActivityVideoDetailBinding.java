/*
 * Gives typed access to sixteen views of the activity_video_detail layout, including three
 * RecyclerViews, a FlowLayout, an RImageView and four sub text views. It also supplies static
 * factories to inflate that layout or attach to an existing view. The component-free overloads add
 * DataBindingUtil.getDefaultComponent() and forward. All factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_video_detail. The
 * subclass resolves the views once in its constructor, so the public final fields stay fixed for
 * the binding's lifetime.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ruffian.library.widget.RImageView;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowIntroduce;

  @NonNull
  public final RImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFlow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvEpisodeRecommend;

  @NonNull
  public final RecyclerView rvEpisodeSub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub1;

  @NonNull
  public final TextView tvSub2;

  @NonNull
  public final TextView tvSub3;

  @NonNull
  public final TextView tvSub4;

  /**
   * Arguments arrive in alphabetical field order, which here matches slots 1 to 16 in the
   * subclass. The three RecyclerView arguments and the five TextView arguments sit next to each
   * other, so a reordered call would compile yet swap views.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowIntroduce, RImageView iv, ImageView ivBack, ImageView ivBg, ImageView ivFlow,
      ImageView ivMore, LinearLayout llFlow, LinearLayout llPlay, RecyclerView rvEpisode,
      RecyclerView rvEpisodeRecommend, RecyclerView rvEpisodeSub, TextView tvName, TextView tvSub1,
      TextView tvSub2, TextView tvSub3, TextView tvSub4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowIntroduce = flowIntroduce;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivFlow = ivFlow;
    this.ivMore = ivMore;
    this.llFlow = llFlow;
    this.llPlay = llPlay;
    this.rvEpisode = rvEpisode;
    this.rvEpisodeRecommend = rvEpisodeRecommend;
    this.rvEpisodeSub = rvEpisodeSub;
    this.tvName = tvName;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvSub3 = tvSub3;
    this.tvSub4 = tvSub4;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the component-taking form that the three-argument inflate forwards to, with the layout
   * id fixed to activity_video_detail.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the target of the single-argument inflate; passing a null parent and false means the
   * tree is never attached here.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used when the tree already exists; the cast assumes the binding found belongs to
   * activity_video_detail.
   */
  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
