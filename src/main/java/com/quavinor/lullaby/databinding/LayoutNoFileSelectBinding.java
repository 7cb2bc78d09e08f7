/*
 * Typed handle for the layout_no_file_select layout, which has no bound variables and exposes no
 * child views. It only offers static factories that inflate the layout or attach to an existing
 * view. Each factory without a component argument delegates to its deprecated counterpart with the
 * default component.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

public abstract class LayoutNoFileSelectBinding extends ViewDataBinding {

    /**
     * Takes no view fields because nothing in the layout is referenced by id or expression.
     */
    protected LayoutNoFileSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutNoFileSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null; it is passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNoFileSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutNoFileSelectBinding>inflateInternal(inflater, R.layout.layout_no_file_select, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutNoFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNoFileSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment, so the view is created standalone.
        return ViewDataBinding.<LayoutNoFileSelectBinding>inflateInternal(inflater, R.layout.layout_no_file_select, null, false, component);
    }
    @NonNull
    public static LayoutNoFileSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNoFileSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding resolved for that layout id is this type.
        return (LayoutNoFileSelectBinding)bind(component, view, R.layout.layout_no_file_select);
    }
}
