/*
 * Declares the typed handle for activity_goods_detail: 41 public final view fields that a subclass
 * passes into the constructor, plus static factories that inflate the layout or bind an existing
 * root. The factories never call the constructor directly. They hand the layout id to
 * inflateInternal or the base bind, which pick the concrete subclass, and that subclass supplies
 * each view cast from its mapped-view array. The overloads without a component route to the
 * component-taking ones with DataBindingUtil's default component.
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

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters both run in alphabetical order of name, from
     * bannerRecommend to tvSendAddress. A subclass matches them by position, so a new view needs a
     * field, a parameter in the matching slot and a matching cast in the subclass's super call.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner bannerRecommend;
    @NonNull
    public final android.widget.TextView barComment;
    @NonNull
    public final android.widget.TextView barDetail;
    @NonNull
    public final android.widget.TextView barGoods;
    @NonNull
    public final android.widget.TextView barRecommend;
    /**
     * Names and types do not line up by prefix. btnCollect, btnCsPhone and btnShoppingCart are
     * LinearLayouts, while btnReturn and btnShare are ImageViews, so check the declared type
     * before casting or attaching listeners.
     */
    @NonNull
    public final android.widget.LinearLayout btnCollect;
    @NonNull
    public final android.widget.LinearLayout btnCsPhone;
    @NonNull
    public final android.widget.ImageView btnReturn;
    @NonNull
    public final android.widget.ImageView btnShare;
    @NonNull
    public final android.widget.LinearLayout btnShoppingCart;
    @NonNull
    public final android.widget.TextView buyNow;
    /**
     * This is the second ConvenientBanner field, with the same type as bannerRecommend; the two
     * are separate views.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner coverBanner;
    /**
     * imgCover is a Fresco SimpleDraweeView, so its image is normally loaded through setImageURI
     * or a controller that Fresco manages.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgCover;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.TextView joinCart;
    @NonNull
    public final android.widget.LinearLayout layStar;
    @NonNull
    public final android.widget.LinearLayout llChooseCoupons;
    @NonNull
    public final android.widget.LinearLayout llChooseParams;
    @NonNull
    public final android.widget.LinearLayout llChooseServices;
    @NonNull
    public final android.widget.LinearLayout llChooseSpecs;
    @NonNull
    public final android.widget.LinearLayout llContentDetail;
    @NonNull
    public final android.widget.LinearLayout llDisPrice;
    @NonNull
    public final android.widget.LinearLayout llTitlebar;
    /**
     * This field named root is set from its own constructor parameter. It is separate from _root,
     * which backs getRoot(), and nothing here makes them the same view.
     */
    @NonNull
    public final android.widget.LinearLayout root;
    /**
     * scrollView is the androidx NestedScrollView and toolbar is the appcompat Toolbar, not the
     * platform android.widget classes, so imports and casts must use these packages.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The fifteen fields from tvBannerIndicator through tvSendAddress are all TextViews.
     */
    @NonNull
    public final android.widget.TextView tvBannerIndicator;
    @NonNull
    public final android.widget.TextView tvCommentRate;
    @NonNull
    public final android.widget.TextView tvCommentsCount;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvCouponNum;
    @NonNull
    public final android.widget.TextView tvDisprice;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPostage;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvSales;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvSeeAllComment;
    @NonNull
    public final android.widget.TextView tvSendAddress;

    /**
     * _localFieldCount is forwarded to the base class, which sizes its observed-field tracking
     * with it. Every view argument is stored as given.
     */
    protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bigkoo.convenientbanner.ConvenientBanner bannerRecommend, android.widget.TextView barComment, android.widget.TextView barDetail, android.widget.TextView barGoods, android.widget.TextView barRecommend, android.widget.LinearLayout btnCollect, android.widget.LinearLayout btnCsPhone, android.widget.ImageView btnReturn, android.widget.ImageView btnShare, android.widget.LinearLayout btnShoppingCart, android.widget.TextView buyNow, com.bigkoo.convenientbanner.ConvenientBanner coverBanner, com.facebook.drawee.view.SimpleDraweeView imgCover, android.widget.ImageView ivCollect, android.widget.TextView joinCart, android.widget.LinearLayout layStar, android.widget.LinearLayout llChooseCoupons, android.widget.LinearLayout llChooseParams, android.widget.LinearLayout llChooseServices, android.widget.LinearLayout llChooseSpecs, android.widget.LinearLayout llContentDetail, android.widget.LinearLayout llDisPrice, android.widget.LinearLayout llTitlebar, android.widget.LinearLayout root, androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvBannerIndicator, android.widget.TextView tvCommentRate, android.widget.TextView tvCommentsCount, android.widget.TextView tvContent, android.widget.TextView tvCouponNum, android.widget.TextView tvDisprice, android.widget.TextView tvGoodsName, android.widget.TextView tvInfo, android.widget.TextView tvName, android.widget.TextView tvPostage, android.widget.TextView tvPrice, android.widget.TextView tvSales, android.widget.TextView tvScore, android.widget.TextView tvSeeAllComment, android.widget.TextView tvSendAddress) {
        // Java requires super to run first, so the base binding is set up before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerRecommend = bannerRecommend;
        this.barComment = barComment;
        this.barDetail = barDetail;
        this.barGoods = barGoods;
        this.barRecommend = barRecommend;
        this.btnCollect = btnCollect;
        this.btnCsPhone = btnCsPhone;
        this.btnReturn = btnReturn;
        this.btnShare = btnShare;
        this.btnShoppingCart = btnShoppingCart;
        this.buyNow = buyNow;
        this.coverBanner = coverBanner;
        this.imgCover = imgCover;
        this.ivCollect = ivCollect;
        this.joinCart = joinCart;
        this.layStar = layStar;
        this.llChooseCoupons = llChooseCoupons;
        this.llChooseParams = llChooseParams;
        this.llChooseServices = llChooseServices;
        this.llChooseSpecs = llChooseSpecs;
        this.llContentDetail = llContentDetail;
        this.llDisPrice = llDisPrice;
        this.llTitlebar = llTitlebar;
        // Inside this constructor, root means the LinearLayout parameter, while _root is the base
        // class's root view.
        this.root = root;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvBannerIndicator = tvBannerIndicator;
        this.tvCommentRate = tvCommentRate;
        this.tvCommentsCount = tvCommentsCount;
        this.tvContent = tvContent;
        this.tvCouponNum = tvCouponNum;
        this.tvDisprice = tvDisprice;
        this.tvGoodsName = tvGoodsName;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvPostage = tvPostage;
        this.tvPrice = tvPrice;
        this.tvSales = tvSales;
        this.tvScore = tvScore;
        this.tvSeeAllComment = tvSeeAllComment;
        this.tvSendAddress = tvSendAddress;
    }
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added under root; with false, root only
        // provides layout params, or none when it is null. In either case the binding's getRoot()
        // is the layout's own root view.
        return (ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result comes back unattached and the caller must add
        // getRoot() to a view tree, for example with setContentView.
        return (ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
    }
    public static ActivityGoodsDetailBinding bind(@NonNull View view) {
        // The view must be the root of an activity_goods_detail layout; bind builds a new binding
        // over it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to an ActivityGoodsDetailBinding subclass.
        return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
    }
}
