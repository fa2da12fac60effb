/*
 * Shows the user's coupons in one of two modes, picked by the boolean "choose" intent extra. In
 * choose mode it lists the coupons passed in the "list" extra and returns the one the user taps as
 * a "coupon" extra with RESULT_OK, so another screen can pick a coupon. Otherwise it shows three
 * tabbed CouponFragment pages (indexes 0 to 2) whose MagicIndicator tab strip is linked to a
 * ViewPager. onCreate reads both extras before initView runs, and initView relies on those values
 * and on the views ButterKnife has bound.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.mvp.model.CouponListBean;
import com.sylelio.doukou.ui.fragment.CouponFragment;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CouponActivity extends BaseActivity {

    public static final int REQUEST_CODE=11111;
    @BindView(R.id.main_tab)
    MagicIndicator mainTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_show_list)
    LinearLayout        mLlShowList;
    @BindView(R.id.ll_dont_use_coupon)
    LinearLayout        mLlDontUseCoupon;
    @BindView(R.id.list_coupon)
    RecyclerView        mListCoupon;
    @BindView(R.id.ll_use_list)
    LinearLayout        mLlUseList;

    private CommonNavigator mCommonNavigator;


    /**
     * Read once in onCreate from the "choose" extra; false when the extra is absent, which selects
     * the tabbed browse mode.
     */
    private boolean choose;
    /**
     * Coupons for choose mode only, taken from the "list" extra; null if the caller did not send
     * it, and the browse mode never reads it.
     */
    private List<CouponListBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must run after setContentView so the bound ids exist, and before initView, which uses
        // every bound view.
        ButterKnife.bind(this);
        setTitle("优惠券");
        choose=getIntent().getBooleanExtra("choose",false);
        // Unchecked cast: the caller must send a List of CouponListBean, or a ClassCastException
        // follows when items are bound.
        list= (List<CouponListBean>) getIntent().getSerializableExtra("list");
        initView();

    }

    private void initView() {
        // Choose mode hides the browse layout and fills the RecyclerView straight from the passed
        // list, with no network load here.
        if (choose){
            mLlUseList.setVisibility(View.VISIBLE);
            mLlShowList.setVisibility(View.GONE);
            mListCoupon.setLayoutManager(new LinearLayoutManager(this));
            mListCoupon.setAdapter(new CommonAdapter<CouponListBean>(mContext, R.layout.item_coupon_choose, list) {
                @Override
                protected void convert(ViewHolder holder, CouponListBean s, int position) {
                    // The amount is passed through StringUtil.subZeroAndDot before display; the
                    // requirement text goes in the name field unchanged.
                    holder.setText(R.id.tv_amount, StringUtil.subZeroAndDot(s.getAmount()));
                    holder.setText(R.id.tv_name,s.getRequirement());
                    // Shows the validity range as begin date, the 至 separator, then end date, each
                    // formatted by StringUtil.getDate.
                    holder.setText(R.id.tv_endTime,String.format("%s至%s", StringUtil.getDate(s.getBeginUseTime()),StringUtil.getDate(s.getEndTime())));
                    // The listener captures the coupon bound at this position, so a recycled row
                    // always returns the coupon it currently shows.
                    holder.itemView.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra("coupon",s);
                        // setResult must come before finish so the caller receives the chosen
                        // coupon.
                        setResult(RESULT_OK,intent);
                        finish();
                    });
                }


            });
            // The "don't use" row also returns RESULT_OK, but with no "coupon" extra, so the
            // caller tells this case apart by the missing extra rather than by the result code.
            mLlDontUseCoupon.setOnClickListener(v -> {
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            });

        }else{
            mLlUseList.setVisibility(View.GONE);
            mLlShowList.setVisibility(View.VISIBLE);
            // Browse mode: the coupon data comes from the three CouponFragment pages, not from the
            // intent list.
            setAdapter();
        }

    }

    @Override
    protected void onRefresh() {

    }

    /**
     * Builds the three-page pager and its tab strip. It runs only in browse mode, and the title
     * order must match the fragment index order 0, 1, 2.
     */
    private void setAdapter() {
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("未使用");
        mDataList.add("已使用");
        mDataList.add("已过期");

        // All three fragments are created up front, and getItem returns these same instances
        // rather than new ones.
        final List<Fragment> fragmentList =new ArrayList<>();
        fragmentList.add(CouponFragment.newInstance(0));
        fragmentList.add(CouponFragment.newInstance(1));
        fragmentList.add(CouponFragment.newInstance(2));

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 3, which matches the sizes of fragmentList and mDataList; all three
                // must change together.
                return 3;
            }
        };

        viewpager.setAdapter(fragmentPagerAdapter);

        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The title is picked by index: 0 gives the first title, 1 the second, and any
                // other index the third, so index 2 gets the third title, matching
                // CouponFragment.newInstance(2).
                simplePagerTitleView.setText(index==0?"未使用":index==1?"已使用":"已过期");
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(17);
                // Tapping a title moves the pager. The opposite direction, swiping to update the
                // tabs, is wired by ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 16dp width set below, whatever the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16));
                indicator.setLineHeight(DimensionUtil.dp2px(3));
                indicator.setRoundRadius(DimensionUtil.dp2px(2));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }

        });

        mainTab.setNavigator(mCommonNavigator);
        // Sends the pager's scroll and page-selection events to the indicator so the tab highlight
        // and underline follow swipes.
        ViewPagerHelper.bind(mainTab, viewpager);

    }
}
