/*
 * Concrete binding for activity_record. It finds the layout's views, hands them to
 * ActivityRecordBinding in the order that class expects, and links the included toolbar binding as
 * a contained child. invalidateAll sets flag bit 0x2 and invalidates the toolbar. A change report
 * for the toolbar ORs in bit 0x1. executeBindings clears all bits and runs the toolbar's pending
 * work, and hasPendingBindings and setLifecycleOwner also consult or forward to the toolbar.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.ui.view.CountTextView;
import com.quavinor.lullaby.ui.view.VoiceLineView;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: slot 0 is the root LinearLayout, slot 1 is the toolbar include, and slots 2 to
    // 7 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"default_toolbar"},
        new int[] {1},
        new int[] {R.layout.default_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.record_title, 2);
    sViewsWithIds.put(R.id.voice_line_view, 3);
    sViewsWithIds.put(R.id.time_tv, 4);
    sViewsWithIds.put(R.id.save_btn, 5);
    sViewsWithIds.put(R.id.record_iv, 6);
    // For example, R.id.delete_btn maps to 7, so bindings[7] becomes the first superclass
    // argument, deleteBtn.
    sViewsWithIds.put(R.id.delete_btn, 7);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, numbered 0, which onFieldChange treats as the toolbar.
    super(bindingComponent, root, 1
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (EditText) bindings[2]
        , (ImageView) bindings[5]
        , (CountTextView) bindings[4]
        , (DefaultToolbarBinding) bindings[1]
        , (VoiceLineView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This must follow the super call, because that call is what assigns toolBar. Linking the
    // child routes its rebind requests through this binding.
    setContainedBinding(this.toolBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Worked example: after this call the flags are 0x2. A toolbar report then ORs in 0x1,
        // giving 0x3, and executeBindings resets them to 0.
        mDirtyFlags = 0x2L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's own pending work counts, because executeBindings here is what runs it.
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout follows the same lifecycle as this one.
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is handled. Any other id returns false, so no rebind
    // follows.
    switch (localFieldId) {
      case 0 :
        return onChangeToolBar((DefaultToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolBar(DefaultToolbarBinding ToolBar, int fieldId) {
    switch (fieldId) {
      // 0 means every property of the included binding changed
      case 0: {
        // OR keeps a 0x2 bit that invalidateAll already set. Returning true tells the base class
        // that a rebind is needed.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the child runs, so a change raised during the pass schedules a fresh one.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolBar);
  }

  /* flag mapping
      flag 0 (0x1L): toolBar
      flag 1 (0x2L): null
    flag mapping end*/
}
