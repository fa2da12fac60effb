/*
 * Shows the user's purchases in a three-tab pager (all, paid off, not paid off) with a title strip
 * above it. The ViewPager adapter gets the tab names from a list, while the indicator adapter
 * builds its own titles and count. ViewPagerHelper.bind keeps the strip and the pager in step, and
 * the starting tab comes from the "item" extra.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.ui.adapter.MyBuyPagerAdapter;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;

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

/**
 * 我购买的
 */

public class MyBuyActivity extends BaseActivity {
    @BindView(R.id.main_tab)
    MagicIndicator mainTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The back icon is handled here by calling onBackPressed.
     */
    @BindView(R.id.back)
    ImageView btnBack;


    private CommonNavigator mCommonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buy);
        ButterKnife.bind(this);
        hideTitle();

        // Tab names passed to MyBuyPagerAdapter. They must stay in the same order as the titles
        // chosen in getTitleView.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("已付清");
        list.add("未付清");
        btnBack.setOnClickListener(v -> onBackPressed());


        MyBuyPagerAdapter pagerAdapter = new MyBuyPagerAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(pagerAdapter);

        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        // Adjust mode spreads the three titles across the strip's width instead of letting them
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Titles are picked by index rather than read from list, and any index above 1
                // shows the third title.
                titleView.setText(index == 0 ? "全部" : index == 1 ? "已付清" : "未付清");
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setTextSize(17);
                titleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16));
                indicator.setLineHeight(DimensionUtil.dp2px(3));
                indicator.setRoundRadius(DimensionUtil.dp2px(2));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }

            @Override
            public int getCount() {
                // Fixed at 3 to match the pager's three pages. Changing the tabs means changing
                // this count, the title choice above and the list.
                return 3;
            }
        });
        mainTab.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mainTab, viewpager);
        // The "item" extra is 1-based and defaults to 1. Item 1 opens tab 0, and item 3 opens tab
        // 2, the not-paid-off tab.
        viewpager.setCurrentItem(getIntent().getIntExtra("item", 1)-1);
    }


    /**
     * Left empty, so this screen does nothing on the BaseActivity refresh hook.
     */
    @Override
    protected void onRefresh() {

    }
}
