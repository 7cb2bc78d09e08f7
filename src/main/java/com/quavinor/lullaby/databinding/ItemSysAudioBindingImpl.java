/*
 * Concrete binding for item_sys_audio that shows a Music entry's cover and file name and turns a
 * tap anywhere on the row into an item-click callback. The setters store their value, set a dirty
 * bit and request a rebind. executeBindings takes a snapshot of the bits, clears them, and
 * refreshes only the affected views. The root's click listener calls _internalCallbackOnClick,
 * which reads mItem and mListener at tap time rather than values captured during binding.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.bean.Music;
import com.quavinor.lullaby.player.callback.OnItemClickListener;

public class ItemSysAudioBindingImpl extends ItemSysAudioBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table: all three mapped views (root, image, text) carry bound expressions.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback6;

  public ItemSysAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the ConstraintLayout root, 1 the image, and 2 the description, matching
    // the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSysAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sysAudioDes.setTag(null);
    this.sysAudioImg.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full refresh uses bit 0x4, which falls under both the 0x5 mask for item views and the
        // 0x4 mask for the click hookup.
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
      setListener((com.quavinor.lullaby.player.callback.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Music Item) {
    // Bit 0x1 makes the next pass reload the cover and file name.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnItemClickListener Listener) {
    // Bit 0x2 matches neither 0x5 nor 0x4, so no view is rebound; the new listener is still used
    // because the click path reads mListener directly.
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
        // The snapshot and reset share one lock with the setters, so bits set during a pass
        // survive for the following one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;
        com.quavinor.lullaby.bean.Music item = mItem;
        java.lang.String itemCoverUri = null;
        java.lang.String itemFileName = null;

        // Example: invalidateAll gives 0x4, and 0x4 & 0x5 = 0x4, so item views refresh;
        // setListener alone gives 0x2, and 0x2 & 0x5 = 0, so they do not.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item both strings stay null and are still written to the views.
                if (item != null) {
                    // read item.coverUri
                    itemCoverUri = item.getCoverUri();
                    // read item.fileName
                    itemFileName = item.getFileName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole row is the click target, set only on a full refresh because the callback
            // object is fixed.
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sysAudioDes, itemFileName);
            com.quavinor.lullaby.ui.bind.BindAdapter.bindImg(this.sysAudioImg, itemCoverUri, 10);
        }
  }
  /**
   * sourceId is not checked because only one callback exists here.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener  != null
    boolean listenerJavaLangObjectNull = false;
    // item
    com.quavinor.lullaby.bean.Music item = mItem;
    // listener
    com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;

    listenerJavaLangObjectNull = (listener) != (null);
    // No listener means the tap does nothing; the current item, possibly null, is handed to
    // onItemClick.
    if (listenerJavaLangObjectNull) {

        listener.onItemClick(item);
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
