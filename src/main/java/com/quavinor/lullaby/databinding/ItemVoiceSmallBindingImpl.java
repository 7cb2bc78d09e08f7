/*
 * Binds a Music item and a play-click listener to the small voice card. Setters record a bit in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits,
 * updating only the views whose inputs changed. The play icon gets one shared click callback that
 * reads the listener and item at tap time, so changing the listener never needs a view update.
 */
package com.quavinor.lullaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVoiceSmallBindingImpl extends ItemVoiceSmallBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found only by id;
     * every bound view comes from the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemVoiceSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the layout's tagged views: 0 card root, 1 cover
        // image, 2 title, 3 play icon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVoiceSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.playIv.setTag(null);
        this.titleTv.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
        // Dirty bit 0x4 lies inside both masks tested in executeBindings, so the first pass fills
        // cover and title and also attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than 1 or 2; a non-null value of the wrong type for a
        // matched id throws ClassCastException at the cast.
        boolean variableSet = true;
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
    public void setItem(@Nullable com.quavinor.lullaby.bean.Music Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.quavinor.lullaby.player.callback.OnPlayClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings, so setting only the listener
            // updates no view.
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
            // Copying then zeroing under the lock means a setter racing with this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavinor.lullaby.bean.Music item = mItem;
        com.quavinor.lullaby.player.callback.OnPlayClickListener listener = mListener;
        String androidxDatabindingViewDataBindingSafeUnboxItemCoverUri = null;
        String itemTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves cover and title null, so both views are bound with null
                // rather than skipped: setItem(null) gives 0x1 & 0x5 != 0, then null reaches
                // bindImg and setText.
                if (item != null) {
                    // read item.coverUri
                    androidxDatabindingViewDataBindingSafeUnboxItemCoverUri = item.getCoverUri();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.quavinor.lullaby.ui.bind.BindAdapter.bindImg(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemCoverUri, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.playIv.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.quavinor.lullaby.bean.Music item = mItem;
        // listener != null
        boolean androidxDatabindingViewDataBindingSafeUnboxListener = false;
        // listener
        com.quavinor.lullaby.player.callback.OnPlayClickListener listener = mListener;


        // listener != null
        androidxDatabindingViewDataBindingSafeUnboxListener = (listener) != (null);
        // With no listener the tap is ignored; the item, possibly null, is passed as it stands at
        // tap time.
        if (androidxDatabindingViewDataBindingSafeUnboxListener) {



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
