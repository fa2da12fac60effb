/*
 * Holds typed references to R.layout.fragment_mybuy: a SmartRefreshLayout, a RecyclerView and
 * includeEmpty, which is a nested binding for an included layout rather than a plain view. inflate
 * and bind both create a FragmentMybuyBindingImpl, whose constructor fills these fields. The
 * nested binding is invalidated and executed through this one.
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

public abstract class FragmentMybuyBinding extends ViewDataBinding {
    /**
     * Child binding of the included include_no_search_data_view layout. Reach the included views
     * through this object, because no field here points at them.
     */
    @NonNull
    public final com.sylelio.doukou.databinding.IncludeNoSearchDataViewBinding includeEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlList;

    /**
     * Parameters are in alphabetical order. The subclass passes includeEmpty from slot 3, rcvList
     * from slot 2 and srlList from slot 1.
     */
    protected FragmentMybuyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sylelio.doukou.databinding.IncludeNoSearchDataViewBinding includeEmpty, androidx.recyclerview.widget.RecyclerView rcvList, com.scwang.smartrefresh.layout.SmartRefreshLayout srlList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeEmpty = includeEmpty;
        this.rcvList = rcvList;
        this.srlList = srlList;
    }
    /**
     * With attachToRoot false, a non-null root only supplies layout params, and the caller adds
     * the view itself.
     */
    @NonNull
    public static FragmentMybuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMybuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMybuyBinding)inflateInternal(inflater, R.layout.fragment_mybuy, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMybuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view comes back detached.
     */
    @Deprecated
    @NonNull
    public static FragmentMybuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMybuyBinding)inflateInternal(inflater, R.layout.fragment_mybuy, null, false, component);
    }
    /**
     * Binds an already inflated fragment_mybuy view, including its included child layout, instead
     * of inflating a new one.
     */
    public static FragmentMybuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMybuyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMybuyBinding)bind(component, view, R.layout.fragment_mybuy);
    }
}
