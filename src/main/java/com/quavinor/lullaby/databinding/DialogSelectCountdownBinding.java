/*
 * Holds final, typed references to the views of the dialog_select_countdown layout: a seek bar, a
 * switch, and four text views. Static overloads inflate that layout through
 * ViewDataBinding.inflateInternal or bind a view that was already inflated from it. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms
 * that take one, so all entry points reach one of two library calls.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public abstract class DialogSelectCountdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView maxTimeTv;

  @NonNull
  public final TextView minTimeTv;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SwitchCompat stopSwitch;

  @NonNull
  public final TextView timingTimeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass supplies the six views positionally in this order. Swapping two TextView
   * parameters would still compile but would bind the wrong views. _localFieldCount sizes the base
   * class's tracking of observed fields.
   */
  protected DialogSelectCountdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView maxTimeTv, TextView minTimeTv, AppCompatSeekBar seekBar,
      SwitchCompat stopSwitch, TextView timingTimeTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxTimeTv = maxTimeTv;
    this.minTimeTv = minTimeTv;
    this.seekBar = seekBar;
    this.stopSwitch = stopSwitch;
    this.timingTimeTv = timingTimeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogSelectCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new root view is
    // not added to it.
    return ViewDataBinding.<DialogSelectCountdownBinding>inflateInternal(inflater, R.layout.dialog_select_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view, for example inside
    // a dialog.
    return ViewDataBinding.<DialogSelectCountdownBinding>inflateInternal(inflater, R.layout.dialog_select_countdown, null, false, component);
  }

  public static DialogSelectCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view should be a
    // dialog_select_countdown root.
    return (DialogSelectCountdownBinding)bind(component, view, R.layout.dialog_select_countdown);
  }
}
