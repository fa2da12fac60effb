/*
 * Holds typed references to the views of the R.layout.fragment_message layout: a RecyclerView and
 * a TextView named isEmpty. Callers get an instance from inflate, which inflates the layout and
 * wraps it, or from bind, which wraps a view that is already inflated. Every path goes through the
 * ViewDataBinding base and ends in the FragmentMessageBindingImpl constructor, which supplies the
 * two views.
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

public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView RecyclerView;
    @NonNull
    public final android.widget.TextView isEmpty;

    /**
     * Stores the views that the concrete subclass found in the view tree. _localFieldCount is the
     * number of observed fields, and the subclass passes 0.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView RecyclerView, android.widget.TextView isEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RecyclerView = RecyclerView;
        this.isEmpty = isEmpty;
    }
    /**
     * With a non-null root and attachToRoot false, the root only supplies layout params. Pass true
     * only when the view should be added to root at once.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a container.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }
    /**
     * Wraps an existing fragment_message view instead of inflating a new one.
     */
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
