/*
 * Gives typed access to the title TextView and the RecyclerView of the item_sorted_voice layout,
 * along with a nullable SortedMusicBean variable. Instances are obtained through the static
 * inflate and bind overloads. Each inflate overload funnels into ViewDataBinding.inflateInternal
 * with R.layout.item_sorted_voice, and each bind overload into the inherited bind lookup. A
 * subclass implements setItem and writes mItem, and getItem only reads that field back.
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
import com.quavinor.lullaby.bean.SortedMusicBean;

public abstract class ItemSortedVoiceBinding extends ViewDataBinding {

  @NonNull
  public final TextView sortedTitleTv;

  @NonNull
  public final RecyclerView voiceRv;

  /**
   * Written by the subclass's setItem and returned as-is by getItem, so it stays null until a bean
   * is supplied.
   */
  @Bindable
  protected SortedMusicBean mItem;

  /**
   * The subclass locates the two views in the inflated layout and passes them in; they are fixed
   * for the life of the binding.
   */
  protected ItemSortedVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortedTitleTv, RecyclerView voiceRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortedTitleTv = sortedTitleTv;
    this.voiceRv = voiceRv;
  }

  public abstract void setItem(@Nullable SortedMusicBean item);

  @Nullable
  public SortedMusicBean getItem() {
    return mItem;
  }

  /**
   * Uses the library's default component; with attachToRoot false the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ItemSortedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortedVoiceBinding>inflateInternal(inflater, R.layout.item_sorted_voice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, the same as passing null and false to the
   * four-argument form.
   */
  @NonNull
  public static ItemSortedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSortedVoiceBinding>inflateInternal(inflater, R.layout.item_sorted_voice, null, false, component);
  }

  /**
   * Expects a view that was inflated from R.layout.item_sorted_voice; the result of the lookup is
   * cast to this type.
   */
  public static ItemSortedVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortedVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSortedVoiceBinding)bind(component, view, R.layout.item_sorted_voice);
  }
}
