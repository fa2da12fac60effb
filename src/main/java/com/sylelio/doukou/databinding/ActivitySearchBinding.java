/*
 * Declares the typed handle for activity_search: six public final view fields, plus static
 * factories that inflate the layout or bind an existing root by layout id. The factories reach the
 * concrete subclass through inflateInternal or the base bind. That subclass then passes the six
 * views into the protected constructor, which stores them. Overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters are in alphabetical order of name, and subclasses pass
     * views by that position.
     */
    @NonNull
    public final android.widget.EditText edSearch;
    /**
     * flow is the project's own FlowLayout from com.sylelio.doukou.widget, not a platform class,
     * so its import and cast must use that package.
     */
    @NonNull
    public final com.sylelio.doukou.widget.FlowLayout flow;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView tvGoSearch;

    /**
     * Each view argument is stored as given. The two ImageView parameters sit side by side, as do
     * text and tvGoSearch, so swapping either pair of arguments in a subclass would still compile.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edSearch, com.sylelio.doukou.widget.FlowLayout flow, android.widget.ImageView imgClear, android.widget.ImageView imgDelete, android.widget.TextView text, android.widget.TextView tvGoSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.flow = flow;
        this.imgClear = imgClear;
        this.imgDelete = imgDelete;
        this.text = text;
        this.tvGoSearch = tvGoSearch;
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root, yet the binding's getRoot()
        // still returns the layout's own root view.
        return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout params.
        return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view whose layout was activity_search, since that id selects the binding
        // class the cast expects.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
