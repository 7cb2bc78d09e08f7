/*
 * Builds the clipper binding from an inflated tree. mapBindings fills a thirteen-slot array using
 * the include and id tables, and the constructor casts each slot into the field the base expects,
 * wrapping slot 2 in a ViewStubProxy. The included toolbar is local field 0, so its whole-binding
 * change notices set bit 0x1 through onFieldChange. Invalidation, pending checks and the lifecycle
 * owner also reach the toolbar. executeBindings also runs the stub's binding once the stub has
 * been inflated, so a single pass refreshes every nested layout.
 */
package com.quavinor.lullaby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public class ActivityEditAudioBindingImpl extends ActivityEditAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 is the root, whose one include, default_toolbar, fills slot
        // 1 with its binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"default_toolbar"},
            new int[] {1},
            new int[] {R.layout.default_toolbar});
        // Ids take slots 2 through 12, matching the casts in the private constructor; slot 2 is
        // the stub itself, not its later content.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_file_select, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.wave_view, 5);
        sViewsWithIds.put(R.id.play_time_tv, 6);
        sViewsWithIds.put(R.id.duration_tv, 7);
        sViewsWithIds.put(R.id.thumbnail_wave_view, 8);
        sViewsWithIds.put(R.id.range_selector, 9);
        sViewsWithIds.put(R.id.delete_btn, 10);
        sViewsWithIds.put(R.id.play_btn, 11);
        sViewsWithIds.put(R.id.clip_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: clip_btn in
        // slot 12 comes first and waveView in slot 5 comes last.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.quavinor.lullaby.ui.view.RangeSeekBar) bindings[9]
            , (com.quavinor.lullaby.ui.view.ThumbnailWaveView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.quavinor.lullaby.databinding.DefaultToolbarBinding) bindings[1]
            , (com.quavinor.lullaby.ui.view.WaveView) bindings[5]
            );
        // Gives the proxy this binding as its container, which the proxy uses when the stub is
        // later inflated and bound.
        this.noFileSelect.setContainingBinding(this);
        setContainedBinding(this.toolBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after every field is set because it reaches into toolBar. It also replaces the
        // all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks this binding's own full refresh; the toolbar is invalidated
                // separately on the next line.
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
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
     * Only fieldId 0, BR._all, counts: it sets bit 0x1 and returns true so a rebind is scheduled,
     * while other ids change nothing.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
        // The stub's binding stays null until the stub is inflated and bound, so it is skipped
        // until then.
        if (noFileSelect.getBinding() != null) {
            executeBindingsOn(noFileSelect.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
