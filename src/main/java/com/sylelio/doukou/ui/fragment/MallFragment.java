/*
 * Builds the mall screen's tab bar and pager from data the presenter returns. initView hides the
 * base title and asks MallPresenter for tab data. The answer arrives through setTabList, which
 * installs a pager adapter and a CommonNavigator whose titles and indicator are created on demand.
 * The navigator and pager are then bound, so swiping the pager moves the indicator and tapping a
 * title moves the pager. Tapping the search bar opens SearchActivity with a searchType extra of 1.
 */
package com.sylelio.doukou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentMallBinding;
import com.sylelio.doukou.mvp.contract.MallContract;
import com.sylelio.doukou.mvp.model.MallHomeContent;
import com.sylelio.doukou.mvp.presenter.MallPresenter;
import com.sylelio.doukou.ui.activity.SearchActivity;
import com.sylelio.doukou.ui.adapter.MallContentPagerAdapter;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MallFragment extends BaseMvpFragment<FragmentMallBinding, MallPresenter> implements MallContract.View {
    private CommonNavigator mCommonNavigator;

    @Override
    protected void initView() {
        hideTitle();
        // The answer comes back later through setTabList, which is where the pager adapter and the
        // tab navigator are installed.
        mPresenter.getTabList();
        mBindingView.laySearch.setOnClickListener(view -> startActivity(new Intent(getActivity(), SearchActivity.class).putExtra( "searchType",1)));
        mBindingView.mainTab.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    @Override
    protected void onRefresh() {


    }

    @Override
    public void initImmersionBar() {
        // A white status bar is paired with dark font so the status icons stay visible against it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_mall;
    }


    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void setTabList(MallHomeContent content) {
        try {
            MallContentPagerAdapter mallContentPagerAdapter = new MallContentPagerAdapter(getChildFragmentManager(),content);
            mBindingView.viewpager.setAdapter(mallContentPagerAdapter);

            // A new navigator is built on each call, replacing any earlier one held in
            // mCommonNavigator.
            mCommonNavigator = new CommonNavigator(mContext);
            mCommonNavigator.setSkimOver(true);
            mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // One extra tab sits before the categories. With 3 categories the count is 4:
                    // index 0 is the fixed first title and indexes 1 to 3 map to categories 0 to
                    // 2.
                    return content.getCategoryList().size()+1;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    // Index 0 uses the fixed label, and any other index reads the category at
                    // index-1. For example, index 2 shows the name of category 1.
                    simplePagerTitleView.setText(index==0?"推荐":content.getCategoryList().get(index-1).getName());
                    simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                    simplePagerTitleView.setTextSize(17);
                    // Tapping a title only changes the pager page; the indicator follows through
                    // the binding made at the end of this method.
                    simplePagerTitleView.setOnClickListener(view -> mBindingView.viewpager.setCurrentItem(index));
                    return simplePagerTitleView;

                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the line at the fixed 16dp width set next instead of
                    // sizing it to the title.
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    linePagerIndicator.setLineWidth(DimensionUtil.dp2px(16));
                    linePagerIndicator.setLineHeight(DimensionUtil.dp2px(3));
                    linePagerIndicator.setRoundRadius(DimensionUtil.dp2px(2));
                    linePagerIndicator.setColors(Color.parseColor("#FB4E90"));
                    return linePagerIndicator;
                }
            });

            // The navigator is attached first, then bind forwards the pager's scroll and
            // page-selection events to it.
            mBindingView.mainTab.setNavigator(mCommonNavigator);
            ViewPagerHelper.bind(mBindingView.mainTab, mBindingView.viewpager);
        }catch (Exception e){
            Log.e("MallFragment", "setTabList failed", e);

        }
    }
}
