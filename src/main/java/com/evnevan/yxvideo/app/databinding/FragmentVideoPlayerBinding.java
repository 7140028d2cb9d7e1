/*
 * Declares the typed handle for the fragment_video_player layout: one final, non-null field for
 * each view with an id that the layout exposes, plus static factories that either inflate the
 * layout or wrap a view that is already inflated. The class is abstract. The data binding library
 * builds the concrete instance, which resolves the views and passes them to the protected
 * constructor in a fixed parameter order. Callers get instances through inflate or bind rather
 * than constructing one, and then read views straight from the fields.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.yxvideo.app.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ruffian.library.widget.RImageView;

/**
 * Extends ViewDataBinding, so an instance also carries the library's rebinding state and is tied
 * to its root view. The fields here only cache view references and hold no data of their own.
 */
public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so each reference
   * stays valid for the life of this binding and points at the view inflated with it.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnFollowed;

  /**
   * In the concrete subclass this is the layout's root view, taken from slot 0 of the mapped views
   * rather than looked up through the id table.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the widget library's RImageView rather than a platform view, so callers of this field
   * and ivBottom2 get that class's API directly.
   */
  @NonNull
  public final RImageView ivBottom;

  @NonNull
  public final RImageView ivBottom2;

  @NonNull
  public final ImageView ivChecked075;

  @NonNull
  public final ImageView ivChecked1;

  @NonNull
  public final ImageView ivChecked125;

  @NonNull
  public final ImageView ivChecked15;

  @NonNull
  public final ImageView ivChecked2;

  @NonNull
  public final ImageView ivChecked3;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivCloseSpeed;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFollowed;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNoFull;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSpeed075;

  @NonNull
  public final LinearLayout llSpeed1;

  @NonNull
  public final LinearLayout llSpeed125;

  @NonNull
  public final LinearLayout llSpeed15;

  @NonNull
  public final LinearLayout llSpeed2;

  @NonNull
  public final LinearLayout llSpeed3;

  @NonNull
  public final LinearLayout llSpeedDialog;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as ExoPlayer's PlayerView; nothing in this class attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Both episode lists are plain RecyclerViews; nothing here sets adapters or layout managers on
   * them.
   */
  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvEpisodeSub;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMemo2;

  @NonNull
  public final TextView tvMemoDialog;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed075;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View vClick;

  /**
   * The parameter list mirrors the field declarations one for one and in the same order, so the
   * subclass must pass each view in exactly its position. A shifted argument of a compatible type
   * would silently land in the wrong field.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blurView, TextView btnFollow, TextView btnFollowed, ConstraintLayout clRoot,
      ImageView ivBack, RImageView ivBottom, RImageView ivBottom2, ImageView ivChecked075,
      ImageView ivChecked1, ImageView ivChecked125, ImageView ivChecked15, ImageView ivChecked2,
      ImageView ivChecked3, ImageView ivClear, ImageView ivCloseDialog, ImageView ivCloseSpeed,
      ImageView ivFollow, ImageView ivFollowed, ImageView ivFull, ImageView ivLike,
      ImageView ivLiked, ImageView ivMore, ImageView ivNoFull, ImageView ivPlay, ImageView ivSpeed,
      ImageView ivThumbnail, LinearLayout llBottom, LinearLayout llDialog, LinearLayout llName,
      LinearLayout llRight, LinearLayout llRv, LinearLayout llSelect, LinearLayout llSpeed,
      LinearLayout llSpeed075, LinearLayout llSpeed1, LinearLayout llSpeed125,
      LinearLayout llSpeed15, LinearLayout llSpeed2, LinearLayout llSpeed3,
      LinearLayout llSpeedDialog, LinearLayout llTime, LinearLayout llTop, PlayerView playerView,
      RecyclerView rvEpisode, RecyclerView rvEpisodeSub, SeekBar seekBar, TextView tvBottom,
      TextView tvClear, TextView tvCurrentTime, TextView tvFollow, TextView tvIntroduce,
      TextView tvLike, TextView tvMemo, TextView tvMemo2, TextView tvMemoDialog, TextView tvName,
      TextView tvName2, TextView tvRegistration, TextView tvSelect, TextView tvSpeed,
      TextView tvSpeed075, TextView tvSpeed1, TextView tvSpeed125, TextView tvSpeed15,
      TextView tvSpeed2, TextView tvSpeed3, TextView tvTitle, TextView tvTotalTime, View vClick) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any field is set, since Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnFollow = btnFollow;
    this.btnFollowed = btnFollowed;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivBottom2 = ivBottom2;
    this.ivChecked075 = ivChecked075;
    this.ivChecked1 = ivChecked1;
    this.ivChecked125 = ivChecked125;
    this.ivChecked15 = ivChecked15;
    this.ivChecked2 = ivChecked2;
    this.ivChecked3 = ivChecked3;
    this.ivClear = ivClear;
    this.ivCloseDialog = ivCloseDialog;
    this.ivCloseSpeed = ivCloseSpeed;
    this.ivFollow = ivFollow;
    this.ivFollowed = ivFollowed;
    this.ivFull = ivFull;
    this.ivLike = ivLike;
    this.ivLiked = ivLiked;
    this.ivMore = ivMore;
    this.ivNoFull = ivNoFull;
    this.ivPlay = ivPlay;
    this.ivSpeed = ivSpeed;
    this.ivThumbnail = ivThumbnail;
    this.llBottom = llBottom;
    this.llDialog = llDialog;
    this.llName = llName;
    this.llRight = llRight;
    this.llRv = llRv;
    this.llSelect = llSelect;
    this.llSpeed = llSpeed;
    this.llSpeed075 = llSpeed075;
    this.llSpeed1 = llSpeed1;
    this.llSpeed125 = llSpeed125;
    this.llSpeed15 = llSpeed15;
    this.llSpeed2 = llSpeed2;
    this.llSpeed3 = llSpeed3;
    this.llSpeedDialog = llSpeedDialog;
    this.llTime = llTime;
    this.llTop = llTop;
    this.playerView = playerView;
    this.rvEpisode = rvEpisode;
    this.rvEpisodeSub = rvEpisodeSub;
    this.seekBar = seekBar;
    this.tvBottom = tvBottom;
    this.tvClear = tvClear;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFollow = tvFollow;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvMemo = tvMemo;
    this.tvMemo2 = tvMemo2;
    this.tvMemoDialog = tvMemoDialog;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvRegistration = tvRegistration;
    this.tvSelect = tvSelect;
    this.tvSpeed = tvSpeed;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.vClick = vClick;
  }

  /**
   * Inflates a fresh copy of the layout under the optional parent, using the app-wide default
   * binding component; attachToRoot decides whether the new views are added to root.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_video_player and returns the binding created for
    // it. The generic type argument only fixes the return type, so the concrete object comes from
    // the library's mapping for that layout id.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated views detached, and the caller must add getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  /**
   * Wraps a view that was already inflated and inflates nothing itself; it expects a view built
   * from fragment_video_player, since the lookup is keyed on that layout id.
   */
  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class registered for the layout id and
    // builds it over the view. The cast holds because that class is a subclass of this one.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
