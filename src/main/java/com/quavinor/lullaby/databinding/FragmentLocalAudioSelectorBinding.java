/*
 * Exposes a ViewStubProxy for the empty_view stub and the local audio RecyclerView of
 * fragment_local_audio_selector, with static factories that inflate the layout or attach to an
 * inflated view. The empty view is reached through the proxy, whose inflated view and binding
 * exist only after the stub inflates. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or
 * bind.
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
 * Binding for R.layout.fragment_local_audio_selector: the local audio list and the empty_view stub
 * (layout_empty).
 */
public abstract class FragmentLocalAudioSelectorBinding extends ViewDataBinding {
  /**
   * getBinding on this proxy stays null until the stub has inflated its layout.
   */
  @NonNull
  public final ViewStubProxy emptyView;

  /**
   * The list of local audio entries; the constructor sets it once.
   */
  @NonNull
  public final RecyclerView localAudioRv;

  /**
   * Unlike the other selector, emptyView comes first here and the list second, so the
   * implementation's argument order must follow.
   */
  protected FragmentLocalAudioSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyView, RecyclerView localAudioRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.localAudioRv = localAudioRv;
  }

  @NonNull
  public static FragmentLocalAudioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalAudioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLocalAudioSelectorBinding>inflateInternal(inflater, R.layout.fragment_local_audio_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalAudioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalAudioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no parent layout params apply.
    return ViewDataBinding.<FragmentLocalAudioSelectorBinding>inflateInternal(inflater, R.layout.fragment_local_audio_selector, null, false, component);
  }

  public static FragmentLocalAudioSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalAudioSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_local_audio_selector.
    return (FragmentLocalAudioSelectorBinding)bind(component, view, R.layout.fragment_local_audio_selector);
  }
}
