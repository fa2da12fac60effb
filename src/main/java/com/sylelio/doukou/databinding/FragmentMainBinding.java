/*
 * Typed access to the fragment_main layout, exposing a LinearLayout, a MagicIndicator and a
 * ViewPager. Every factory resolves to inflateInternal or bind with R.layout.fragment_main and
 * casts the result to this type. The overloads without a component fill in DataBindingUtil's
 * default. The subclass passes the three views through the constructor after finding them by id.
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

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout laySearch;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator mainTab;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * The parameters go laySearch, mainTab, viewpager, and each is stored as given.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout laySearch, net.lucode.hackware.magicindicator.MagicIndicator mainTab, androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.laySearch = laySearch;
        this.mainTab = mainTab;
        this.viewpager = viewpager;
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This deprecated form takes the DataBindingComponent explicitly; the non-deprecated
        // overload above forwards here with the default.
        return (FragmentMainBinding)inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is left detached and the caller attaches it.
        return (FragmentMainBinding)inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a root view inflated from fragment_main.
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
