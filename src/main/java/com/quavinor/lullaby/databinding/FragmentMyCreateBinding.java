/*
 * Exposes the creation list and a ViewStubProxy for the empty_view stub of fragment_my_create,
 * plus static factories that inflate the layout or attach to an inflated view. The empty view is
 * reached only through the proxy, and its inflated view and binding appear once the stub inflates.
 * The overloads that take no component supply DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which do the inflating or the lookup.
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
 * Binding for R.layout.fragment_my_create: the creation list and the empty_view stub
 * (layout_empty).
 */
public abstract class FragmentMyCreateBinding extends ViewDataBinding {
  /**
   * The list of created items; the constructor sets it once.
   */
  @NonNull
  public final RecyclerView createRv;

  /**
   * Proxy whose getBinding stays null until the stub inflates a layout that has a binding.
   */
  @NonNull
  public final ViewStubProxy emptyView;

  /**
   * createRv comes before emptyView, and the implementation passes them in that order.
   */
  protected FragmentMyCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView createRv, ViewStubProxy emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createRv = createRv;
    this.emptyView = emptyView;
  }

  @NonNull
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyCreateBinding>inflateInternal(inflater, R.layout.fragment_my_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached.
    return ViewDataBinding.<FragmentMyCreateBinding>inflateInternal(inflater, R.layout.fragment_my_create, null, false, component);
  }

  public static FragmentMyCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_my_create.
    return (FragmentMyCreateBinding)bind(component, view, R.layout.fragment_my_create);
  }
}
