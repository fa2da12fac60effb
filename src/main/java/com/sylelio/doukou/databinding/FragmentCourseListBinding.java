/*
 * Typed access to the fragment_course_list layout, exposing a SmartRefreshLayout and a
 * RecyclerView. Instances come only through the static inflate and bind overloads, which hand
 * R.layout.fragment_course_list to the library and cast the result. The subclass fills the two
 * fields from views it finds by id.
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

public abstract class FragmentCourseListBinding extends ViewDataBinding {
    /**
     * Final and assigned once, from the constructor argument.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlList;

    /**
     * The parameter order is rcvList then srlList, and the subclass must match it when passing its
     * mapped slots.
     */
    protected FragmentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rcvList, com.scwang.smartrefresh.layout.SmartRefreshLayout srlList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvList = rcvList;
        this.srlList = srlList;
    }
    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCourseListBinding)inflateInternal(inflater, R.layout.fragment_course_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent and attachToRoot is false.
        return (FragmentCourseListBinding)inflateInternal(inflater, R.layout.fragment_course_list, null, false, component);
    }
    public static FragmentCourseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a root inflated from fragment_course_list.
        return (FragmentCourseListBinding)bind(component, view, R.layout.fragment_course_list);
    }
}
