/*
 * Declares the binding type for a row of the create-audio-info list: an image, a content line and
 * a title, plus a bindable Music item and OnItemClickListener. The getters return the stored
 * fields. The setters are abstract so the implementation can also set its dirty bits and request a
 * rebind. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_create_audio_info, and bind wraps a view that is already inflated.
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
import com.quavinor.lullaby.bean.Music;
import com.quavinor.lullaby.player.callback.OnItemClickListener;

public abstract class ItemCreateAudioInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * May be null; the implementation then shows no title and hides the rows that depend on the item
   * type.
   */
  @Bindable
  protected Music mItem;

  /**
   * May be null; the implementation then ignores clicks.
   */
  @Bindable
  protected OnItemClickListener mListener;

  protected ItemCreateAudioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioIv, TextView contentTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIv = audioIv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations must also set a dirty bit and request a rebind, or the views keep the old
   * item.
   */
  public abstract void setItem(@Nullable Music Item);

  @Nullable
  public Music getItem() {
    return mItem;
  }

  /**
   * The listener is read when a click arrives, not while binding.
   */
  public abstract void setListener(@Nullable OnItemClickListener Listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCreateAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateAudioInfoBinding>inflateInternal(inflater, R.layout.item_create_audio_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateAudioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemCreateAudioInfoBinding>inflateInternal(inflater, R.layout.item_create_audio_info, null, false, component);
  }

  public static ItemCreateAudioInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateAudioInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_create_audio_info.
    return (ItemCreateAudioInfoBinding)bind(component, view, R.layout.item_create_audio_info);
  }
}
