/*
 * Holds final, typed references to the views of the activity_player layout and offers static ways
 * to get them. Each inflate overload inflates that layout through ViewDataBinding.inflateInternal.
 * Each bind overload wraps a view that was already inflated from it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms that
 * take one, so every path ends in one of two library calls.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.ui.view.BreathView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final BreathView breathView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView musicTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ImageView playMode;

  @NonNull
  public final TextView timedUpTv;

  @NonNull
  public final ImageView timingIv;

  /**
   * Receives views that were already found in the inflated hierarchy. The subclass passes them
   * positionally in this parameter order, so any reordering here must be matched there.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreathView breathView, ImageView coverImg, TextView musicTv, ImageView playIv,
      ImageView playMode, TextView timedUpTv, ImageView timingIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breathView = breathView;
    this.coverImg = coverImg;
    this.musicTv = musicTv;
    this.playIv = playIv;
    this.playMode = playMode;
    this.timedUpTv = timedUpTv;
    this.timingIv = timingIv;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which is null unless one was registered, then
    // delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the new hierarchy is
    // not added to it.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view, so the view is
    // expected to be the root of an activity_player hierarchy.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
