/*
 * Declares the view references and bindable state of the recently-played row: two divider views,
 * day and month texts, a title, a file-size text and an image. It also holds a Music item, an int
 * position and an OnItemClickListener. Implementing classes provide the setters and binding work.
 * The static inflate and bind helpers pass the item_recently layout to the library, and the
 * overloads without a component use the default one.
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

public abstract class ItemRecentlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final ImageView musicIv;

  @NonNull
  public final View topDivide;

  @Bindable
  protected Music mItem;

  /**
   * A plain int, so it reads 0 until setPosition runs. The implementing class compares it with 0
   * to decide whether the top divider shows.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Views are stored in argument order. The subclass decides which mapped slot feeds each one.
   */
  protected ItemRecentlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioTitle, TextView dayTv, View divideLine, TextView fileSizeTv, TextView monthTv,
      ImageView musicIv, View topDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTitle = audioTitle;
    this.dayTv = dayTv;
    this.divideLine = divideLine;
    this.fileSizeTv = fileSizeTv;
    this.monthTv = monthTv;
    this.musicIv = musicIv;
    this.topDivide = topDivide;
  }

  public abstract void setItem(@Nullable Music item);

  @Nullable
  public Music getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentlyBinding>inflateInternal(inflater, R.layout.item_recently, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the returned row itself.
    return ViewDataBinding.<ItemRecentlyBinding>inflateInternal(inflater, R.layout.item_recently, null, false, component);
  }

  public static ItemRecentlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentlyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for a view already inflated from item_recently.
    return (ItemRecentlyBinding)bind(component, view, R.layout.item_recently);
  }
}
