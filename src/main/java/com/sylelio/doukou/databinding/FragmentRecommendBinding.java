/*
 * Holds typed references to the 25 views of R.layout.fragment_recommend. They are two
 * ConvenientBanner carousels, the SwipeRefreshLayout root, a tips frame with its text, and three
 * parallel rank entries numbered 1 to 3. Each rank entry has a frame, an image, a name, a count
 * and a price. The rest are two section titles, two "more" TextViews and a RecyclerView. Every
 * inflate and bind factory produces a FragmentRecommendBindingImpl, whose constructor passes the
 * views in the parameter order declared here.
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

public abstract class FragmentRecommendBinding extends ViewDataBinding {
    /**
     * banner1 and banner2 are separate carousels. The slot map puts banner1 at slot 1 and banner2
     * at slot 24, the last slot.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner1;
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner2;
    /**
     * fl1, fl2 and fl3 contain the three rank entries. Suffix n groups fln with imgRankn,
     * tvNameRankn, tvCountRankn and tvPriceRankn, which occupy consecutive slots in the
     * implementation's map.
     */
    @NonNull
    public final android.widget.FrameLayout fl1;
    @NonNull
    public final android.widget.FrameLayout fl2;
    @NonNull
    public final android.widget.FrameLayout fl3;
    /**
     * flTips and tvTips form a pair at slots 2 and 3.
     */
    @NonNull
    public final android.widget.FrameLayout flTips;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgRank1;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgRank2;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgRank3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvNew;
    /**
     * srlMain is slot 0, the root of the layout, so it is the same view that getRoot() returns.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMain;
    @NonNull
    public final android.widget.TextView tvCountRank1;
    @NonNull
    public final android.widget.TextView tvCountRank2;
    @NonNull
    public final android.widget.TextView tvCountRank3;
    /**
     * tvMoreNew and tvMoreRank each sit right after a section title in the slot map: tv_more_rank
     * after tv_title1 and tv_more_new after tv_title2.
     */
    @NonNull
    public final android.widget.TextView tvMoreNew;
    @NonNull
    public final android.widget.TextView tvMoreRank;
    @NonNull
    public final android.widget.TextView tvNameRank1;
    @NonNull
    public final android.widget.TextView tvNameRank2;
    @NonNull
    public final android.widget.TextView tvNameRank3;
    @NonNull
    public final android.widget.TextView tvPriceRank1;
    @NonNull
    public final android.widget.TextView tvPriceRank2;
    @NonNull
    public final android.widget.TextView tvPriceRank3;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;

    /**
     * Takes the 25 views in alphabetical parameter order, while the subclass reads them from
     * numbered array slots. A new id'd view therefore needs a field, a parameter here and an
     * argument in the matching position in the subclass.
     */
    protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bigkoo.convenientbanner.ConvenientBanner banner1, com.bigkoo.convenientbanner.ConvenientBanner banner2, android.widget.FrameLayout fl1, android.widget.FrameLayout fl2, android.widget.FrameLayout fl3, android.widget.FrameLayout flTips, com.facebook.drawee.view.SimpleDraweeView imgRank1, com.facebook.drawee.view.SimpleDraweeView imgRank2, com.facebook.drawee.view.SimpleDraweeView imgRank3, androidx.recyclerview.widget.RecyclerView rcvNew, androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMain, android.widget.TextView tvCountRank1, android.widget.TextView tvCountRank2, android.widget.TextView tvCountRank3, android.widget.TextView tvMoreNew, android.widget.TextView tvMoreRank, android.widget.TextView tvNameRank1, android.widget.TextView tvNameRank2, android.widget.TextView tvNameRank3, android.widget.TextView tvPriceRank1, android.widget.TextView tvPriceRank2, android.widget.TextView tvPriceRank3, android.widget.TextView tvTips, android.widget.TextView tvTitle1, android.widget.TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.fl1 = fl1;
        this.fl2 = fl2;
        this.fl3 = fl3;
        this.flTips = flTips;
        this.imgRank1 = imgRank1;
        this.imgRank2 = imgRank2;
        this.imgRank3 = imgRank3;
        this.rcvNew = rcvNew;
        this.srlMain = srlMain;
        this.tvCountRank1 = tvCountRank1;
        this.tvCountRank2 = tvCountRank2;
        this.tvCountRank3 = tvCountRank3;
        this.tvMoreNew = tvMoreNew;
        this.tvMoreRank = tvMoreRank;
        this.tvNameRank1 = tvNameRank1;
        this.tvNameRank2 = tvNameRank2;
        this.tvNameRank3 = tvNameRank3;
        this.tvPriceRank1 = tvPriceRank1;
        this.tvPriceRank2 = tvPriceRank2;
        this.tvPriceRank3 = tvPriceRank3;
        this.tvTips = tvTips;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }
    /**
     * Pass attachToRoot true only with a non-null root. Otherwise the root, if given, only
     * supplies layout params.
     */
    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRecommendBinding)inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root comes back detached.
     */
    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRecommendBinding)inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
    }
    /**
     * Wraps an already inflated fragment_recommend view instead of inflating one. Here the view is
     * the SwipeRefreshLayout root.
     */
    public static FragmentRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is handed to the base class as an Object, so it must be a DataBindingComponent
     * or null.
     */
    @Deprecated
    public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
    }
}
