/*
 * Exposes the created-audio RecyclerView and a ViewStubProxy for the empty_view stub of
 * fragment_create_selector, plus static factories to inflate that layout or attach to an inflated
 * view. Because emptyView wraps a stub, its real view exists only after the stub is inflated, and
 * until then callers work through the proxy. The factories that take no component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.quavinor.lullaby.R;

/**
 * Binding for R.layout.fragment_create_selector: the created audio list and the empty_view stub
 * (layout_empty).
 */
public abstract class FragmentCreateSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView createAudioRv;

  /**
   * Proxy around the stub; its getBinding stays null until the stub inflates a layout that has a
   * binding.
   */
  @NonNull
  public final ViewStubProxy emptyView;

  /**
   * createAudioRv comes before emptyView, so the implementation must pass them in that order.
   */
  protected FragmentCreateSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView createAudioRv, ViewStubProxy emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAudioRv = createAudioRv;
    this.emptyView = emptyView;
  }

  @NonNull
  public static FragmentCreateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCreateSelectorBinding>inflateInternal(inflater, R.layout.fragment_create_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached.
    return ViewDataBinding.<FragmentCreateSelectorBinding>inflateInternal(inflater, R.layout.fragment_create_selector, null, false, component);
  }

  public static FragmentCreateSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_create_selector.
    return (FragmentCreateSelectorBinding)bind(component, view, R.layout.fragment_create_selector);
  }
}
