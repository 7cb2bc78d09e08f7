/*
 * Shows a Music item's title in titleTv, passes its last play time and file size to
 * BindAdapter.bindTimeText for contentTv, and sends clicks on the root layout to the
 * OnItemClickListener. State sits in mItem, mListener and mDirtyFlags, where 0x1 marks the item,
 * 0x2 the listener and 0x4 the full bind. Setters set a bit and request a rebind; executeBindings
 * takes and clears the bits, then updates only the views those bits cover.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public class ItemCommonAudioBindingImpl extends ItemCommonAudioBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is mapped by id, to slot 3; the root, title and content views take slots
        // 0, 1 and 2.
        sViewsWithIds.put(R.id.audio_iv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemCommonAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommonAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.contentTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone redoes everything, because executeBindings tests 0x5 for the
                // texts and 0x4 for the click listener.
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
        // Id 1 goes to setItem and id 2 to setListener; any other id returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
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
    public void setItem(@Nullable com.quavinor.lullaby.bean.Music Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in rather than assigned, so a pending listener or full-bind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.quavinor.lullaby.player.callback.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so this bit updates no view; the click
            // callback reads mListener itself.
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
            // Copying and clearing under one lock means a setter running at the same time leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        long fileSize = 0;
        long itemLastPlayTime = 0;
        com.quavinor.lullaby.bean.Music item = mItem;
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;

        // Example: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so both texts
        // update; after setListener alone, 0x2 & 0x5 is 0 and the views stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the title null and both numbers 0, and those values are still
                // bound below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.fileSize
                    fileSize = item.getFileSize();
                    // read item.lastPlayTime
                    itemLastPlayTime = item.getLastPlayTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.quavinor.lullaby.ui.bind.BindAdapter.bindTimeText(this.contentTv, itemLastPlayTime, fileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        // Attached only on the full bind, since the same callback object serves for the whole life
        // of this binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.quavinor.lullaby.bean.Music item = mItem;
        // listener
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Takes the item current at click time, which may be null; with no listener the click does
        // nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
