/*
 * Binds one row of a list of Music entries: a card whose inner image shows the cover, a title
 * text, and a play icon that forwards clicks. The item and listener setters store the value, set a
 * dirty bit under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and writes only to the views whose inputs changed. The constructor must call
 * invalidateAll after the views are captured, so that the first pass fills every view and attaches
 * the click listener.
 */
package com.quavinor.lullaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCreationBindingImpl extends ItemCreationBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public ItemCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into a four-slot array. With no includes and no
        // id-only views, slots 0 to 3 are the card, the cover image, the title and the play icon,
        // as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each captured view's tag is reset to null, and setRootTag then tags the root, so the
        // root view is linked back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.playIv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with only bit 0x4, so the first binding pass runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone satisfies every test in
                // executeBindings: the 0x4 check and the 0x5 check both include it.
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
        // Ids 1 and 2 select the item and the listener. Any other id returns false, telling the
        // caller the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException at the cast.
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

    public void setItem(@Nullable com.quavinor.lullaby.bean.Music Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(@Nullable com.quavinor.lullaby.player.callback.OnPlayClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is never tested in executeBindings. A new listener still takes effect because
        // the click handler reads mListener when the click happens.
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together under the lock. A setter that runs during
            // binding therefore sets fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String itemCoverUri = null;
        java.lang.String itemTitle = null;
        com.quavinor.lullaby.bean.Music item = mItem;
        com.quavinor.lullaby.player.callback.OnPlayClickListener listener = mListener;

        // Mask 0x5 means the item changed (0x1) or a full rebind is due (0x4). A null item leaves
        // the title and cover null, and those nulls are still written to the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.coverUri
                    itemCoverUri = item.getCoverUri();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. Item or listener changes never reattach it, since
            // the callback looks up the current listener itself.
            this.playIv.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.quavinor.lullaby.ui.bind.BindAdapter.bindImg(this.mboundView1, itemCoverUri, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.quavinor.lullaby.player.callback.OnPlayClickListener listener = mListener;
        // item
        com.quavinor.lullaby.bean.Music item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (mListener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the item current at click time, which may be null. With no listener set, the
            // click is dropped.
            listener.onPlayClick(item);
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
