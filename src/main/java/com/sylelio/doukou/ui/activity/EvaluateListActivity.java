/*
 * Shows a paged list of evaluations for either a course or a product, with pull-to-refresh and
 * load-more. The ids come from the intent, and loadDataList picks the endpoint. Each successful
 * response flows through setData to either bindDataList or loadError, and both of these settle the
 * refresh layout's state. The shared pageNum counter is reset by onRefresh, raised by load-more,
 * and rolled back when a later page comes back empty.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.EvaluateListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.EvaluateListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 全部评价-列表
 */
public class EvaluateListActivity extends BaseActivity {

    /**
     * A 1-based page index sent with each request; pageSize 20 also decides when the first page is
     * the last one.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private EvaluateListAdapter evaluateListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView dataRv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshSrl;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    private String courseId;
    private String productId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_list);
        setTitle("全部评价");
        initData();
    }


    private void initData() {
        courseId = getIntent().getStringExtra("courseId");
        productId = getIntent().getStringExtra("productId");
        evaluateListAdapter = new EvaluateListAdapter(this);
        dataRv.setAdapter(evaluateListAdapter);
        dataRv.setHasFixedSize(true);
        dataRv.setLayoutManager(new LinearLayoutManager(this));

        refreshSrl.setOnRefreshListener(refreshLayout -> onRefresh());

        // Load-more advances the page before fetching; loadError undoes the step if that page
        // turns out empty.
        refreshSrl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadDataList();
        });
        loadDataList();
    }


    //获取评论列表
    private void loadDataList() {
        // A non-empty courseId wins; otherwise the product endpoint is called with productId,
        // which may be null.
        if (!TextUtils.isEmpty(courseId)) {
            RetrofitHelper.getApi().loadCourseCommentList(courseId, pageNum, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<EvaluateListBean>(this) {
                        // Only successes are handled here; any other outcome is left to
                        // BaseObserver.
                        @Override
                        public void onSuccess(EvaluateListBean evaluateListBean) {
                            setData(evaluateListBean);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            loadFailed();
                        }
                    });
        } else {
            RetrofitHelper.getApi().commentList(productId, pageNum, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<EvaluateListBean>(this) {
                        @Override
                        public void onSuccess(EvaluateListBean evaluateListBean) {
                            setData(evaluateListBean);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            loadFailed();
                        }
                    });
        }
    }

    private void loadFailed() {
        if (pageNum == 1) {
            refreshSrl.finishRefresh(false);
        } else {
            refreshSrl.finishLoadMore(false);
            pageNum--;
        }
    }

    private void setData(EvaluateListBean evaluateListBean) {
        // A missing or empty list is treated like a failure, so paging and empty-view state stay
        // consistent.
        if (evaluateListBean.getList() == null || evaluateListBean.getList().isEmpty()) {
            loadError();
        } else {
            bindDataList(evaluateListBean.getList());
        }
    }

    private void bindDataList(List<EvaluateListBean.ListBean> listBeans) {
        refreshSrl.finishRefresh();
        if (pageNum == 1) {
            refreshSrl.finishRefresh();
            evaluateListAdapter.setList(listBeans);
            // For example, 7 items on page 1 is fewer than 20, so load-more is closed and the
            // footer shows that there is no more data.
            if (listBeans.size() < pageSize) {
                evaluateListAdapter.setNoMore(true);
                refreshSrl.finishLoadMore(0, true, true);
            }
        } else {
            // Later pages are appended; their size is not compared with pageSize here.
            refreshSrl.finishLoadMore();
            evaluateListAdapter.addList(listBeans);
        }
    }

    public void loadError() {
        if (pageNum == 1) {
            refreshSrl.finishRefresh(false);
            evaluateListAdapter.setList(null);
        } else {
            // An empty later page ends load-more with no more data flagged.
            refreshSrl.finishLoadMore(0, true, true);
        }
        // For example, an empty page 3 sets pageNum back to 2, so the next load-more asks for page
        // 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        setEmptyView(evaluateListAdapter.getDataList().isEmpty());
    }

    private void setEmptyView(boolean empty) {
        // The empty view replaces the list only while on the first page, so an empty later page
        // never hides rows already shown.
        dataRv.setVisibility(empty && pageNum == 1 ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(empty && pageNum == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onRefresh() {
        // Resets paging and clears the no-more flag before page 1 is reloaded.
        pageNum = 1;
        evaluateListAdapter.setNoMore(false);
        loadDataList();
    }
}
