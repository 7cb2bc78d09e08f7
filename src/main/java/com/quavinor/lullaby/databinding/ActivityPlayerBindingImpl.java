/*
 * Concrete binding for activity_player. It locates the layout's views once and passes them to the
 * typed fields of ActivityPlayerBinding. It keeps the included default_toolbar binding as a
 * private child. The layout declares no variables or observed fields, so the dirty flag only
 * chains refreshes into the toolbar. invalidateAll marks a pass as due and schedules it,
 * executeBindings clears the flag and runs the toolbar's pending work, and hasPendingBindings and
 * setLifecycleOwner also consult or forward to the child.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quavinor.lullaby.R;
import com.quavinor.lullaby.ui.view.BreathView;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots in the bindings array: slot 0 is the root, slot 1 is the included toolbar, and
    // slots 2 to 8 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include lives under slot 0 (the root), and mapBindings stores the toolbar's binding in
    // slot 1.
    sIncludes.setIncludes(0,
        new String[] {"default_toolbar"},
        new int[] {1},
        new int[] {R.layout.default_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot. For example, R.id.play_iv maps to 5, so bindings[5] becomes playIv
    // in the constructor below.
    sViewsWithIds.put(R.id.breath_view, 2);
    sViewsWithIds.put(R.id.cover_img, 3);
    sViewsWithIds.put(R.id.timed_up_tv, 4);
    sViewsWithIds.put(R.id.play_iv, 5);
    sViewsWithIds.put(R.id.timing_iv, 6);
    sViewsWithIds.put(R.id.play_mode, 7);
    sViewsWithIds.put(R.id.music_tv, 8);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  // included default_toolbar layout
  private final DefaultToolbarBinding mboundView01;

  public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing here is observed. The casts follow the superclass
    // parameter order, not slot order.
    super(bindingComponent, root, 0
        , (BreathView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (TextView) bindings[4]
        , (ImageView) bindings[6]
        );
    // Assigned before setContainedBinding, so the child is non-null when it is linked to this
    // binding.
    this.mboundView01 = (DefaultToolbarBinding) bindings[1];
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later lookup from that view finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This uses assignment, not OR, because the one flag bit stands for the whole layout.
        mDirtyFlags = 0x1L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's own pending work also counts, because executeBindings here is what runs it.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flag is cleared before the child runs, so a change raised during this pass marks a new
    // pass instead of being lost.
    executeBindingsOn(mboundView01);
  }
}
