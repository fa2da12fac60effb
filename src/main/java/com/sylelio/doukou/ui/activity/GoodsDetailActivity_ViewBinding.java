/*
 * Binds GoodsDetailActivity's view fields to views found under a root view and routes their clicks
 * back into the activity. The header's return, tab-bar and share views call onViewClicked, and the
 * bottom bar's phone, cart, collect, join-cart and buy-now views call onBottomClicked. Each
 * clickable view is also kept in a private field, so that unbind can later detach its listener.
 * The constructor must run once after the layout exists, and unbind must run at most once after
 * it, because a second unbind throws.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sylelio.doukou.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which is non-null from construction until unbind; unbind uses null here as
   * its "already cleared" marker.
   */
  private GoodsDetailActivity target;

  /**
   * Holds the return-button view only so that unbind can remove its click listener; the ten
   * view7f… fields below play the same role for the other clickable views.
   */
  private View view7f08006e;

  private View view7f080049;

  private View view7f080045;

  private View view7f08004a;

  private View view7f080048;

  private View view7f080072;

  private View view7f080065;

  private View view7f080073;

  private View view7f08005f;

  private View view7f08017e;

  private View view7f080077;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source and writes it straight into the activity's fields, so those
   * fields must be visible to this class and must not be final.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // Butter Knife's required lookup throws if the id is absent or the view is not a
    // ConvenientBanner; the quoted text only names the field in that error message.
    target.mCoverBanner = Utils.findRequiredViewAsType(source, R.id.cover_banner, "field 'mCoverBanner'", ConvenientBanner.class);
    target.mTvBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_banner_indicator, "field 'mTvBannerIndicator'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDisprice = Utils.findRequiredViewAsType(source, R.id.tv_disprice, "field 'mTvDisprice'", TextView.class);
    target.mLlDisPrice = Utils.findRequiredViewAsType(source, R.id.ll_dis_price, "field 'mLlDisPrice'", LinearLayout.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'mTvPostage'", TextView.class);
    target.mLlChooseSpecs = Utils.findRequiredViewAsType(source, R.id.ll_choose_specs, "field 'mLlChooseSpecs'", LinearLayout.class);
    target.mLlChooseParams = Utils.findRequiredViewAsType(source, R.id.ll_choose_params, "field 'mLlChooseParams'", LinearLayout.class);
    target.mLlChooseServices = Utils.findRequiredViewAsType(source, R.id.ll_choose_services, "field 'mLlChooseServices'", LinearLayout.class);
    target.mLlChooseCoupons = Utils.findRequiredViewAsType(source, R.id.ll_choose_coupons, "field 'mLlChooseCoupons'", LinearLayout.class);
    target.mTvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'mTvCommentsCount'", TextView.class);
    target.mTvCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_comment_rate, "field 'mTvCommentRate'", TextView.class);
    target.mTvSeeAllComment = Utils.findRequiredViewAsType(source, R.id.tv_see_all_comment, "field 'mTvSeeAllComment'", TextView.class);
    target.mBannerRecommend = Utils.findRequiredViewAsType(source, R.id.banner_recommend, "field 'mBannerRecommend'", ConvenientBanner.class);
    target.mLlContentDetail = Utils.findRequiredViewAsType(source, R.id.ll_content_detail, "field 'mLlContentDetail'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // The view is fetched and cast in two steps because the same uncast view is also stored and
    // given a listener; the description names both the field and the method in case the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_return, "field 'mBtnBack'", ImageView.class);
    view7f08006e = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // one's re-enable has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five header views share this handler, which receives the tapped view and must tell
        // the views apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_goods, "field 'mBarGoods' and method 'onViewClicked'");
    target.mBarGoods = Utils.castView(view, R.id.bar_goods, "field 'mBarGoods'", TextView.class);
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_comment, "field 'mBarComment' and method 'onViewClicked'");
    target.mBarComment = Utils.castView(view, R.id.bar_comment, "field 'mBarComment'", TextView.class);
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_recommend, "field 'mBarRecommend' and method 'onViewClicked'");
    target.mBarRecommend = Utils.castView(view, R.id.bar_recommend, "field 'mBarRecommend'", TextView.class);
    view7f08004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_detail, "field 'mBarDetail' and method 'onViewClicked'");
    target.mBarDetail = Utils.castView(view, R.id.bar_detail, "field 'mBarDetail'", TextView.class);
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", ImageView.class);
    view7f080072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is only bound and gets no click listener.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The bottom-bar views from here on go to onBottomClicked rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cs_phone, "field 'mBtnCsPhone' and method 'onBottomClicked'");
    target.mBtnCsPhone = Utils.castView(view, R.id.btn_cs_phone, "field 'mBtnCsPhone'", LinearLayout.class);
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopping_cart, "field 'mBtnShoppingCart' and method 'onBottomClicked'");
    target.mBtnShoppingCart = Utils.castView(view, R.id.btn_shopping_cart, "field 'mBtnShoppingCart'", LinearLayout.class);
    view7f080073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    // Only the icon is bound here; taps on the collect item reach the activity through the
    // btn_collect container below.
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onBottomClicked'");
    target.mBtnCollect = Utils.castView(view, R.id.btn_collect, "field 'mBtnCollect'", LinearLayout.class);
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_cart, "field 'mJoinCart' and method 'onBottomClicked'");
    target.mJoinCart = Utils.castView(view, R.id.join_cart, "field 'mJoinCart'", TextView.class);
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "field 'mBuyNow' and method 'onBottomClicked'");
    target.mBuyNow = Utils.castView(view, R.id.buy_now, "field 'mBuyNow'", TextView.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    // These three lookups come after the click wiring, but like the rest they throw if their views
    // are missing.
    target.mLlTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'mLlTitlebar'", LinearLayout.class);
    target.mTvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'mTvSendAddress'", TextView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind fails loudly instead of quietly nulling fields on an activity that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the binding counts as unbound before any field is touched.
    this.target = null;

    // Nulling the fields stops the activity from holding view references once unbind has run.
    target.mCoverBanner = null;
    target.mTvBannerIndicator = null;
    target.mTvPrice = null;
    target.mTvDisprice = null;
    target.mLlDisPrice = null;
    target.mTvGoodsName = null;
    target.mTvScore = null;
    target.mTvSales = null;
    target.mTvPostage = null;
    target.mLlChooseSpecs = null;
    target.mLlChooseParams = null;
    target.mLlChooseServices = null;
    target.mLlChooseCoupons = null;
    target.mTvCommentsCount = null;
    target.mTvCommentRate = null;
    target.mTvSeeAllComment = null;
    target.mBannerRecommend = null;
    target.mLlContentDetail = null;
    target.mScrollView = null;
    target.mBtnBack = null;
    target.mBarGoods = null;
    target.mBarComment = null;
    target.mBarRecommend = null;
    target.mBarDetail = null;
    target.mBtnShare = null;
    target.mToolbar = null;
    target.mBtnCsPhone = null;
    target.mBtnShoppingCart = null;
    target.mIvCollect = null;
    target.mBtnCollect = null;
    target.mJoinCart = null;
    target.mBuyNow = null;
    target.mLlTitlebar = null;
    target.mTvSendAddress = null;
    target.mTvCouponNum = null;

    // Each anonymous listener captures target, so removing it means the view no longer refers to
    // the activity; the field is then cleared as well.
    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f08004a.setOnClickListener(null);
    view7f08004a = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
  }
}
