/*
 * Browsing history on two swipeable pages, courses (relationType 1) and goods (relationType 2),
 * each a HistoryFragment. The layout has its own title bar; its delete icon clears the history
 * of the page shown.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.databinding.ActivityHistoryBinding;
import com.sylelio.doukou.ui.fragment.HistoryFragment;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HistoryActivity extends BaseActivity {

    private ActivityHistoryBinding mBinding;
    /**
     * Titles and fragments are matched by index: position 0 is courses (relationType 1) and
     * position 1 is goods (relationType 2). The pager, the tab bar and the clear dialog all depend
     * on this order.
     */
    private final String[] titles = {"课程", "宝贝"};
    /**
     * The fragments are created together with the activity. After a recreation the pager may reuse
     * fragments the FragmentManager already holds, and instantiateItem writes those back into this
     * array.
     */
    private final HistoryFragment[] fragments = {HistoryFragment.newInstance(1), HistoryFragment.newInstance(2)};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries its own title bar, so it is not wrapped under the common one.
        mBinding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The status bar is tinted with the primary color, and the content is kept below it
        // because the custom title bar sits at the top of the layout.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
        mBinding.btnBacks.setOnClickListener(v -> onBackPressed());
        mBinding.btnRights.setOnClickListener(v -> clearHistory());
        setAdapter();
    }

    private void setAdapter() {
        mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns an existing fragment for this position when the FragmentManager
                // still holds one, and only otherwise calls getItem.
                HistoryFragment fragment = (HistoryFragment) super.instantiateItem(container, position);
                // Storing the returned instance keeps fragments[] pointing at the fragment
                // actually on screen, so clearHistory calls deleteAllHistory on the visible page
                // and not on an unattached copy.
                fragments[position] = fragment;
                return fragment;
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the two titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setTextSize(17.0f);
                // index is final, so each title's listener keeps its own page number and tapping a
                // title switches the pager to that page.
                titleView.setOnClickListener(view -> mBinding.viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set next instead of matching
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16.0f));
                indicator.setLineHeight(DimensionUtil.dp2px(3.0f));
                indicator.setRoundRadius(DimensionUtil.dp2px(2.0f));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }
        });
        mBinding.mainTab.setNavigator(commonNavigator);
        // Links the tab bar to the pager, so swipes move the indicator and taps on titles move the
        // pager.
        ViewPagerHelper.bind(mBinding.mainTab, mBinding.viewpager);
    }

    private void clearHistory() {
        // The current page is read when the icon is tapped, so the confirmed deletion and the
        // title in the message both refer to the page shown at that moment.
        HistoryFragment fragment = fragments[mBinding.viewpager.getCurrentItem()];
        new AlertDialog.Builder(this)
                .setMessage("确认清空" + titles[mBinding.viewpager.getCurrentItem()] + "浏览记录？")
                .setPositiveButton("确定", (d, w) -> fragment.deleteAllHistory())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Left empty because this activity keeps no list of its own.
     */
    @Override
    protected void onRefresh() {

    }
}
