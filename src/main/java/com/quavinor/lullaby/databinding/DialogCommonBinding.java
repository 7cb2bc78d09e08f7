/*
 * Holds final, typed references to the content text and the negative and positive text views of
 * the dialog_common layout. Static overloads either inflate that layout through
 * ViewDataBinding.inflateInternal or bind a view that was already inflated from it. The forms
 * without a component argument use DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated forms that take one.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final TextView negativeTv;

  @NonNull
  public final TextView positiveTv;

  /**
   * The three text views arrive positionally, so their order must match the subclass's call.
   * _localFieldCount sizes the base class's tracking of observed fields.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogContentTv, TextView negativeTv, TextView positiveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContentTv = dialogContentTv;
    this.negativeTv = negativeTv;
    this.positiveTv = positiveTv;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the hierarchy stays
    // detached.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller places the returned root view, for example as dialog
    // content.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view should be a dialog_common root.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
