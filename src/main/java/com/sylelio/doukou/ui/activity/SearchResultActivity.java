/*
 * Search results screen with two tabs backed by a ViewPager. SearchResultPagerAdapter receives the
 * tab labels and the query from the intent. A MagicIndicator CommonNavigator draws scaling tab
 * titles and a fixed-width underline, and ViewPagerHelper keeps tab and page selection in step.
 * The starting tab comes from the intent's searchType. A new query typed here is passed to the
 * adapter's searchCurContent in place, without opening another screen or saving history.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.ui.adapter.SearchResultPagerAdapter;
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

public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.img_clear)
    ImageView ivClear;
    @BindView(R.id.search_result_tab)
    MagicIndicator searchTab;
    @BindView(R.id.search_result_vp)
    ViewPager searchVp;

    private SearchResultPagerAdapter resultPagerAdapter;
    private CommonNavigator mCommonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        hideTitle();
        initData();
    }

    private void initData() {
        // May be null when the extra is absent; the selection step below checks for that.
        String search = getIntent().getStringExtra("searchText");
        // viewpager
        List<String> resultList = new ArrayList<>();
        resultList.add("课程");
        resultList.add("商品");
        resultPagerAdapter = new SearchResultPagerAdapter(getSupportFragmentManager(), resultList, search);
        searchVp.setAdapter(resultPagerAdapter);
        // magicindicator
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        // Adjust mode spreads the titles across the full indicator width instead of scrolling.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return resultList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The labels come from the index, so they must stay in the same order as
                // resultList: index 0 is the first label and every other index the second.
                simplePagerTitleView.setText(i == 0 ? "课程" : "商品");
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setOnClickListener(view -> {
                    // Tapping a title switches the page, and the bound ViewPagerHelper then moves
                    // the indicator.
                    searchVp.setCurrentItem(i);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16));
                indicator.setLineHeight(DimensionUtil.dp2px(3));
                indicator.setRoundRadius(DimensionUtil.dp2px(2));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }
        });
        searchTab.setNavigator(mCommonNavigator);
        // The navigator must already be set so page scroll events from the ViewPager reach it.
        ViewPagerHelper.bind(searchTab, searchVp);
        // searchType defaults to 0, the first tab, when the extra is absent.
        searchVp.setCurrentItem(getIntent().getIntExtra("searchType", 0));
        edSearch.setText(search);
        if (search != null && !search.isEmpty()) {
            // Puts the cursor after the prefilled query.
            edSearch.setSelection(search.length());
        }
        imgBack.setOnClickListener(view -> onBackPressed());
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 判断输入内容变化
                if (s.length() == 0) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        edSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Removes all spaces, as the entry screen does, and ignores input that is empty
                // after that.
                String courseTitle = edSearch.getText().toString().replace(" ", "");
                // 判断课程名称不为空
                if (!TextUtils.isEmpty(courseTitle)) {
                    // The current pages are updated through the existing adapter; no history is
                    // saved from this screen.
                    resultPagerAdapter.searchCurContent(courseTitle);
                }
            }
            // Returning false keeps the editor's default handling of the action.
            return false;
        });
        ivClear.setOnClickListener(view -> edSearch.setText(""));
    }

    @Override
    protected void onRefresh() {

    }
}
