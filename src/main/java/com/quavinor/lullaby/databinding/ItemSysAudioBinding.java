/*
 * Gives typed access to the description TextView and the ImageView of item_sys_audio, plus a Music
 * item and an OnItemClickListener as bindable variables. A subclass implements the abstract
 * setItem and setListener and writes the protected fields, and the getters return those fields
 * unchanged. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_sys_audio. The bind overloads attach to a view of that layout, and the shorter
 * forms supply the default component.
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

public abstract class ItemSysAudioBinding extends ViewDataBinding {

  @NonNull
  public final TextView sysAudioDes;

  @NonNull
  public final ImageView sysAudioImg;

  /**
   * Source of the cover image and file name shown by the subclass; null leaves both views set to
   * null values.
   */
  @Bindable
  protected Music mItem;

  /**
   * The subclass reads this only when a tap happens, so it may be replaced at any time; null means
   * taps are ignored.
   */
  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Receives views the subclass has already located in the inflated layout; they never change
   * afterwards.
   */
  protected ItemSysAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sysAudioDes, ImageView sysAudioImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sysAudioDes = sysAudioDes;
    this.sysAudioImg = sysAudioImg;
  }

  public abstract void setItem(@Nullable Music item);

  @Nullable
  public Music getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * Default component; attachToRoot false means the parent contributes layout parameters but does
   * not receive the view.
   */
  @NonNull
  public static ItemSysAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSysAudioBinding>inflateInternal(inflater, R.layout.item_sys_audio, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent and false to the four-argument form.
   */
  @NonNull
  public static ItemSysAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSysAudioBinding>inflateInternal(inflater, R.layout.item_sys_audio, null, false, component);
  }

  /**
   * The view has to be the root of an inflated R.layout.item_sys_audio; the lookup result is cast
   * to this type.
   */
  public static ItemSysAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSysAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSysAudioBinding)bind(component, view, R.layout.item_sys_audio);
  }
}
