/*
 * Data-binding class for the activity_base layout. It exposes the included title bar's binding as
 * commonTitle and the content frame as rlRootRoot. The static inflate and bind helpers all resolve
 * to this same layout: the overloads without a component pass DataBindingUtil's default component,
 * and the ones that take a component are marked deprecated.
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

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.sylelio.doukou.databinding.IncludeTitleBinding commonTitle;
    @NonNull
    public final android.widget.FrameLayout rlRootRoot;

    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sylelio.doukou.databinding.IncludeTitleBinding commonTitle, android.widget.FrameLayout rlRootRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitle = commonTitle;
        this.rlRootRoot = rlRootRoot;
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBaseBinding)inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is returned detached, as the base screens also do when they
        // inflate through DataBindingUtil.
        return (ActivityBaseBinding)inflateInternal(inflater, R.layout.activity_base, null, false, component);
    }
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // bind wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
    }
}
