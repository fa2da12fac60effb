/*
 * The hot-rank course list of the home page's rank block: a two-column grid of the courses ranked
 * under appTitle 300, reloaded by a pull. Same shape as NewCourseActivity.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class HotRankActivity extends BaseActivity {

    private RecyclerView mList;
    private SwipeRefreshLayout mRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the new-course layout, which supplies the list and refresh views looked up below.
        setContentView(R.layout.activity_new_course);
        mList = findViewById(R.id.list);
        mRefresh = findViewById(R.id.refresh);

        initView();
        getDataList();
    }

    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // The caller may pass a title. When it is null or empty, the default hot-rank title is
        // used.
        setTitle(TextUtils.isEmpty(title) ? "热门排行" : title);

        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        mRefresh.setOnRefreshListener(this::getDataList);

        // Added once here rather than in onSuccess, so repeated loads do not stack extra spacing
        // decorations.
        mList.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dp2pxInt(15.0F), true));
        mList.setHasFixedSize(true);
    }

    @Override
    protected void onRefresh() {
        // The BaseActivity refresh hook runs the same load as a pull gesture.
        getDataList();
    }

    private void getDataList() {
        // There is no paging: one request asks for page 1 with up to 1000 courses, and the third
        // argument 300 selects the ranking. Work runs on the IO scheduler and results arrive on
        // the main thread, so the callbacks can touch views.
        RetrofitHelper.getApi()
                .getCourseRankList(1, 1000, 300)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseListBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean bean) {
                        if (bean != null && bean.getList() != null) {
                            // Each success installs a new layout manager and adapter, so a pull
                            // replaces the whole list instead of appending to it.
                            mList.setLayoutManager(new GridLayoutManager(mContext, 2));
                            mList.setAdapter(new CommonAdapter<CourseListBean.ListBean>(mContext, R.layout.item_course_list, bean.getList()) {
                                @Override
                                protected void convert(ViewHolder holder, CourseListBean.ListBean course, int position) {
                                    FrescoUtil.loadHead(course.getCourseCover(), holder.getView(R.id.img_cover));
                                    holder.setText(R.id.tv_name, course.getCourseName());
                                    holder.setText(R.id.tv_price, "¥" + course.getCoursePrice());
                                    // The sale count is followed by the paid-count label; for
                                    // example, 12 shows as "12人付款".
                                    holder.setText(R.id.tv_num, course.getCourseSaleCount() + "人付款");
                                    // The course id is turned into a string because the detail
                                    // route takes its id as text.
                                    holder.itemView.setOnClickListener(v -> EnvironmentUtil.gotoDetail(
                                            HotRankActivity.this, String.valueOf(course.getId())));
                                }
                            });
                        }
                        // The spinner stops on every success, even when the body or its list is
                        // null and the old list stays on screen.
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // super keeps BaseObserver's own failure handling, and then the spinner is
                        // stopped so it does not keep spinning.
                        super.onFailure(code, message);
                        mRefresh.setRefreshing(false);
                    }
                });
    }
}
