/*
 * Home screen with a search entry and a tab strip over a ViewPager of course types. initView asks
 * the presenter for the tab list, and setTabList then builds the pager adapter and a
 * CommonNavigator. ViewPagerHelper links the two, so titles and the indicator follow the pager.
 * The strip shows two fixed leading tabs, then one tab per course type.
 */
package com.sylelio.doukou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentMainBinding;
import com.sylelio.doukou.mvp.contract.MainContract;
import com.sylelio.doukou.mvp.model.CourseType;
import com.sylelio.doukou.mvp.presenter.MainPresenter;
import com.sylelio.doukou.ui.activity.SearchActivity;
import com.sylelio.doukou.ui.adapter.MainContentPagerAdapter;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainFragment extends BaseMvpFragment<FragmentMainBinding, MainPresenter> implements MainContract.View {
    private CommonNavigator mCommonNavigator;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        hideTitle();
        mPresenter.getTabList();
        mBindingView.laySearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("searchType", 0)));
        mBindingView.mainTab.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void setTabList(List<CourseType> list) {
        // Pages and titles are matched by index: clicking a title selects the page at the same
        // index, so the pager adapter's page order must line up with the title order below.
        mBindingView.viewpager.setAdapter(new MainContentPagerAdapter(getChildFragmentManager(), list));
        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The two fixed tabs come first, so three course types give five titles.
                return list.size() + 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Indexes 0 and 1 are the fixed recommended and all-courses tabs; from 2 on, index
                // maps to list.get(index - 2), so index 4 shows the third course type's name.
                simplePagerTitleView.setText(index == 0 ? "推荐" : (index == 1 ? "全部课程" : list.get(index - 2).getName()));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(17);
                // index is captured per title, so each click selects its own page.
                simplePagerTitleView.setOnClickListener(v -> mBindingView.viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 16dp width set below instead of
                // following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16));
                indicator.setLineHeight(DimensionUtil.dp2px(3));
                indicator.setRoundRadius(DimensionUtil.dp2px(2));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }
        });
        mBindingView.mainTab.setNavigator(mCommonNavigator);
        // Links pager scrolling and page changes to the strip so the selected title and indicator
        // track the visible page.
        ViewPagerHelper.bind(mBindingView.mainTab, mBindingView.viewpager);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_main;
    }
}
