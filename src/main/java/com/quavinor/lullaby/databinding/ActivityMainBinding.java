/*
 * Declares the typed handles of the main screen and the static factories that inflate
 * R.layout.activity_main or bind an existing view to it. The handles cover a cover frame, a cover
 * image, a diffuse wave view, a paging view, privacyTv and two entry layouts. The inflate
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The deprecated
 * overloads pass the given component straight to ViewDataBinding.inflateInternal.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.ui.view.DiffuseWaveView;

/**
 * Binding for R.layout.activity_main: the cover with its diffuse wave, the pages and the entry
 * buttons.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clipRecordLayout;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final DiffuseWaveView diffuseWaveView;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the first three arguments reach the base class. The views are stored exactly as passed,
   * so the caller must cast each slot to the right type first.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clipRecordLayout, ImageView coverIv, FrameLayout coverLayout,
      DiffuseWaveView diffuseWaveView, TextView privacyTv, LinearLayout recordLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipRecordLayout = clipRecordLayout;
    this.coverIv = coverIv;
    this.coverLayout = coverLayout;
    this.diffuseWaveView = diffuseWaveView;
    this.privacyTv = privacyTv;
    this.recordLayout = recordLayout;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_main instead of creating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
