/*
 * Declares the views and bindable variables of the local-audio list row: an image, a content text
 * and a title text, held as final references, plus a LocalAudio item and an OnItemClickListener.
 * Implementing classes supply the setters and the rebinding work. All the static inflate and bind
 * methods hand the item_local_audio_info layout to the library, and the overloads without a
 * component argument use the default component.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.bean.LocalAudio;
import com.quavinor.lullaby.player.callback.OnItemClickListener;

public abstract class ItemLocalAudioInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected LocalAudio mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The views arrive already cast from the mapped bindings array and are stored unchanged. The
   * implementing class passes 0 for the local field count.
   */
  protected ItemLocalAudioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioIv, TextView contentTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIv = audioIv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable LocalAudio item);

  /**
   * Returns the last value passed to setItem, which may be null.
   */
  @Nullable
  public LocalAudio getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemLocalAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocalAudioInfoBinding>inflateInternal(inflater, R.layout.item_local_audio_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalAudioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached, and no parent
    // layout params are applied to its root.
    return ViewDataBinding.<ItemLocalAudioInfoBinding>inflateInternal(inflater, R.layout.item_local_audio_info, null, false, component);
  }

  public static ItemLocalAudioInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocalAudioInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // item_local_audio_info.
    return (ItemLocalAudioInfoBinding)bind(component, view, R.layout.item_local_audio_info);
  }
}
