/*
 * Holds typed references to the views of R.layout.fragment_mine: a SimpleDraweeView image, a name
 * TextView and three count TextViews. inflate creates the layout and its binding together, and
 * bind attaches a binding to a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component. Each path ends in the FragmentMineBindingImpl
 * constructor, which fills these fields.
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

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cartNum;
    @NonNull
    public final android.widget.TextView collectionNum;
    @NonNull
    public final android.widget.TextView historyNum;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgUserImg;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * Parameters are in alphabetical order, not slot order. The subclass must therefore pass each
     * view from its own array slot, for example cartNum from slot 3 and imgUserImg from slot 1.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cartNum, android.widget.TextView collectionNum, android.widget.TextView historyNum, com.facebook.drawee.view.SimpleDraweeView imgUserImg, android.widget.TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartNum = cartNum;
        this.collectionNum = collectionNum;
        this.historyNum = historyNum;
        this.imgUserImg = imgUserImg;
        this.tvUserName = tvUserName;
    }
    /**
     * Pass attachToRoot true only with a non-null root. The root also supplies layout params for
     * the inflated view.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    /**
     * Returns a detached view tree, because the layout is inflated with a null root and
     * attachToRoot false.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is handed to the base class as an Object and used as the binding component, so
     * it must be a DataBindingComponent or null.
     */
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
