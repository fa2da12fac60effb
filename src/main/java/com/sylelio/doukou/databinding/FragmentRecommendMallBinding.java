/*
 * Holds typed references to the twelve views of R.layout.fragment_recommend_mall. They are a
 * ConvenientBanner, a SwipeRefreshLayout, four RecyclerViews and six TextViews. The TextViews pair
 * up as a title and a "more" link for each of the New, Classic and More sections. inflate builds
 * the layout and its binding, and bind wraps an existing view. Both return a
 * FragmentRecommendMallBindingImpl, which fills these fields.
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

public abstract class FragmentRecommendMallBinding extends ViewDataBinding {
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvClassic;
    /**
     * rcvMenu has no title or "more" TextView paired with it, unlike rcvNew, rcvClassic and
     * rcvMoreGoods.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMenu;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMoreGoods;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvNew;
    /**
     * srlMain is slot 0, the layout root, so it is the view that getRoot() returns.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMain;
    /**
     * Each tvModuleX title pairs with tvMoreX and the RecyclerView of the same section, for
     * example tvModuleClassic, tvMoreClassic and rcvClassic.
     */
    @NonNull
    public final android.widget.TextView tvModuleClassic;
    @NonNull
    public final android.widget.TextView tvModuleMore;
    @NonNull
    public final android.widget.TextView tvModuleNew;
    @NonNull
    public final android.widget.TextView tvMoreClassic;
    @NonNull
    public final android.widget.TextView tvMoreMore;
    @NonNull
    public final android.widget.TextView tvMoreNew;

    /**
     * The twelve views arrive in alphabetical parameter order. The subclass must pass each one
     * from its own array slot, so a new view needs a matching field, parameter and argument.
     */
    protected FragmentRecommendMallBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bigkoo.convenientbanner.ConvenientBanner banner, androidx.recyclerview.widget.RecyclerView rcvClassic, androidx.recyclerview.widget.RecyclerView rcvMenu, androidx.recyclerview.widget.RecyclerView rcvMoreGoods, androidx.recyclerview.widget.RecyclerView rcvNew, androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMain, android.widget.TextView tvModuleClassic, android.widget.TextView tvModuleMore, android.widget.TextView tvModuleNew, android.widget.TextView tvMoreClassic, android.widget.TextView tvMoreMore, android.widget.TextView tvMoreNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.rcvClassic = rcvClassic;
        this.rcvMenu = rcvMenu;
        this.rcvMoreGoods = rcvMoreGoods;
        this.rcvNew = rcvNew;
        this.srlMain = srlMain;
        this.tvModuleClassic = tvModuleClassic;
        this.tvModuleMore = tvModuleMore;
        this.tvModuleNew = tvModuleNew;
        this.tvMoreClassic = tvMoreClassic;
        this.tvMoreMore = tvMoreMore;
        this.tvMoreNew = tvMoreNew;
    }
    /**
     * With attachToRoot false, a non-null root only supplies layout params for the inflated view.
     */
    @NonNull
    public static FragmentRecommendMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecommendMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRecommendMallBinding)inflateInternal(inflater, R.layout.fragment_recommend_mall, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root.
     */
    @NonNull
    public static FragmentRecommendMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecommendMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRecommendMallBinding)inflateInternal(inflater, R.layout.fragment_recommend_mall, null, false, component);
    }
    /**
     * Wraps an already inflated fragment_recommend_mall view instead of inflating one.
     */
    public static FragmentRecommendMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is handed to the base class as an Object, so it must be a DataBindingComponent
     * or null.
     */
    @Deprecated
    public static FragmentRecommendMallBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecommendMallBinding)bind(component, view, R.layout.fragment_recommend_mall);
    }
}
