/*
 * Declares the typed handles of the audio import screen and the static calls that create or find
 * its binding: a tab strip, the included toolbar's own binding and a paging view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_audio_import. Each bind
 * overload looks up the binding of a view that already exists. In both cases callers get this type
 * without naming the concrete subclass.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.quavinor.lullaby.R;

/**
 * Binding for R.layout.activity_audio_import: the toolbar, the tabs and the pages.
 */
public abstract class ActivityAudioImportBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the nested binding of the included toolbar layout, not a View; the toolbar's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final DefaultToolbarBinding toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityAudioImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, DefaultToolbarBinding toolBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add getRoot()
   * to a parent itself.
   */
  @NonNull
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioImportBinding>inflateInternal(inflater, R.layout.activity_audio_import, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout params until it is attached.
   */
  @NonNull
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioImportBinding>inflateInternal(inflater, R.layout.activity_audio_import, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAudioImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioImportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioImportBinding)bind(component, view, R.layout.activity_audio_import);
  }
}
