/*
 * Holds final, typed references to the views of the activity_record layout, plus the binding of
 * its included toolbar. It offers static inflate and bind entry points. The inflate overloads
 * create the hierarchy through ViewDataBinding.inflateInternal, and bind wraps a view that was
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.ui.view.CountTextView;
import com.quavinor.lullaby.ui.view.VoiceLineView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final EditText recordTitle;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final CountTextView timeTv;

  /**
   * The included default_toolbar layout, exposed as its own binding rather than as a view. Its
   * title and buttons are reached through this field.
   */
  @NonNull
  public final DefaultToolbarBinding toolBar;

  @NonNull
  public final VoiceLineView voiceLineView;

  /**
   * The arguments arrive positionally from the subclass in this exact order. _localFieldCount lets
   * the base class size its tracking of observed fields.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteBtn, ImageView recordIv, EditText recordTitle, ImageView saveBtn,
      CountTextView timeTv, DefaultToolbarBinding toolBar, VoiceLineView voiceLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.recordIv = recordIv;
    this.recordTitle = recordTitle;
    this.saveBtn = saveBtn;
    this.timeTv = timeTv;
    this.toolBar = toolBar;
    this.voiceLineView = voiceLineView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered. It is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be an activity_record root. The layout id selects which binding the
    // library builds for it.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
