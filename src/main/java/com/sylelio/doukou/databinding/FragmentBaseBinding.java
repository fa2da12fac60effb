/*
 * Typed access to the views of the fragment_base layout: a title section held as its own
 * IncludeTitleBinding and a FrameLayout content slot. Each static factory either inflates the
 * layout or binds an existing view. All of them end in the library's inflateInternal or bind with
 * R.layout.fragment_base, and the returned object is cast to this type.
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

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.sylelio.doukou.databinding.IncludeTitleBinding commonTitle;
    @NonNull
    public final android.widget.FrameLayout flContent;

    /**
     * Receives views the subclass has already located; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sylelio.doukou.databinding.IncludeTitleBinding commonTitle, android.widget.FrameLayout flContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitle = commonTitle;
        this.flContent = flContent;
    }
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBaseBinding)inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root detached, so the caller
        // must add it to a container.
        return (FragmentBaseBinding)inflateInternal(inflater, R.layout.fragment_base, null, false, component);
    }
    public static FragmentBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_base.
        return (FragmentBaseBinding)bind(component, view, R.layout.fragment_base);
    }
}
