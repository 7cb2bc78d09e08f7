/*
 * Binds a list row that shows either a format-time text or an audio entry, chosen by the Music
 * item's item type. In the audio entry, the title falls back to the file name and the last play
 * time is formatted into contentTv. Bits 0x1, 0x2 and 0x4 of mDirtyFlags mark the item, the
 * listener and the full bind. Bits 0x8 and 0x10 are set only on the local copy inside
 * executeBindings, to pick the title source. Clicks on the audio entry layout go to the
 * OnItemClickListener with the current item.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public class ItemCreateAudioInfoBindingImpl extends ItemCreateAudioInfoBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is mapped by id, to slot 5; the root, format-time text, audio layout,
        // title and content views take slots 0 to 4.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemCreateAudioInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCreateAudioInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback4 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone redoes both the 0x5 text block and the 0x4 listener block.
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
        // Id 1 goes to setItem and id 2 to setListener; any other id returns false, and a value of
        // the wrong type fails the cast.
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
            // ORed in, so a pending listener or full-bind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.quavinor.lullaby.player.callback.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block tests 0x2; the click callback reads mListener directly.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock keeps a bit set meanwhile for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemFormatTime = null;
        long itemLastPlayTime = 0;
        java.lang.String itemItemType = null;
        boolean itemTitleJavaLangObjectNull = false;
        java.lang.String formattedLastPlayTime = null;
        boolean itemItemTypeTypeAudio = false;
        boolean itemItemTypeTypeDate = false;
        java.lang.String titleText = null;
        com.quavinor.lullaby.bean.Music item = mItem;
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, the title, format time and type stay null and the play time
                // stays 0; the lines below still run on those values.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.formatTime
                    itemFormatTime = item.getFormatTime();
                    // read item.lastPlayTime
                    itemLastPlayTime = item.getLastPlayTime();
                    // read item.itemType
                    itemItemType = item.getItemType();
                }

                // item.title == null
                itemTitleJavaLangObjectNull = (itemTitle) == (null);
                // Runs even for a null item, formatting a time of 0.
                formattedLastPlayTime = com.quavinor.common.util.TimeUtils.INSTANCE.format(itemLastPlayTime, "yyyy/MM/dd HH:mm:ss");
                // Calling equals on the literal makes a null type give false instead of throwing;
                // a type matching neither constant gives false for both checks.
                itemItemTypeTypeAudio = "type_audio".equals(itemItemType);
                itemItemTypeTypeDate = "type_date".equals(itemItemType);
                // These bits go only into the local dirtyFlags, never back into mDirtyFlags, and
                // serve only to choose the title source below.
                if(itemTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The file name is read only when the title is null.
                if (item != null) {
                    // read item.fileName
                    titleText = item.getFileName();
                }
        }
        // Example: title "Rain" sets 0x8, the file name is never read, and titleTv shows "Rain"; a
        // null title with file name "rain_01" sets 0x10 and shows "rain_01"; a null item leaves
        // both null.
        if ((dirtyFlags & 0x5L) != 0) {

                // falls back to the file name when the title is missing
                titleText = ((itemTitleJavaLangObjectNull) ? (titleText) : (itemTitle));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, formattedLastPlayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFormatTime);
            // The two types are exclusive, so at most one of the format-time text and the audio
            // layout gets true, and an unknown type gives false to both.
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.mboundView1, itemItemTypeTypeDate);
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.mboundView2, itemItemTypeTypeAudio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener goes on the audio layout in slot 2, not on the root.
            this.mboundView2.setOnClickListener(mCallback4);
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
        flag 3 (0x8L): item.title != null
        flag 4 (0x10L): item.title == null
    flag mapping end*/
}
