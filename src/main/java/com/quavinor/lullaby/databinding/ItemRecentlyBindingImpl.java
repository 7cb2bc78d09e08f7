/*
 * Binds a recently-played row that is either a date header or a track entry. The title falls back
 * to the file name when the title is null. The day, month and separator views depend on whether
 * the type string is "type_date". The top divider shows only for a date row whose position is not
 * 0. The item, position and listener setters set dirty bits 0x1, 0x2 and 0x4 and request a rebind.
 * executeBindings then derives extra local bits 0x10 to 0x80 from the values it reads, so the file
 * name and the position test are evaluated only when their branch needs them.
 */
package com.quavinor.lullaby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavinor.lullaby.R;

public class ItemRecentlyBindingImpl extends ItemRecentlyBinding implements com.quavinor.lullaby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // divide_line is the only view found by id, landing in slot 9. It is never written during
        // binding, and its tag is left as is.
        sViewsWithIds.put(R.id.divide_line, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public ItemRecentlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 are views with bound expressions, and 9 is the id-only divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecentlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.audioTitle.setTag(null);
        this.dayTv.setTag(null);
        this.fileSizeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.monthTv.setTag(null);
        this.musicIv.setTag(null);
        this.topDivide.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.quavinor.lullaby.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xb and 0x9 masks and is also tested alone for the
                // click listener, so this single bit reruns every branch.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setItem((com.quavinor.lullaby.bean.Music) variable);
        }
        else if (3 == variableId) {
            // The Integer cast is unboxed. A null position therefore throws NullPointerException,
            // and a non-Integer value throws ClassCastException.
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setListener((com.quavinor.lullaby.player.callback.OnItemClickListener) variable);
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
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports property id 3, the same id setVariable routes here, even though the dirty bit
        // for position is 0x2.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.quavinor.lullaby.player.callback.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Taking and clearing the bits under the lock keeps changes made during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.quavinor.lullaby.bean.Music item = mItem;
        int position = mPosition;
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;
        java.lang.String androidCoverUri = null;
        java.lang.String androidFileName = null;
        java.lang.String androidTitle = null;
        boolean androidTitleNull = false;
        boolean itemItemTypeTYPE_DATE = false;
        boolean positionNotZero = false;
        boolean topDivideVisible = false;
        java.lang.String formatFileLengthTValueUtilsINSTANCE = null;
        java.lang.String formatTValueUtilsINSTANCEAndroidLastPlayTimeDd = null;
        java.lang.String androidTitleNullAndroidTitleAndroidFileName = null;

        // Mask 0xb means item, position or full rebind. A position-only change still enters this
        // block to redo the type test, but skips the nested item reads guarded by 0x9.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                long androidFileSize = 0;
                long androidLastPlayTime = 0;

                // With a null item the title and cover stay null, while file size and play time
                // stay 0 and are still passed to the formatters.
                if (item != null) {
                    // read item.title
                    androidTitle = item.getTitle();
                    // read item.fileSize
                    androidFileSize = item.getFileSize();
                    // read item.lastPlayTime
                    androidLastPlayTime = item.getLastPlayTime();
                    // read item.coverUri
                    androidCoverUri = item.getCoverUri();
                }


                // read item.title == null
                androidTitleNull = (androidTitle) == (null);
                // read com.quavinor.common.util.FileUtils.INSTANCE.formatFileLength(item.fileSize)
                formatFileLengthTValueUtilsINSTANCE = com.quavinor.common.util.FileUtils.INSTANCE.formatFileLength(androidFileSize);
                // read com.quavinor.common.util.TimeUtils.INSTANCE.format(item.lastPlayTime, "dd")
                formatTValueUtilsINSTANCEAndroidLastPlayTimeDd = com.quavinor.common.util.TimeUtils.INSTANCE.format(androidLastPlayTime, "dd");
                // These bits exist only in the local copy. 0x20 tells a later step to read the
                // file name because the title is missing, and 0x10 lets it skip that read.
                if (androidTitleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read item.itemType == "type_date"
            itemItemTypeTYPE_DATE = "type_date".equals((item != null) ? item.getItemType() : null);
            // Bit 0x80 enables the position check only for date rows. For any other row,
            // positionNotZero stays false and is not used.
            if(itemItemTypeTYPE_DATE) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read (mPosition) != (0)
                positionNotZero = (position) != (0);
        }
        // The file name is read only when the title is null. If the item itself is null, nothing
        // is read and the shown title stays null.
        if ((dirtyFlags & 0x20L) != 0 && item != null) {
                // read item.fileName
                androidFileName = item.getFileName();
        }
        // Example: a null title with fileName "a.mp3" yields "a.mp3". A title "Song" yields "Song"
        // without the file name ever being read.
        if ((dirtyFlags & 0x9L) != 0) {
                // read (item.title) == (null) ? item.fileName : item.title
                androidTitleNullAndroidTitleAndroidFileName = (androidTitleNull) ? (androidFileName) : (androidTitle);
        }
        // Example: a date row at position 0 yields false, and the same row at position 4 yields
        // true. Any non-date row yields false whatever its position.
        if ((dirtyFlags & 0xbL) != 0) {
                // read isDate ? (mPosition) != (0) : false
                topDivideVisible = (itemItemTypeTYPE_DATE) ? (positionNotZero) : (false);
        }
        // Item-dependent writes run only on 0x9, so a position change alone leaves the texts, the
        // cover and the date-view visibility untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioTitle, androidTitleNullAndroidTitleAndroidFileName);
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.dayTv, itemItemTypeTYPE_DATE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTv, formatTValueUtilsINSTANCEAndroidLastPlayTimeDd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeTv, formatFileLengthTValueUtilsINSTANCE);
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.mboundView4, itemItemTypeTYPE_DATE);
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.monthTv, itemItemTypeTYPE_DATE);
            com.quavinor.lullaby.ui.bind.BindAdapter.bindImg(this.musicIv, androidCoverUri, 10);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind. The handler reads the listener at click time, so a
            // later setListener needs no reattachment.
            this.mboundView5.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Guarded by 0xb: this is the only view write that responds to a position change.
            com.quavinor.lullaby.ui.bind.BindAdapter.visible(this.topDivide, topDivideVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.quavinor.lullaby.bean.Music item = mItem;
        // listener
        com.quavinor.lullaby.player.callback.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (mListener) != (null);
        if (listenerJavaLangObjectNull) {




            // Forwards the current item, which may be null. Without a listener the click is
            // ignored.
            listener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): item.title != null
        flag 5 (0x20L): item.title == null
        flag 6 (0x40L): item.itemType != "type_date"
        flag 7 (0x80L): item.itemType == "type_date"
    flag mapping end*/
}
