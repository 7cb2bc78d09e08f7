/*
 * Gives typed access to the RecyclerView musicList and the title TextView of
 * item_sys_sorted_music, along with a SortedMusicListBean item and an OnItemClickListener as
 * bindable variables. A subclass fills the protected fields through the abstract setters, and
 * getItem and getListener hand back those fields unchanged. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.item_sys_sorted_music. Each bind overload attaches
 * to an existing view of that layout, and the shorter forms use the default component.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.bean.SortedMusicListBean;
import com.quavinor.lullaby.player.callback.OnItemClickListener;

public abstract class ItemSysSortedMusicBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView titleTv;

  /**
   * Provides the item name shown as the title by the subclass; when null the title is set to null.
   */
  @Bindable
  protected SortedMusicListBean mItem;

  /**
   * Stored by the subclass's setListener and returned by getListener; setting it does not schedule
   * a pass.
   */
  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Takes the list and title views already found in the inflated layout by the subclass.
   */
  protected ItemSysSortedMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView musicList, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicList = musicList;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable SortedMusicListBean item);

  @Nullable
  public SortedMusicListBean getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * Default component; with attachToRoot false the parent gives layout parameters only.
   */
  @NonNull
  public static ItemSysSortedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysSortedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSysSortedMusicBinding>inflateInternal(inflater, R.layout.item_sys_sorted_music, root, attachToRoot, component);
  }

  /**
   * Same as calling the four-argument form with a null parent and false.
   */
  @NonNull
  public static ItemSysSortedMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysSortedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSysSortedMusicBinding>inflateInternal(inflater, R.layout.item_sys_sorted_music, null, false, component);
  }

  /**
   * Expects the root of an inflated R.layout.item_sys_sorted_music; the lookup result is cast to
   * this type.
   */
  public static ItemSysSortedMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSysSortedMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSysSortedMusicBinding)bind(component, view, R.layout.item_sys_sorted_music);
  }
}
