/*
 * Exposes the history layout's six views as public final fields: two image buttons, two text
 * views, a MagicIndicator and a ViewPager. Factory methods build the binding from that layout.
 * inflate overloads without a component add DataBindingUtil's default component and then call
 * inflateInternal with R.layout.activity_history. bind casts the binding found for a view that is
 * already inflated. The views themselves come from a concrete subclass through the protected
 * constructor.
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

public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBacks;
    @NonNull
    public final android.widget.ImageView btnRights;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator mainTab;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitles;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * Parameters follow the field order, so a subclass must pass each view in its matching
     * position. _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBacks, android.widget.ImageView btnRights, net.lucode.hackware.magicindicator.MagicIndicator mainTab, android.widget.TextView tvRight, android.widget.TextView tvTitles, androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBacks = btnBacks;
        this.btnRights = btnRights;
        this.mainTab = mainTab;
        this.tvRight = tvRight;
        this.tvTitles = tvTitles;
        this.viewpager = viewpager;
    }
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only takes its layout
        // params, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHistoryBinding)inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no layout params from its XML and is
        // not attached anywhere.
        return (ActivityHistoryBinding)inflateInternal(inflater, R.layout.activity_history, null, false, component);
    }
    public static ActivityHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_history. Otherwise the base bind finds a different
        // binding class or none, and the cast cannot hold.
        return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
    }
}
