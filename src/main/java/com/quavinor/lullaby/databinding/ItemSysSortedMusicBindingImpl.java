/*
 * Concrete binding for item_sys_sorted_music that writes the item's name into the title above a
 * nested list. The constructor maps three slots, hands the list and the title to the parent, and
 * schedules a first pass. setItem marks bit 0x1 and requests a rebind, and executeBindings
 * refreshes the title whenever that bit or the full-refresh bit 0x4 is set. setListener only
 * stores its argument; it sets no bit and requests no pass.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.bean.SortedMusicListBean;
import com.quavinor.lullaby.player.callback.OnItemClickListener;

public class ItemSysSortedMusicBindingImpl extends ItemSysSortedMusicBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list is located by id, at slot 2; the title at slot 1 carries a bound expression
    // and is mapped without this table.
    sViewsWithIds.put(R.id.music_list, 2);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ItemSysSortedMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the NestedScrollView root, 1 the title, and 2 the list, as the casts below
    // use them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSysSortedMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    // Narrows the all-ones starting flags to 0x4 and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x5 mask, so a full refresh rewrites the title.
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
      setItem((com.quavinor.lullaby.bean.SortedMusicListBean) variable);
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
  public void setItem(@Nullable SortedMusicListBean Item) {
    // Bit 0x1 plus a rebind request makes the next pass reload the title from getItemName.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnItemClickListener Listener) {
    // Only the reference is stored: bit 0x2 is never set and no pass is requested.
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and reset happen in one locked step, so a concurrent setItem sets a fresh
        // bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        com.quavinor.lullaby.bean.SortedMusicListBean item = mItem;
        java.lang.String itemItemName = null;

        // Example: setItem gives 0x1, and 0x1 & 0x5 = 0x1, so the name is read; a null item leaves
        // it null and the title is cleared.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.itemName
                    itemItemName = item.getItemName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemItemName);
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
