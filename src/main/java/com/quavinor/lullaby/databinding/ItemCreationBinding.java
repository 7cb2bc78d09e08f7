/*
 * Declares the binding type for the item_creation row: a play image and a title, plus two bindable
 * variables, a Music item and an OnPlayClickListener. The getters return the stored fields as they
 * are. The setters are abstract, left to an implementing class. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_creation, filling in DataBindingUtil's
 * default component when none is passed, and bind wraps a view that is already inflated.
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

public abstract class ItemCreationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the bound item; the annotation and a nullable setter allow null.
   */
  @Bindable
  protected Music mItem;

  /**
   * Holds the play-click target, a different listener type from the item rows above; it may be
   * null.
   */
  @Bindable
  protected OnPlayClickListener mListener;

  protected ItemCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playIv, TextView titleTv) {
    // Stores the two views from the layout once; both fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.playIv = playIv;
    this.titleTv = titleTv;
  }

  /**
   * Left abstract so an implementation can pair storing the item with scheduling a rebind.
   */
  public abstract void setItem(@Nullable Music Item);

  @Nullable
  public Music getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnPlayClickListener Listener);

  @Nullable
  public OnPlayClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCreationBinding>inflateInternal(inflater, R.layout.item_creation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemCreationBinding>inflateInternal(inflater, R.layout.item_creation, null, false, component);
  }

  public static ItemCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_creation.
    return (ItemCreationBinding)bind(component, view, R.layout.item_creation);
  }
}
