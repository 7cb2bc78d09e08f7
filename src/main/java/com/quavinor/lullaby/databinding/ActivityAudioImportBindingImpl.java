/*
 * Builds the audio import binding from an inflated view tree and keeps the included toolbar's
 * binding in step with it. The static tables tell mapBindings where each view sits in a four-slot
 * array, and the constructor casts those slots into the fields. The toolbar is registered as local
 * field 0, so its change notices arrive in onFieldChange and set bit 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the toolbar, so one
 * rebind pass covers both layouts.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public class ActivityAudioImportBindingImpl extends ActivityAudioImportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds one include: the default_toolbar layout, whose binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"default_toolbar"},
            new int[] {1},
            new int[] {R.layout.default_toolbar});
        // Views with ids take the remaining slots, 2 and 3, which is why mapBindings is called
        // with a count of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAudioImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar uses it as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.quavinor.lullaby.databinding.DefaultToolbarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Registers the toolbar binding as local field 0 so that its changes call back into
        // onFieldChange.
        setContainedBinding(this.toolBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then stores this binding on
        // the root so bind() can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it touches toolBar. It also replaces the all-ones starting value of
        // mDirtyFlags with 0x2, so the first pass stays pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included toolbar counts as pending here too, since executeBindings
        // runs it.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.quavinor.lullaby.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is BR._all, the notice that the whole toolbar binding changed. It sets bit 0x1 and
     * returns true so the base class schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeToolBar(com.quavinor.lullaby.databinding.DefaultToolbarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
