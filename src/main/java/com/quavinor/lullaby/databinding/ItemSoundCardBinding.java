/*
 * Gives typed access to the play ImageView and the title TextView of item_sound_card, plus two
 * bindable variables: a Music item and an OnPlayClickListener. Data and the click handler enter
 * only through the two abstract setters, which a subclass implements, and the getters return
 * whatever those setters last stored. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal with R.layout.item_sound_card. The bind overloads look up an
 * existing view of that layout, and the shorter forms fill in the default component.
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

public abstract class ItemSoundCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Supplies the title and cover the subclass shows; may be null, in which case those views
   * receive null values.
   */
  @Bindable
  protected Music mItem;

  /**
   * The subclass reads this at click time rather than at bind time, so replacing it takes effect
   * on the next tap; a null value makes taps do nothing.
   */
  @Bindable
  protected OnPlayClickListener mListener;

  /**
   * The views arrive already located by the subclass from the inflated layout and stay fixed
   * afterwards.
   */
  protected ItemSoundCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Uses the default component; with attachToRoot false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ItemSoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoundCardBinding>inflateInternal(inflater, R.layout.item_sound_card, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, matching a call to the four-argument form with null and false.
   */
  @NonNull
  public static ItemSoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSoundCardBinding>inflateInternal(inflater, R.layout.item_sound_card, null, false, component);
  }

  /**
   * The view must come from R.layout.item_sound_card; the lookup result is cast to this type.
   */
  public static ItemSoundCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoundCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSoundCardBinding)bind(component, view, R.layout.item_sound_card);
  }
}
