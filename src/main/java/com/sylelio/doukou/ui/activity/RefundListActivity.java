/*
 * Shows a pull-to-refresh, load-more list of orders fetched from getGoodsOrderList, twenty items
 * per request, into an OrderListAdapter. onResume, pull-to-refresh and the adapter's callback all
 * go through onRefresh, which resets paging to page 1 and calls getDataList. Load-more increments
 * pageNum while it is below the reported page count. The network callback then either replaces the
 * list (page 1) or appends to it (later pages). pageNum and total are shared between the listeners
 * and the callback, and failed or empty later pages roll pageNum back so the same page is
 * requested again next time.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.OrderListAdapter;
import com.sylelio.doukou.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RefundListActivity extends BaseActivity {

    @BindView(R.id.rcv_list)
    RecyclerView mRcvList;
    @BindView(R.id.srl_list)
    SmartRefreshLayout mSrlList;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    private OrderListAdapter mAdapter;

    /**
     * 1-based page being requested; raised before a load-more request and lowered again when that
     * page fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * Page count from the last successful response; reset to 0 on refresh so load-more reports no
     * more data until page 1 has answered.
     */
    private int total = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list);
        ButterKnife.bind(this);
        setTitle("退款/售后");
        initView();
    }

    private void initView() {
        mRcvList.setLayoutManager(new LinearLayoutManager(mContext));
        mSrlList.setOnRefreshListener(refreshLayout -> onRefresh());
        mSrlList.setOnLoadMoreListener(refreshLayout -> {
            // Example: with total = 3, load-more requests pages 2 and 3; at pageNum 3 the next
            // pull ends with no more data.
            if (pageNum < total) {
                pageNum += 1;
                getDataList();
            } else {
                // Zero delay, success, and noMoreData set, so the footer shows the end of the list
                // instead of spinning.
                mSrlList.finishLoadMore(0, true, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, discarding any
        // appended pages.
        onRefresh();
    }

    private void empty() {
        mSrlList.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }


    private void getDataList() {
        if (mAdapter == null) {
            // Created once on first load; the callback handed to the adapter reloads the whole
            // list from page 1.
            mAdapter = new OrderListAdapter(this, () -> onRefresh());
            mRcvList.setAdapter(mAdapter);
        }
        final int requestPage = pageNum;
        RetrofitHelper.getApi().getGoodsOrderList(requestPage, 20, 22)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>(this) {
                    @Override
                    public void onSuccess(OrderListBean bean) {
                        if (bean != null) {
                            // requestPage tells which gesture started this request, so only that
                            // spinner is stopped.
                            if (requestPage == 1) {
                                mSrlList.finishRefresh();
                            } else {
                                mSrlList.finishLoadMore();
                            }
                            // A response for a page that is no longer being requested is dropped.
                            if (requestPage != pageNum) {
                                return;
                            }
                            total = bean.getTotalPage();
                            List<OrderListBean.ListBean> lists = bean.getList();
                            if (!StringUtil.isEmpty(lists)) {
                                if (pageNum == 1) {
                                    mSrlList.setVisibility(View.VISIBLE);
                                    mEmptyView.setVisibility(View.GONE);
                                    mAdapter.setList(lists);
                                } else {
                                    mAdapter.addList(lists);
                                }
                            } else if (pageNum > 1) {
                                // An empty later page is not counted, so the next load-more asks
                                // for the same page number again.
                                pageNum -= 1;
                            } else if (pageNum == 1) {
                                // An empty first page swaps the list for the empty view via
                                // empty().
                                empty();
                            }
                        } else {
                            empty();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (requestPage == 1) {
                            mSrlList.finishRefresh(false);
                        } else {
                            mSrlList.finishLoadMore(false);
                        }
                        // Undo the optimistic increment from load-more; page 1 is never lowered
                        // below 1.
                        if (requestPage == pageNum && pageNum > 1) {
                            pageNum -= 1;
                        }
                    }
                });
    }

    @Override
    protected void onRefresh() {
        // Resetting total to 0 makes any load-more during the reload end immediately until the new
        // page count arrives.
        total = 0;
        pageNum = 1;
        getDataList();
    }
}
