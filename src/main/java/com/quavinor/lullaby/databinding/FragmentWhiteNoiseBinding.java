/*
 * Gives typed access to the white-noise fragment layout, whose one exposed view is the noiseRv
 * RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_white_noise. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(), and bind wraps a view that has already been inflated.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavinor.lullaby.R;

public abstract class FragmentWhiteNoiseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noiseRv;

  /**
   * Subclasses pass in the RecyclerView found in the layout; it is stored once and, being final,
   * never reassigned.
   */
  protected FragmentWhiteNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noiseRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseRv = noiseRv;
  }

  @NonNull
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentWhiteNoiseBinding>inflateInternal(inflater, R.layout.fragment_white_noise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root has no parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentWhiteNoiseBinding>inflateInternal(inflater, R.layout.fragment_white_noise, null, false, component);
  }

  public static FragmentWhiteNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhiteNoiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_white_noise.
    return (FragmentWhiteNoiseBinding)bind(component, view, R.layout.fragment_white_noise);
  }
}
