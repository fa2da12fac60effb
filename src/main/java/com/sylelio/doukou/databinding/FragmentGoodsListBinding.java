/*
 * Typed access to the fragment_goods_list layout, exposing a RecyclerView, a SmartRefreshLayout
 * and three TextViews. The static inflate and bind overloads pass R.layout.fragment_goods_list to
 * the library and cast what it returns. The versions without a component use DataBindingUtil's
 * default. The subclass supplies all five views through the constructor.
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

public abstract class FragmentGoodsListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlList;
    @NonNull
    public final android.widget.TextView tvPrices;
    @NonNull
    public final android.widget.TextView tvSales;
    @NonNull
    public final android.widget.TextView tvUnion;

    /**
     * The five views arrive in a fixed order: rcvList, srlList, tvPrices, tvSales, tvUnion. A
     * caller passing mapped slots must match it, because the three adjacent TextView arguments
     * would not fail a cast if they were swapped.
     */
    protected FragmentGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rcvList, com.scwang.smartrefresh.layout.SmartRefreshLayout srlList, android.widget.TextView tvPrices, android.widget.TextView tvSales, android.widget.TextView tvUnion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvList = rcvList;
        this.srlList = srlList;
        this.tvPrices = tvPrices;
        this.tvSales = tvSales;
        this.tvUnion = tvUnion;
    }
    @NonNull
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to the given parent; the parent,
        // when present, also supplies the root's layout params.
        return (FragmentGoodsListBinding)inflateInternal(inflater, R.layout.fragment_goods_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentGoodsListBinding)inflateInternal(inflater, R.layout.fragment_goods_list, null, false, component);
    }
    public static FragmentGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_goods_list.
        return (FragmentGoodsListBinding)bind(component, view, R.layout.fragment_goods_list);
    }
}
