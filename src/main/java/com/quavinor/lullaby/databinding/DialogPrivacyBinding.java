/*
 * Exposes the three text views of the dialog_privacy layout and static factories that either
 * inflate that layout or attach to a view already inflated from it. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * overloads do the inflating through inflateInternal or the lookup through bind, both with
 * R.layout.dialog_privacy.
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

/**
 * Binding for R.layout.dialog_privacy: the policy text and the two buttons.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
  /**
   * Text view that shows the dialog body.
   */
  @NonNull
  public final TextView dialogContentTv;

  /**
   * Button text on the negative side; the constructor sets it once.
   */
  @NonNull
  public final TextView negativeTv;

  /**
   * Button text on the positive side; the constructor sets it once.
   */
  @NonNull
  public final TextView positiveTv;

  /**
   * Arguments arrive in the order content, negative, positive, and each is stored in the field of
   * the same name.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogContentTv, TextView negativeTv, TextView positiveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContentTv = dialogContentTv;
    this.negativeTv = negativeTv;
    this.positiveTv = positiveTv;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves for layout params and as the parent when attachToRoot is true; otherwise the
    // inflated view is returned unattached.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, so a caller that adds it later supplies
    // its own layout params.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_privacy.
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
