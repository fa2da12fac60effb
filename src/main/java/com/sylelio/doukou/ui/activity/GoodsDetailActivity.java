/*
 * Shows one product's detail screen: onCreate reads the "id" extra and asks the presenter for
 * data, and the presenter's setData callback fills the cover banner, prices, option dialogs,
 * comment preview, recommendations and detail images. A scroll listener fades in a solid toolbar
 * and picks one of four section tabs from the scroll offset, and tab clicks scroll to the same
 * offsets so the two stay in step. The bottom bar's collect, cart and buy actions require
 * hasLogin(). The cart and buy actions also wait until detail is set. The fields detail, id and
 * hasCollect are written by presenter callbacks and read by the click handlers.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpActivity;
import com.sylelio.doukou.databinding.ActivityGoodsDetailBinding;
import com.sylelio.doukou.mvp.contract.GoodsDetailContract;
import com.sylelio.doukou.mvp.model.EvaluateListBean;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.mvp.presenter.GoodsDetailPresenter;
import com.sylelio.doukou.ui.adapter.RecommendBannerAdapter;
import com.sylelio.doukou.ui.dialog.ChooseSKUDialog;
import com.sylelio.doukou.ui.dialog.CouponDialog;
import com.sylelio.doukou.ui.dialog.GoodsPropertyDialog;
import com.sylelio.doukou.ui.dialog.ServiceCommitmentDialog;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.OnPageChangeListenerImpl;

import java.util.Arrays;
import java.util.List;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter, ActivityGoodsDetailBinding> implements GoodsDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cover_banner)
    ConvenientBanner mCoverBanner;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_dis_price)
    LinearLayout mLlDisPrice;
    @BindView(R.id.tv_disprice)
    TextView mTvDisprice;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.btn_return)
    ImageView mBtnBack;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_titlebar)
    LinearLayout mLlTitlebar;
    @BindView(R.id.btn_share)
    ImageView mBtnShare;
    @BindView(R.id.ll_choose_specs)
    LinearLayout mLlChooseSpecs;
    @BindView(R.id.ll_content_detail)
    LinearLayout mLlContentDetail;
    @BindView(R.id.bar_goods)
    TextView mBarGoods;
    @BindView(R.id.bar_comment)
    TextView mBarComment;
    @BindView(R.id.bar_recommend)
    TextView mBarRecommend;
    @BindView(R.id.bar_detail)
    TextView mBarDetail;
    @BindView(R.id.tv_postage)
    TextView mTvPostage;
    @BindView(R.id.tv_send_address)
    TextView mTvSendAddress;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.ll_choose_params)
    LinearLayout mLlChooseParams;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.ll_choose_coupons)
    LinearLayout mLlChooseCoupons;
    @BindView(R.id.tv_comments_count)
    TextView mTvCommentsCount;
    @BindView(R.id.tv_comment_rate)
    TextView mTvCommentRate;
    @BindView(R.id.tv_see_all_comment)
    TextView mTvSeeAllComment;
    @BindView(R.id.tv_banner_indicator)
    TextView mTvBannerIndicator;
    @BindView(R.id.banner_recommend)
    ConvenientBanner mBannerRecommend;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.btn_collect)
    LinearLayout mBtnCollect;
    /**
     * Null until setData runs; share, join-cart and buy-now check it before acting, so taps before
     * loading do nothing.
     */
    private GoodsDetail detail;
    /**
     * Read once in onCreate and sent with collect requests; onRefresh reads the intent extra again
     * instead of this field.
     */
    private String id;
    /**
     * Mirrors the server's collected state; it changes only in setData or collectSuccess, never
     * directly on tap.
     */
    private boolean hasCollect;
    @BindView(R.id.btn_cs_phone)
    LinearLayout mBtnCsPhone;
    @BindView(R.id.btn_shopping_cart)
    LinearLayout mBtnShoppingCart;
    @BindView(R.id.join_cart)
    TextView mJoinCart;
    @BindView(R.id.buy_now)
    TextView mBuyNow;
    @BindView(R.id.ll_choose_services)
    LinearLayout mLlChooseServices;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Binding has to follow setContentView so the @BindView fields resolve, and initView below
        // depends on them being non-null.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        id = getIntent().getStringExtra("id");
        mPresenter.getData(id);
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    protected void initView() {
        hideTitle();
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mBtnBack.setImageResource(R.drawable.icon_back_round);
        mBtnShare.setImageResource(R.drawable.icon_share_detail);
        mLlTitlebar.setAlpha(0);
        mLlTitlebar.setVisibility(View.INVISIBLE);
        int colorTrans = ContextCompat.getColor(mContext, R.color.transparent);
        int colorWhite = ContextCompat.getColor(mContext, R.color.cfc);
        // The second int is the new vertical scroll offset, so the banner style depends only on
        // how far the page has scrolled. Below 50dp the toolbar stays transparent, from 50dp up to
        // 345dp it blends gradually, and at 345dp or more it is fully solid.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            // Fade the toolbar in as the cover banner scrolls out of view
            int measuredHeight = DimensionUtil.dp2pxInt(50);
            if (i1 >= DimensionUtil.dp2pxInt(345)) {
                mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cfc));
                mBtnBack.setImageResource(R.drawable.icon_back_mini);
                mBtnShare.setImageResource(R.drawable.icon_share_mini);
                mBtnBack.setAlpha(1);
                mBtnShare.setAlpha(1);
                mLlTitlebar.setAlpha(1);
                mLlTitlebar.setVisibility(View.VISIBLE);
            } else if (i1 >= measuredHeight) {
                // The fraction of the 345dp range already scrolled: at 50dp it is about 0.145, at
                // 172.5dp exactly 0.5, and it approaches 1 just before the solid branch takes
                // over.
                float alphaDecimal = i1 / DimensionUtil.dp2px(345);
                mToolbar.setBackgroundColor(EnvironmentUtil.getGradientColor(colorTrans, colorWhite, alphaDecimal));
                mLlTitlebar.setAlpha(alphaDecimal);
                mLlTitlebar.setVisibility(View.VISIBLE);
                // The icons cross-fade. Up to the midpoint, the round icons get alpha 1 - 2a, for
                // example 0.71 at a = 0.145 and 0 at a = 0.5. Past the midpoint, the mini icons
                // get 2a - 1, rising from 0 toward 1. The drawable swap happens when alpha is 0,
                // so the change of icon is not visible.
                if (alphaDecimal <= 0.5) {
                    mBtnBack.setImageResource(R.drawable.icon_back_round);
                    mBtnShare.setImageResource(R.drawable.icon_share_detail);
                    mBtnBack.setAlpha((1 - alphaDecimal) / 0.5f - 1);
                    mBtnShare.setAlpha((1 - alphaDecimal) / 0.5f - 1);
                } else {
                    mBtnBack.setImageResource(R.drawable.icon_back_mini);
                    mBtnShare.setImageResource(R.drawable.icon_share_mini);
                    mBtnBack.setAlpha(alphaDecimal / 0.5f - 1);
                    mBtnShare.setAlpha(alphaDecimal / 0.5f - 1);
                }
            } else {
                // Returns to the same look initView sets up, so scrolling back to the top restores
                // the transparent overlay.
                mLlTitlebar.setAlpha(0);
                mBtnBack.setAlpha(1);
                mBtnShare.setAlpha(1);
                mLlTitlebar.setVisibility(View.INVISIBLE);
                mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }

            // Highlight the tab of the section currently scrolled to
            if (i1 >= 0 && i1 < mTvCommentsCount.getTop()) {
                setBarSelected(1);
            } else if (i1 >= mTvCommentsCount.getTop() && i1 < mBannerRecommend.getTop() - DimensionUtil.dp2pxInt(100)) {
                setBarSelected(2);
            } else if (i1 >= mBannerRecommend.getTop() - DimensionUtil.dp2pxInt(100) && i1 < mLlContentDetail.getTop() - DimensionUtil.dp2pxInt(100)) {
                setBarSelected(3);
            } else {
                setBarSelected(4);
            }
        });
    }

    @Override
    protected void onRefresh() {
        mPresenter.getData(getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.btn_return, R.id.btn_share, R.id.bar_goods, R.id.bar_comment, R.id.bar_recommend, R.id.bar_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_goods:
                setBarSelected(1);
                // Posting puts the scroll after work already queued on the view, such as a pending
                // layout, so getTop() values are current. The resulting scroll also fires the
                // listener, which selects the tab again by offset.
                mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_UP));
                break;
            case R.id.bar_comment:
                setBarSelected(2);
                mScrollView.post(() -> mScrollView.scrollTo(0, mTvCommentsCount.getTop()));
                break;
            case R.id.bar_recommend:
                setBarSelected(3);
                mScrollView.post(() -> mScrollView.scrollTo(0, mBannerRecommend.getTop() - DimensionUtil.dp2pxInt(100)));
                break;
            case R.id.bar_detail:
                setBarSelected(4);
                mScrollView.post(() -> mScrollView.scrollTo(0, mLlContentDetail.getTop() - DimensionUtil.dp2pxInt(100)));
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_share:
                // Sharing uses the loaded name and description, so nothing happens until setData
                // has stored detail.
                if (detail != null) {
                    mPresenter.share(3, detail.getName(), detail.getDescription());
                }
                break;
        }
    }

    @OnClick({R.id.btn_collect, R.id.btn_cs_phone, R.id.btn_shopping_cart, R.id.join_cart, R.id.buy_now})
    public void onBottomClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_collect:
                // Asks for the opposite of the current state; the icon and hasCollect change only
                // when collectSuccess reports back.
                if (hasLogin()) mPresenter.collectGoods(!hasCollect, id);
                break;
            case R.id.btn_cs_phone:
                linkCS();
                break;
            case R.id.btn_shopping_cart:
                if (hasLogin()) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                }
                break;
            case R.id.join_cart:
                if (hasLogin() && detail != null) {
                    // Join-cart and buy-now open the same SKU picker and differ only in what the
                    // confirm listener does with the chosen stock item: add it to the cart through
                    // the presenter, or pass it as the "sku" extra to the order confirmation
                    // screen.
                    ChooseSKUDialog.showDialog(getSupportFragmentManager(), detail, true)
                            .setConfirmListener(skuBean -> mPresenter.joinCart(skuBean));
                }
                break;
            case R.id.buy_now:
                if (hasLogin() && detail != null) {
                    ChooseSKUDialog.showDialog(getSupportFragmentManager(), detail, true)
                            .setConfirmListener(skuBean -> startActivity(
                                    new Intent(mContext, ConfirmGoodsOrderActivity.class).putExtra("sku", skuBean)));
                }
                break;
        }
    }

    /**
     * Every tab is reset to 15sp, normal weight and no indicator, then only the chosen one is set
     * to 17sp bold with the red bottom indicator. Any position other than 1 to 3 selects the
     * detail tab.
     */
    private void setBarSelected(int position) {
        mBarGoods.setTextSize(15);
        mBarGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBarGoods.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        mBarComment.setTextSize(15);
        mBarComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBarComment.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        mBarRecommend.setTextSize(15);
        mBarRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBarRecommend.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        mBarDetail.setTextSize(15);
        mBarDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBarDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        TextView begin;
        if (position == 1) begin = mBarGoods;
        else if (position == 2) begin = mBarComment;
        else if (position == 3) begin = mBarRecommend;
        else begin = mBarDetail;
        begin.setTextSize(17);
        begin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        begin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.shape_red_indicator));
    }

    @Override
    public void setData(GoodsDetail data) {
        // Views are filled in order inside one try. If any step throws, for example while parsing
        // the line price or reading the comment list, the error is logged and every later step is
        // skipped, leaving those views as they were.
        try {
            detail = data;
            if (!TextUtils.isEmpty(data.getAlbumPics())) {
                // Album pictures arrive as one comma-separated string; "a,b,c" gives three banner
                // pages and the indicator starts at "1/3".
                List<String> urls = Arrays.asList(data.getAlbumPics().split(","));
                mTvBannerIndicator.setText(String.format("%d/%d", 1, urls.size()));
                mCoverBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner_detail;
                    }
                }, urls);
                mCoverBanner.setOnPageChangeListener(new OnPageChangeListenerImpl() {
                    @Override
                    public void onPageSelected(int i) {
                        // The page number is 1-based for display; the total is recomputed by
                        // splitting the string again on each page change.
                        mTvBannerIndicator.setText(String.format("%d/%d", i + 1, Arrays.asList(data.getAlbumPics().split(",")).size()));
                    }
                });
                // Looping is turned on only with two or more images, so a single cover does not
                // wrap onto itself.
                mCoverBanner.setCanLoop(Arrays.asList(data.getAlbumPics().split(",")).size() > 1);
            }
            mTvPrice.setText(data.getPrice());
            // The struck-through original price is hidden when it is empty or parses to zero. A
            // value that is not a number makes parseFloat throw, which ends setData at this point.
            boolean gone = TextUtils.isEmpty(data.getLinePrice()) || Float.parseFloat(data.getLinePrice()) == 0;
            mLlDisPrice.setVisibility(gone ? View.GONE : View.VISIBLE);
            mTvDisprice.setText("¥" + data.getLinePrice());
            // OR-ing keeps the paint's existing flags and adds only the strike-through.
            mTvDisprice.getPaint().setFlags(mTvDisprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvGoodsName.setText(data.getName());
            mTvSendAddress.setText(data.getSendAddress());
            mTvScore.setText(data.getProductScore());
            mTvSales.setText(String.format("%d", data.getSale()));
            // The specs row opens the picker with false and a result listener with separate join
            // and buy callbacks. The bottom buttons open it with true and a single confirm
            // listener.
            mLlChooseSpecs.setOnClickListener(v ->
                    ChooseSKUDialog
                            .showDialog(getSupportFragmentManager(), data, false)
                            .setResultListener(new ChooseSKUDialog.OnResultListener() {
                                @Override
                                public void join(GoodsDetail.PmsSkuStockVOListBean bean) {
                                    mPresenter.joinCart(bean);
                                }

                                @Override
                                public void buy(GoodsDetail.PmsSkuStockVOListBean bean) {
                                    startActivity(new Intent(mContext, ConfirmGoodsOrderActivity.class).putExtra("sku", bean));
                                }
                            }));
            // The parameter and service rows are shown only when their lists are non-empty, and
            // each tap opens a dialog built from the same list.
            mLlChooseParams.setVisibility(StringUtil.isEmpty(data.getPropertyList()) ? View.GONE : View.VISIBLE);
            mLlChooseParams.setOnClickListener(v -> GoodsPropertyDialog.showDialog(getSupportFragmentManager(), data.getPropertyList()));
            mLlChooseServices.setVisibility(StringUtil.isEmpty(data.getServiceList()) ? View.GONE : View.VISIBLE);
            mLlChooseServices.setOnClickListener(v -> ServiceCommitmentDialog.showDialog(getSupportFragmentManager(), data.getServiceList()));
            // The coupon row needs a non-null coupon holder with a non-empty history list; with
            // three entries the label shows the count 3.
            if (data.getSmsCouponList() == null || data.getSmsCouponList().getHistoryList() == null || data.getSmsCouponList().getHistoryList().isEmpty()) {
                mLlChooseCoupons.setVisibility(View.GONE);
            } else {
                mLlChooseCoupons.setVisibility(View.VISIBLE);
                mTvCouponNum.setText("有" + data.getSmsCouponList().getHistoryList().size() + "张优惠券可用");
                mLlChooseCoupons.setOnClickListener(v -> CouponDialog.showDialog(getSupportFragmentManager(), "优惠", data.getSmsCouponList().getHistoryList()));
            }
            // When commentCount is positive, the first entry of the comment list is used as the
            // preview, so that list is expected to hold at least one item.
            if (data.getCommentCount() > 0) {
                mTvSeeAllComment.setVisibility(View.VISIBLE);
                mTvSeeAllComment.setOnClickListener(v -> startActivity(new Intent(mContext, EvaluateListActivity.class).putExtra("productId", data.getId())));
                mBindingView.root.setVisibility(View.VISIBLE);
                mTvCommentsCount.setText(String.format("商品评价(%d)", data.getCommentCount()));
                mTvCommentRate.setText("好评率" + data.getGoodFeel());
                EvaluateListBean.ListBean item = data.getCommentVoList().get(0);
                if (item != null) {
                    // One star image is added per star of the previewed comment; a star value of 0
                    // adds none.
                    for (int i = 0; i < item.getStar(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star));
                        mBindingView.layStar.addView(imageView);
                    }
                    // A showStatus of 0 shows the reviewer's nickname as is, and any other value
                    // shows it through StringUtil's anonymised form.
                    mBindingView.tvName.setText(item.getShowStatus() == 0 ? item.getMemberNickName() : StringUtil.getAnonymousName(item.getMemberNickName()));
                    mBindingView.tvContent.setText(item.getContent());
                    mBindingView.tvInfo.setText(item.getProductAttribute());
                    FrescoUtil.loadHead(item.getMemberIcon(), mBindingView.imgCover);
                }
            } else {
                mTvCommentsCount.setText("暂无评价");
                mTvCommentRate.setVisibility(View.GONE);
                mTvSeeAllComment.setVisibility(View.GONE);
                mBindingView.root.setVisibility(View.GONE);
            }
            // The recommendation banner is set up only when a product list is present, using at
            // most what StringUtil.subList returns for the argument 3. The two drawables are the
            // indicator dots.
            if (data.getProductList() != null) {
                mBannerRecommend.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new RecommendBannerAdapter(itemView, GoodsDetailActivity.this);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner_recommend;
                    }
                }, StringUtil.subList(data.getProductList(), 3));
                mBannerRecommend.setPageIndicator(new int[]{R.drawable.shape_circle_pink, R.drawable.shape_circle_red});
                mBannerRecommend.notifyDataSetChanged();
            }
            // Detail images come last in the page and are appended below the recommendations.
            addChild(data.getDetailDesc());
            // The collected flag from the server sets the initial heart icon and the value the
            // next collect tap inverts.
            hasCollect = data.isCollection();
            mIvCollect.setImageResource(hasCollect ? R.drawable.icon_collect2 : R.drawable.icon_uncollect);
        } catch (Exception e) {
            Log.e("GoodsDetailActivity", "setData failed", e);
        }
    }

    /**
     * Adds one image view per comma-separated URL, each 250dp tall and showing the placeholder
     * until loaded, appended to the detail section. An empty or null string adds nothing.
     */
    private void addChild(String details) {
        if (!TextUtils.isEmpty(details)) {
            for (String url : Arrays.asList(details.split(","))) {
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setPlaceholderImage(R.drawable.placeholder)
                        .build();
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
                simpleDraweeView.setHierarchy(hierarchy);
                simpleDraweeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dp2pxInt(250)));
                FrescoUtil.loadOriginalRatioImage(url, simpleDraweeView);
                mLlContentDetail.addView(simpleDraweeView);
            }
        }
    }

    /**
     * Called when the presenter finds no product; the user sees a notice and the screen closes.
     */
    @Override
    public void isEmpty() {
        ToastUtil.showShortCenter(mContext, "商品不存在");
        finish();
    }

    @Override
    public void collectSuccess(boolean success) {
        // The reported value becomes the new collected state and drives the icon; the toast
        // appears only when the item is now collected.
        hasCollect = success;
        mIvCollect.setImageResource(hasCollect ? R.drawable.icon_collect2 : R.drawable.icon_uncollect);
        if (success)
            ToastUtil.showShort(getApplicationContext(), "收藏成功");
    }

    /**
     * Page holder for the cover banner; each page gets one image URL from the split album string.
     */
    public class LocalImageHolderView extends Holder<String> {
        private SimpleDraweeView image;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
            // The arguments run top-left, top-right, bottom-right, bottom-left, so only the bottom
            // corners are rounded, by 20dp.
            RoundingParams roundingParams = RoundingParams.fromCornersRadii(0, 0, DimensionUtil.dp2px(20), DimensionUtil.dp2px(20));
            image.getHierarchy().setRoundingParams(roundingParams);
        }

        @Override
        public void updateUI(String image_url) {
            // Loads the page's URL into the view found in initView, which the banner calls before
            // updateUI.
            FrescoUtil.loadImage(image_url, image);
        }
    }
}
