/*
 * Holds the two named child views of the dialog_loading layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent() and hand off to the deprecated
 * overloads. Those overloads call inflateInternal or bind with R.layout.dialog_loading and return
 * the binding typed as this class.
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
import com.quavinor.lullaby.ui.view.SectorProgressView;

/**
 * Binding for R.layout.dialog_loading: a sector progress view and its label.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  /**
   * Text shown with the progress view; the constructor sets it once.
   */
  @NonNull
  public final TextView desTv;

  @NonNull
  public final SectorProgressView progressView;

  /**
   * The two view arguments come in a fixed order, text view before progress view, and each is
   * stored in the field of the same name.
   */
  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desTv, SectorProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTv = desTv;
    this.progressView = progressView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_loading and returns its binding; the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, so a caller that adds it later supplies
    // its own layout params.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_loading.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
