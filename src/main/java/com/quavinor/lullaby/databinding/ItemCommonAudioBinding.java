/*
 * Declares the binding type for the common audio list row: an image, a content line and a title,
 * plus two bindable variables, a Music item and an OnItemClickListener. The getters return the
 * stored fields directly. The setters are abstract so the implementation can also set its dirty
 * bits and request a rebind. Inflation and binding go through ViewDataBinding with
 * R.layout.item_common_audio, using DataBindingUtil's default component unless one is passed.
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

public abstract class ItemCommonAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * May be null; the implementation then binds a null title and a time and size of 0.
   */
  @Bindable
  protected Music mItem;

  /**
   * May be null; the implementation then ignores clicks on the row.
   */
  @Bindable
  protected OnItemClickListener mListener;

  protected ItemCommonAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioIv, TextView contentTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIv = audioIv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations must also set a dirty bit and request a rebind; writing mItem directly would
   * leave the views showing the old item.
   */
  public abstract void setItem(@Nullable Music Item);

  @Nullable
  public Music getItem() {
    return mItem;
  }

  /**
   * The listener is not used while binding; the implementation reads it when a click arrives.
   */
  public abstract void setListener(@Nullable OnItemClickListener Listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCommonAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonAudioBinding>inflateInternal(inflater, R.layout.item_common_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemCommonAudioBinding>inflateInternal(inflater, R.layout.item_common_audio, null, false, component);
  }

  public static ItemCommonAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_common_audio.
    return (ItemCommonAudioBinding)bind(component, view, R.layout.item_common_audio);
  }
}
