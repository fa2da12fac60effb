/*
 * Declares the typed binding for the include_empty_view layout, which exposes no views by id
 * beyond the root held by the base class. The inflate overloads build a new tree from that layout,
 * and the bind overloads wrap an existing view. The shorter forms fill in DataBindingUtil's
 * default component before delegating to the deprecated forms that take it explicitly.
 */
package com.sylelio.doukou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public abstract class IncludeEmptyViewBinding extends ViewDataBinding {
    /**
     * Forwards the local field count unchanged; the class has no view fields to store.
     */
    protected IncludeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IncludeEmptyViewBinding)inflateInternal(inflater, R.layout.include_empty_view, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return (IncludeEmptyViewBinding)inflateInternal(inflater, R.layout.include_empty_view, null, false, component);
    }
    public static IncludeEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from include_empty_view, because the layout id selects which
        // binding is built.
        return (IncludeEmptyViewBinding)bind(component, view, R.layout.include_empty_view);
    }
}
