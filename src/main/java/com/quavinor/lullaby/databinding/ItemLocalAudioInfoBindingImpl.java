/*
 * Binds a local-audio list row that shows either a date line or an audio entry, chosen by the
 * item's type string. Setting the item or the listener records a dirty bit and requests a rebind.
 * executeBindings reads the item's fields once and derives two visibility booleans from the type.
 * It then writes text, visibility and the click listener only for the groups whose bits changed.
 * Clicks on the audio container come back into this class, which hands the current item to the
 * current listener.
 */
package com.quavinor.lullaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavinor.lullaby.R;

public class ItemLocalAudioInfoBindingImpl extends ItemLocalAudioInfoBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only audio_iv is found by id, landing in slot 5. executeBindings never writes to it, and
        // it is the one captured view whose tag the constructor leaves alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audio_iv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemLocalAudioInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 come from views with bound expressions, and 5 comes from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLocalAudioInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.contentTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first pass fills every view and attaches the click
        // listener to the audio container.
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
        boolean variableSet = true;
        // Id 1 routes to setItem and id 2 to setListener. Anything else returns false, and a value
        // of the wrong type fails at the cast.
        if (1 == variableId) {
            setItem((com.quavinor.lullaby.bean.LocalAudio) variable);
        }
        else if (2 == variableId) {
            setListener((com.quavinor.lullaby.player.callback.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavinor.lullaby.bean.LocalAudio Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(@Nullable com.quavinor.lullaby.player.callback.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Bit 0x2 drives no view update. The click handler reads mListener at click time, so the
        // new listener is used on the next click.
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
            // Reading and clearing under the lock means bits set by a concurrent setter survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.quavinor.lullaby.bean.LocalAudio item = mItem;
        java.lang.String itemTitle = null;
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;
        java.lang.Long itemCreateTime = null;
        java.lang.String itemType = null;
        java.lang.String itemFormatTime = null;
        java.lang.Long itemSize = null;
        boolean itemTypeAudio = false;
        boolean itemTypeDate = false;

        // Entered on an item change (0x1) or a full rebind (0x4). With a null item every field
        // stays null, and both type comparisons come out false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.formatTime
                    itemFormatTime = item.getFormatTime();
                    // read item.size
                    itemSize = item.getSize();
                    // read item.itemType
                    itemType = item.getItemType();
                }


                // read item.itemType == "type_audio"
                itemTypeAudio = "type_audio".equals(itemType);
            // read item.itemType == "type_date"
            itemTypeDate = "type_date".equals(itemType);
        }
        // Example: itemType "type_date" gives itemTypeDate true and itemTypeAudio false. The date
        // text then gets formatTime and visible(true), while the audio container gets
        // visible(false). A null or unrecognised type passes false to both.
        if ((dirtyFlags & 0x5L) != 0) {

            // contentTv is built from createTime and size together. Both are boxed Longs and stay
            // null when the item is null.
            com.quavinor.lullaby.ui.bind.BindAdapter.bindTimeText(this.contentTv, itemCreateTime, itemSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFormatTime);
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.mboundView1, itemTypeDate);
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.mboundView2, itemTypeAudio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when the full-rebind bit is set, because the handler always reads the
            // current listener and item itself.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;
        // item
        com.quavinor.lullaby.bean.LocalAudio item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (mListener) != (null);
        if (listenerJavaLangObjectNull) {




            // The item may be null here if none was set. When no listener is present, the click
            // does nothing.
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
