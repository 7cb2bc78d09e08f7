/*
 * Abstract binding for the recently played screen. All static inflate and bind overloads reach
 * ViewDataBinding with R.layout.fragment_recent_play. The subclass then fills the two public views
 * through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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
 * Binding for R.layout.fragment_recent_play: the recently played list and the empty_view stub
 * (layout_empty).
 */
public abstract class FragmentRecentPlayBinding extends ViewDataBinding {
  /**
   * ViewStubProxy wraps the stub and not an inflated view. Its getBinding() stays null until the
   * stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy emptyView;

  @NonNull
  public final RecyclerView recentList;

  /**
   * The subclass supplies both views after mapping them from the inflated layout. Both fields are
   * final, so they are set once and never reassigned.
   */
  protected FragmentRecentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyView, RecyclerView recentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recentList = recentList;
  }

  @NonNull
  public static FragmentRecentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentPlayBinding>inflateInternal(inflater, R.layout.fragment_recent_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentRecentPlayBinding>inflateInternal(inflater, R.layout.fragment_recent_play, null, false, component);
  }

  public static FragmentRecentPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_recent_play, because the result of ViewDataBinding.bind is
    // cast to this type.
    return (FragmentRecentPlayBinding)bind(component, view, R.layout.fragment_recent_play);
  }
}
