/*
 * Binding type for the fragment_clip layout with no fields of its own. It only carries the root
 * and offers static factories that inflate the layout or attach to an already inflated view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which do the work through inflateInternal or bind.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

/**
 * Binding for R.layout.fragment_clip. It has no variables and exposes no child views.
 */
public abstract class FragmentClipBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through; the implementation gives 0.
   */
  protected FragmentClipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentClipBinding>inflateInternal(inflater, R.layout.fragment_clip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentClipBinding>inflateInternal(inflater, R.layout.fragment_clip, null, false, component);
  }

  public static FragmentClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_clip.
    return (FragmentClipBinding)bind(component, view, R.layout.fragment_clip);
  }
}
