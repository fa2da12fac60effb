/*
 * Shows a two-column grid of courses fetched in a single request and lets the user pull to reload
 * it. onCreate binds the views. initView then sets the title, the refresh colour, the pull
 * listener and the grid spacing, and getDataList starts the first fetch. The fetch runs on an IO
 * thread and builds the adapter on the main thread. Both a pull gesture and the base class's
 * onRefresh callback end in getDataList, and every response, successful or failed, stops the
 * refresh spinner. Tapping a card opens the detail screen for that course's id.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewCourseActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course);
        ButterKnife.bind(this);

        initView();
        getDataList();
    }

    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default heading, because
        // TextUtils.isEmpty treats null as empty.
        setTitle(TextUtils.isEmpty(title) ? "最新上线" : title);

        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        mRefresh.setOnRefreshListener(this::getDataList);

        // Spacing is added only once, here, for 2 columns with 15dp converted to whole pixels. The
        // span count must stay in step with the GridLayoutManager that onSuccess builds with 2
        // spans.
        mList.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dp2pxInt(15.0F), true));
        mList.setHasFixedSize(true);
    }

    @Override
    protected void onRefresh() {
        getDataList();
    }

    private void getDataList() {
        // The arguments are fixed, so each call reloads the whole list rather than appending a
        // further page.
        RetrofitHelper.getApi()
                .getCourseRankList(1, 1000, 500)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseListBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean bean) {
                        // A null body or null list leaves whatever grid is already shown
                        // untouched; only the spinner is stopped below.
                        if (bean != null && bean.getList() != null) {
                            // A fresh layout manager and adapter are built on every successful
                            // load, so a reload replaces the old items wholesale.
                            mList.setLayoutManager(new GridLayoutManager(NewCourseActivity.this.mContext, 2));

                            CommonAdapter<CourseListBean.ListBean> adapter =
                                    new CommonAdapter<CourseListBean.ListBean>(NewCourseActivity.this.mContext, R.layout.item_course_list, bean.getList()) {
                                        @Override
                                        protected void convert(ViewHolder holder, CourseListBean.ListBean course, final int position) {
                                            FrescoUtil.loadHead(course.getCourseCover(), holder.getView(R.id.img_cover));
                                            holder.setText(R.id.tv_name, course.getCourseName());
                                            holder.setText(R.id.tv_price, "¥" + course.getCoursePrice());
                                            holder.setText(R.id.tv_num, course.getCourseSaleCount() + "人付款");
                                            // The course id is turned into a string before being
                                            // handed to the detail screen.
                                            holder.itemView.setOnClickListener(v -> EnvironmentUtil.gotoDetail(
                                                    NewCourseActivity.this, String.valueOf(course.getId())));
                                        }
                                    };
                            mList.setAdapter(adapter);
                        }
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Calling super keeps the base observer's own failure handling; the
                        // spinner is stopped afterwards, exactly as on success.
                        super.onFailure(code, message);
                        mRefresh.setRefreshing(false);
                    }
                });
    }
}
