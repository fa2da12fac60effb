/*
 * Shows orders in a five-page ViewPager with a tab strip above it, and reacts to payment results.
 * onCreate sets pay mode before the base onCreate, binds the views, registers a listener for
 * payment results and builds the pager. initView gives the pager its adapter and builds a
 * navigator whose titles and line indicator come from an inline adapter. It then ties the strip
 * and pager together and opens the page given by the "index" extra, or page 0 if there is none.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.ui.adapter.MyOrderPagerAdapter;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.main_tab)
    MagicIndicator mMainTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private CommonNavigator mCommonNavigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This is called before super.onCreate, so the flag is already set while the base onCreate
        // runs.
        setPay(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setTitle("我的订单");
        setPayResultListener(new InitialActivity.OnPayResultListener() {
            @Override
            public void paySuccess() {
                ToastUtil.showShortCenter(mContext, "支付成功");
                // After a successful payment, the activity calls its own onResume directly,
                // outside the normal lifecycle.
                onResume();
            }

            @Override
            public void payFail() {
                ToastUtil.showShortCenter(mContext, "支付失败");
            }
        });
        initView();
    }

    private void initView() {
        mViewpager.setAdapter(new MyOrderPagerAdapter(getSupportFragmentManager()));

        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The title is picked by index from a chain of comparisons. Any index of 4 or more
                // gets the last title, which matches getCount below.
                String title = index==0?"全部":index==1?"待付款":index==2?"待发货":index==3?"待收货":"待评价";
                simplePagerTitleView.setText(title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(17);
                // Tapping a title moves the pager to that index, and the strip follows through the
                // binding set up in ViewPagerHelper.
                simplePagerTitleView.setOnClickListener(v -> mViewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                // Fixes the strip at five titles. The pager's adapter supplies the pages, so the
                // two counts must agree for every title to reach a page.
                return 5;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line is drawn at the fixed width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16));
                indicator.setLineHeight(DimensionUtil.dp2px(3));
                indicator.setRoundRadius(DimensionUtil.dp2px(2));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }
        });
        mMainTab.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the indicator follows
        // swipes as well as title taps.
        ViewPagerHelper.bind(mMainTab, mViewpager);
        // ViewPager clamps the requested item to the adapter's range, so an out-of-range "index"
        // extra lands on the first or last page.
        mViewpager.setCurrentItem(getIntent().getIntExtra("index",0));
    }

    /**
     * The empty body means this screen does no refresh work of its own.
     */
    @Override
    protected void onRefresh() {

    }

}
