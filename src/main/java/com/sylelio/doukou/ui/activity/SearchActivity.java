/*
 * Search entry screen that reads past queries from SharedPreferences and shows them as tappable
 * tags. Submitting a query, either with the keyboard search action or by tapping a tag, opens
 * SearchResultActivity with the text and the incoming searchType, and asks the presenter to save
 * the query. History is stored as one comma-separated string under "searchHistory".
 * getSearchHistory parses it and also toggles the visibility of the history section, and
 * showHistory rebuilds the tag views. onResume redraws the history so queries saved during a
 * previous search appear.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpActivity;
import com.sylelio.doukou.databinding.ActivitySearchBinding;
import com.sylelio.doukou.mvp.contract.SearchContract;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.mvp.presenter.SearchPresenter;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter, ActivitySearchBinding> implements SearchContract.View {

    /**
     * Read from the intent (default 0) and forwarded unchanged to the result screen to choose its
     * first tab.
     */
    private int searchType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    protected void initView() {
        hideTitle();
        searchType = getIntent().getIntExtra("searchType", 0); // 搜索结果页默认展示的类型
        mBindingView.tvGoSearch.setOnClickListener(view -> finish());
        mBindingView.imgDelete.setOnClickListener(view -> {
            // An empty string is treated as no history; showHistory then hides the section through
            // getSearchHistory.
            SharedPreUtil.saveString("searchHistory", "");
            showHistory();
        });
        mBindingView.edSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Every space is removed, including inner ones, so "a b" is searched and saved as
                // "ab"; all-space input is ignored.
                String courseTitle = mBindingView.edSearch.getText().toString().replace(" ", "");
                // 判断课程名称不为空
                if (!TextUtils.isEmpty(courseTitle)) {
                    toSearchActivity(courseTitle);
                    // 保存搜索历史
                    mPresenter.saveSearchHistory(courseTitle);
                }
            }
            // Returning false leaves the editor's default action handling in place.
            return false;
        });
        // 监听输入框输入
        mBindingView.edSearch.addTextChangedListener(new TextWatcher() {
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
                    mBindingView.imgClear.setVisibility(View.GONE);
                    // Only the colour reflects whether text is present; the click on tvGoSearch
                    // always just finishes the screen.
                    mBindingView.tvGoSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.c99));
                } else {
                    mBindingView.imgClear.setVisibility(View.VISIBLE);
                    mBindingView.tvGoSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.colorPrimary));
                }
            }
        });
        //清空
        mBindingView.imgClear.setOnClickListener(view -> {
            mBindingView.edSearch.setText("");
        });
        // 自动弹出键盘
        Handler handler = new Handler();
        // Waits 500 ms before opening the keyboard; the Handler is created on the UI thread, so
        // the post runs there.
        handler.postDelayed(() -> EnvironmentUtil.showKeyboard(mBindingView.edSearch), 500);
    }

    /**
     * 跳转至搜索结果页
     */
    private void toSearchActivity(String courseTitle) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("searchText", courseTitle);
        intent.putExtra("searchType", searchType);
        startActivity(intent);
    }

    /**
     * 布局历史搜索
     */
    @Override
    public void showHistory() {
        // getSearchHistory is called here and again below, and each call also updates the
        // section's visibility. With no history the method returns before removing old tags, which
        // stay in a now-hidden flow.
        if (getSearchHistory().size() == 0) {
            return;
        }
        List<String> datas = new ArrayList<>();
        datas.addAll(getSearchHistory());
        // lable
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dp2pxInt(30));
        params.setMargins(DimensionUtil.dp2pxInt(10), DimensionUtil.dp2pxInt(5),
                DimensionUtil.dp2pxInt(10), DimensionUtil.dp2pxInt(5));
        if (mBindingView.flow != null) {
            // 解决重复子view的问题
            mBindingView.flow.removeAllViews();
        }
        // 布局
        for (int i = 0; i < datas.size(); i++) {
            TextView tv = new TextView(this);
            tv.setPadding(DimensionUtil.dp2pxInt(16), 0, DimensionUtil.dp2pxInt(16), 0);
            tv.setText(datas.get(i));
            tv.setTextSize(12);
            // With setSingleLine, this limits each tag's width so long queries do not span the
            // row.
            tv.setMaxEms(10);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_gray_radiu17);
            tv.setLayoutParams(params);
            mBindingView.flow.addView(tv, params);
            // Copied to a final local so each click lambda keeps its own index.
            final int position = i;
            tv.setOnClickListener(view -> {
                String courseTitle = datas.get(position);
                mBindingView.edSearch.setText(courseTitle);
                if (!courseTitle.isEmpty()) {
                    // Moves the cursor to the end of the filled-in text.
                    mBindingView.edSearch.setSelection(courseTitle.length());
                }
                toSearchActivity(courseTitle);
                mPresenter.saveSearchHistory(courseTitle);
            });
        }
    }

    public List<String> getSearchHistory() {
        // 查询历史记录
        String str = SharedPreUtil.getString("searchHistory", "");
        // Splitting "" gives one empty element, which the check below treats as no history;
        // trailing empty parts from a final comma are dropped by split.
        String[] strList = str.split(",");
        // Wrapped in an ArrayList because the Arrays.asList view has a fixed size and clear()
        // below would fail on it.
        List<String> histories = new ArrayList<>(Arrays.asList(strList));
        if (histories.size() == 1 && histories.get(0).equals("")) {
            histories.clear();
            // 未搜索过,则不显示相关选项
            mBindingView.imgDelete.setVisibility(View.GONE);
            mBindingView.text.setVisibility(View.GONE);
            mBindingView.flow.setVisibility(View.GONE);
        } else {
            mBindingView.imgDelete.setVisibility(View.VISIBLE);
            mBindingView.text.setVisibility(View.VISIBLE);
            mBindingView.flow.setVisibility(View.VISIBLE);
        }
        return histories;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showHistory();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void setData(CourseListBean bean, String courseTitle) {

    }


    @Override
    public void isEmpty() {

    }
}
