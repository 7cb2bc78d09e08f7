/*
 * Holds final, typed references to the text view and progress bar of the common_dialog_loading
 * layout. Static overloads either inflate that layout through ViewDataBinding.inflateInternal or
 * bind a view that was already inflated from it. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms that take one.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public abstract class CommonDialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView desTv;

  @NonNull
  public final ProgressBar progressView;

  /**
   * The views arrive positionally from the subclass in this parameter order. _localFieldCount
   * sizes the base class's tracking of observed fields.
   */
  protected CommonDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desTv, ProgressBar progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTv = desTv;
    this.progressView = progressView;
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the new root view.
    return ViewDataBinding.<CommonDialogLoadingBinding>inflateInternal(inflater, R.layout.common_dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, which suits a caller that sets the root view as dialog content itself.
    return ViewDataBinding.<CommonDialogLoadingBinding>inflateInternal(inflater, R.layout.common_dialog_loading, null, false, component);
  }

  public static CommonDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds, so the view should be a
    // common_dialog_loading root.
    return (CommonDialogLoadingBinding)bind(component, view, R.layout.common_dialog_loading);
  }
}
