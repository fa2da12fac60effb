/*
 * Shows the user's collected items on two swipeable pages, goods and courses, each backed by a
 * MyCollectFragment, with a tab indicator bound to the ViewPager. The field type records which
 * page is current (2 for the first page, 1 for the second), and every action (select all, delete
 * count, delete request and refresh) goes to the fragment matching it. A manage button toggles a
 * bottom delete panel and that fragment's checkboxes. Switching pages or finishing a delete closes
 * the panel again. Deletions are sent through RetrofitHelper on an IO thread, and the result is
 * handled on the main thread.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.fragment.MyCollectFragment;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
 * Description : 收藏列表
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.main_tab)
    MagicIndicator mainTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_left)
    ImageView btnLeft;
    @BindView(R.id.btn_rights)
    TextView btnRight;
    @BindView(R.id.tv_selectAll)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.lay_delete)
    FrameLayout layDelete;
    /**
     * Both fragments are created with the activity and reused by the pager adapter; argument 0 is
     * the goods page and 1 the course page.
     */
    private MyCollectFragment productFragment = MyCollectFragment.newInstance(0);
    private MyCollectFragment courseFragment = MyCollectFragment.newInstance(1);

    /**
     * 2 selects the goods page and 1 the course page; it starts at 2 because the pager opens at
     * position 0, and the same value is sent to the server as the delete type.
     */
    private int type = 2;

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
        // Binding must follow setContentView so the views exist, and must come before the listener
        // setup below, which dereferences the bound fields.
        ButterKnife.bind(this);
        hideTitle();
        btnLeft.setOnClickListener(v -> onBackPressed());
        btnRight.setOnClickListener(v -> compile());
        tvDelete.setOnClickListener(v -> deleteCollect());
        // Select all flips the button's current selected state onto the visible page's fragment;
        // an empty page only shows a toast and leaves every check unchanged.
        tvSelectAll.setOnClickListener(v -> {
            if (type == 2) {
                if (productFragment.getAbleListNum() == 0) {
                    ToastUtil.showShort(this, "暂无数据");
                    return;
                }
                productFragment.checkAll(!tvSelectAll.isSelected());
            } else {
                if (courseFragment.getAbleListNum() == 0) {
                    ToastUtil.showShort(this, "暂无数据");
                    return;
                }
                courseFragment.checkAll(!tvSelectAll.isSelected());
            }
        });
        setAdapter();
    }

    /**
     * 设置ViewPager
     */
    private void setAdapter() {
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(productFragment);
        fragmentList.add(courseFragment);

        // getItem hands back the prebuilt instances rather than new fragments, so the fields above
        // are the same objects the pager displays.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match fragmentList and the two tab titles.
                return 2;
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page switch maps the position to type and closes any open delete panel,
            // clearing checks on both fragments so a selection never carries over to the other
            // page.
            @Override
            public void onPageSelected(int position) {
                // position==0表示第一页，position==1表示第二页
                type = position == 0 ? 2 : 1;
                resetDeleteView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        final String[] strings = {"宝贝", "课程"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(17.0f);
                //点击
                simplePagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 16dp width set next, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16.0f));
                indicator.setLineHeight(DimensionUtil.dp2px(3.0f));
                indicator.setRoundRadius(DimensionUtil.dp2px(2.0f));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }
        });

        mainTab.setNavigator(commonNavigator);
        // Binding keeps the tab highlight and underline in step with swipes; title clicks work the
        // other way, through setCurrentItem.
        ViewPagerHelper.bind(mainTab, viewpager);
    }


    /**
     * Does nothing unless the delete panel is open; otherwise it hides the panel, restores the
     * labels, and clears checks and hides checkboxes on both fragments, not only the current one.
     */
    public void resetDeleteView() {
        if (layDelete.getVisibility() == View.VISIBLE) {
            layDelete.setVisibility(View.GONE);
            btnRight.setText("管理");
            tvDelete.setText("删除");
            tvSelectAll.setSelected(false);
            productFragment.checkAll(false);
            courseFragment.checkAll(false);
            productFragment.showHideChecked(false);
            courseFragment.showHideChecked(false);
        }
    }


    private void compile() {
        tvSelectAll.setSelected(false);
        // Visibility is read before the toggle below: a hidden panel is about to open, so the
        // button reads 完成; an open panel is about to close, so it reads 管理.
        btnRight.setText(layDelete.getVisibility() == View.GONE ? "完成" : "管理");
        // When the panel closes, checks on both fragments are cleared and the delete label reset,
        // so reopening starts with nothing selected.
        if (layDelete.getVisibility() == View.VISIBLE) {
            tvDelete.setText("删除");
            productFragment.checkAll(false);
            courseFragment.checkAll(false);
        }
        layDelete.setVisibility(layDelete.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // Only the current page's checkboxes follow the new visibility; the other page's
        // checkboxes are hidden by resetDeleteView when the page changes.
        if (type == 2)
            productFragment.showHideChecked(layDelete.getVisibility() == View.VISIBLE);
        else
            courseFragment.showHideChecked(layDelete.getVisibility() == View.VISIBLE);
    }


    /**
     * 设置全选状态
     *
     * @param isSelectAll
     */
    public void setAllCheckState(boolean isSelectAll) {
        // Changes only the button's selected flag and leaves every fragment's checks as they are,
        // unlike the select-all click.
        tvSelectAll.setSelected(isSelectAll);
    }

    /**
     * 选中数量
     */
    public void deleteNum() {
        // The label shows the current page's selected count, e.g. three selected items give 删除(3),
        // and falls back to plain 删除 at zero.
        if (type == 2) {
            tvDelete.setText(productFragment.getDeleteList().size() > 0 ? ("删除(" + productFragment.getDeleteList().size() + ")") : "删除");
        } else {
            tvDelete.setText(courseFragment.getDeleteList().size() > 0 ? ("删除(" + courseFragment.getDeleteList().size() + ")") : "删除");
        }
    }

    /**
     * 删除收藏
     */
    public void deleteCollect() {
        List<String> deleteList;
        if (type == 2)
            deleteList = productFragment.getDeleteList();
        else
            deleteList = courseFragment.getDeleteList();
        // An empty selection stops here with a toast, so no request is sent without ids.
        if (deleteList.size() == 0) {
            ToastUtil.showShort(mContext, "至少选择一项");
            return;
        }

        // List.toString turns e.g. ids 12 and 34 into [12, 34]; stripping the brackets sends 12,
        // 34, separated by a comma and a space, together with type to name the collection kind.
        final int deleteType = type;
        RetrofitHelper.getApi().deleteCollect(deleteList.toString().replace("[", "").replace("]", ""), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showShort(mContext, "删除成功！");
                        // The panel is closed first, then the page that was deleted from reloads;
                        // type is captured when the request is sent, not when this callback runs.
                        resetDeleteView();
                        if (deleteType == 2)
                            productFragment.refreshData();
                        else
                            courseFragment.refreshData();
                    }
                });
    }

    /**
     * 删除失效收藏
     */
    public void deleteDueCollect(final int type) {
        // The type parameter hides the field, so the request and the refresh below use the
        // caller's value (2 for goods, anything else for courses) whatever page is showing.
        RetrofitHelper.getApi().deleteDueCollect(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showShort(mContext, "删除成功！");
                        resetDeleteView();
                        if (type == 2)
                            productFragment.refreshData();
                        else
                            courseFragment.refreshData();
                    }
                });
    }
}
