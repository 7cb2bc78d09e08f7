/*
 * Declares the typed handles of the audio clipping screen: playback and edit buttons, time labels,
 * a waveform with a thumbnail waveform and range selector, a stub for the empty state and the
 * included toolbar's binding. Every inflate overload funnels into ViewDataBinding.inflateInternal
 * with R.layout.activity_edit_audio. Every bind overload goes to the base lookup, so the concrete
 * class stays hidden from callers.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.ui.view.RangeSeekBar;
import com.quavinor.lullaby.ui.view.ThumbnailWaveView;
import com.quavinor.lullaby.ui.view.WaveView;

/**
 * Binding for R.layout.activity_edit_audio: the audio clipper. noFileSelect is the stub for
 * layout_no_file_select; titleTv is an EditText in the layout, typed TextView so that a String
 * can be assigned to its text.
 */
public abstract class ActivityEditAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clipBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView durationTv;

  /**
   * Wraps a ViewStub. Until the stub is inflated, getBinding() returns null and getRoot() holds
   * nothing; after inflation, getRoot() is the inflated view.
   */
  @NonNull
  public final ViewStubProxy noFileSelect;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final RangeSeekBar rangeSelector;

  @NonNull
  public final ThumbnailWaveView thumbnailWaveView;

  @NonNull
  public final TextView titleTv;

  /**
   * This is the nested binding of the included toolbar, not a View.
   */
  @NonNull
  public final DefaultToolbarBinding toolBar;

  @NonNull
  public final WaveView waveView;

  /**
   * The base receives only the component, root and local field count. The rest only fill the final
   * fields, so the caller must pass each view in this parameter order.
   */
  protected ActivityEditAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clipBtn, LinearLayout contentLayout, ImageView deleteBtn, TextView durationTv,
      ViewStubProxy noFileSelect, ImageView playBtn, TextView playTimeTv,
      RangeSeekBar rangeSelector, ThumbnailWaveView thumbnailWaveView, TextView titleTv,
      DefaultToolbarBinding toolBar, WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipBtn = clipBtn;
    this.contentLayout = contentLayout;
    this.deleteBtn = deleteBtn;
    this.durationTv = durationTv;
    this.noFileSelect = noFileSelect;
    this.playBtn = playBtn;
    this.playTimeTv = playTimeTv;
    this.rangeSelector = rangeSelector;
    this.thumbnailWaveView = thumbnailWaveView;
    this.titleTv = titleTv;
    this.toolBar = toolBar;
    this.waveView = waveView;
  }

  /**
   * With attachToRoot false, adding getRoot() to the parent is left to the caller; root still
   * supplies the layout params.
   */
  @NonNull
  public static ActivityEditAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAudioBinding>inflateInternal(inflater, R.layout.activity_edit_audio, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is created detached and without parent layout params.
   */
  @NonNull
  public static ActivityEditAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAudioBinding>inflateInternal(inflater, R.layout.activity_edit_audio, null, false, component);
  }

  /**
   * Looks up the binding of a view that was already inflated from this layout, rather than
   * inflating again.
   */
  public static ActivityEditAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditAudioBinding)bind(component, view, R.layout.activity_edit_audio);
  }
}
