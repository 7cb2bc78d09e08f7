/*
 * Declares the typed handle for the item_voice_small layout. It exposes the play icon and title
 * views and holds the Music item and play-click listener variables. Its static factories either
 * inflate the layout or attach to a view that already has it. Subclasses supply setItem and
 * setListener, which store the value and schedule a rebind; the getters only read the stored
 * fields.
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
import com.quavinor.lullaby.player.callback.OnPlayClickListener;

public abstract class ItemVoiceSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Current item shown by the row; written only through setItem so that the change is flagged for
   * rebinding.
   */
  @Bindable
  protected Music mItem;

  @Bindable
  protected OnPlayClickListener mListener;

  /**
   * The two view references arrive already resolved from the inflated tree; _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected ItemVoiceSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIv = playIv;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable Music item);

  @Nullable
  public Music getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnPlayClickListener listener);

  @Nullable
  public OnPlayClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemVoiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the process-wide default binding component, which may be null, and hands it to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemVoiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemVoiceSmallBinding>inflateInternal(inflater, R.layout.item_voice_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemVoiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // from a container.
    return ViewDataBinding.<ItemVoiceSmallBinding>inflateInternal(inflater, R.layout.item_voice_small, null, false, component);
  }

  @NonNull
  public static ItemVoiceSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemVoiceSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds this layout; the cast assumes the binding resolved for
    // R.layout.item_voice_small is this type.
    return (ItemVoiceSmallBinding)bind(component, view, R.layout.item_voice_small);
  }
}
