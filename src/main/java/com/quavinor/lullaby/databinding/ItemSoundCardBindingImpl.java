/*
 * Concrete binding for item_sound_card that shows a Music entry's title and cover image and
 * forwards play-icon taps. setItem and setListener each store their value, set their own dirty bit
 * and request a rebind. executeBindings later takes a snapshot of the bits, clears them, and
 * updates only the views whose inputs changed. A single click callback with source id 1 routes
 * taps into _internalCallbackOnClick. That method reads the current item and listener at that
 * moment, so swapping the listener needs no rebind.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.bean.Music;
import com.quavinor.lullaby.player.callback.OnPlayClickListener;

public class ItemSoundCardBindingImpl extends ItemSoundCardBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id-to-slot table is needed because every mapped view carries a bound expression.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback8;

  public ItemSoundCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the CardView root, 1 the cover ImageView, 2 the title, and 3 the play icon,
    // as the casts below show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSoundCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.playIv.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; both the item views (mask 0x5) and the click hookup (mask
        // 0x4) respond to it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids: 1 = item, 2 = listener
    if (1 == variableId) {
      setItem((com.quavinor.lullaby.bean.Music) variable);
    }
    else if (2 == variableId) {
      setListener((com.quavinor.lullaby.player.callback.OnPlayClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Music Item) {
    // Sets bit 0x1, notifies observers of property 1, and asks for a pass that refreshes the title
    // and cover.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnPlayClickListener Listener) {
    // Sets bit 0x2, but executeBindings tests only 0x5 and 0x4, so no view changes; taps still
    // reach the new listener because the callback reads mListener when it fires.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and reset happen under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String itemTitle1 = null;
        com.quavinor.lullaby.player.callback.OnPlayClickListener listener = mListener;
        com.quavinor.lullaby.bean.Music item = mItem;
        java.lang.String itemCoverUri1 = null;

        // Example: after only setItem the flags are 0x1. Since 0x1 & 0x5 = 0x1, the title and
        // cover refresh, and since 0x1 & 0x4 = 0, the click hookup is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves both strings null, so the views are set with nulls rather
                // than left untouched.
                if (item != null) {
                    // read item.title
                    itemTitle1 = item.getTitle();
                    // read item.coverUri
                    itemCoverUri1 = item.getCoverUri();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.quavinor.lullaby.ui.bind.BindAdapter.bindImg(this.mboundView1, itemCoverUri1, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh; the callback object never changes, so attaching it once
            // is enough.
            this.playIv.setOnClickListener(mCallback8);
        }
  }
  /**
   * sourceId is ignored because this binding registers just one callback.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener  != null
    boolean listenerJavaLangObjectNull = false;
    // item
    com.quavinor.lullaby.bean.Music item = mItem;
    // listener
    com.quavinor.lullaby.player.callback.OnPlayClickListener listener = mListener;

    listenerJavaLangObjectNull = (listener) != (null);
    // With no listener the tap is dropped; the item is passed as it is, even when null.
    if (listenerJavaLangObjectNull) {

        listener.onPlayClick(item);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
      flag mapping end*/
}
