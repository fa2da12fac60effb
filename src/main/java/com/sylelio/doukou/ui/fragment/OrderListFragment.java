/*
 * Shows one tab of the goods order list, paged twenty at a time from getGoodsOrderList. The tab
 * index comes from the arguments and is turned into the type value sent with each request. Every
 * resume, every pull-to-refresh and the adapter's callback reload from page one. Load-more moves
 * on only while the last response reported more pages. The response callbacks close the gesture,
 * fill or extend OrderListAdapter, toggle the empty view and step pageNum back after a failed or
 * empty later page.
 */
package com.sylelio.doukou.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseFragment;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.OrderListAdapter;
import com.sylelio.doukou.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderListFragment extends BaseFragment {
    @BindView(R.id.rcv_list)
    RecyclerView mRcvList;
    @BindView(R.id.srl_list)
    SmartRefreshLayout mSrlList;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    private int type;
    private OrderListAdapter mAdapter;
    private int pageNum = 1;
    private int total = 0; // 总页数

    public static OrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        OrderListFragment f = new OrderListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the index key written by newInstance, defaulting to tab 0.
        type = getArguments().getInt("index", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging is reset and page one reloaded on every resume, not only on first display.
        total = 0;
        pageNum = 1;
        getDataList();
    }

    private void initView() {
        mRcvList.setLayoutManager(new LinearLayoutManager(mContext));
        mSrlList.setOnRefreshListener(refreshLayout -> {
            total = 0;
            pageNum = 1;
            getDataList();
        });

        mSrlList.setOnLoadMoreListener(refreshLayout -> {
            // total is the page count from the last response: with total 2, load-more on page 2
            // closes the gesture and marks no more data instead of requesting.
            if (pageNum < total) {
                pageNum += 1;
                getDataList();
            } else {
                mSrlList.finishLoadMore(0, true, true);
            }
        });
    }

    private void getDataList() {
        if (mAdapter == null) {
            // Created once per view, with a callback that re-runs onResume and so reloads from
            // page one.
            mAdapter = new OrderListAdapter((BaseActivity) getActivity(), () -> onResume());
            mRcvList.setAdapter(mAdapter);
        }

        int finalType;
        // Tab index to request type: index 4 maps to 21, and any other index i maps to 9 + i, for
        // example index 0 sends 9 and index 3 sends 12.
        if (type == 4) {
            finalType = 21;
        } else {
            finalType = 9 + type;
        }
        RetrofitHelper.getApi().getGoodsOrderList(pageNum, 20, finalType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>(getActivity()) {
                    @Override
                    public void onSuccess(OrderListBean data) {
                        // onDestroyView clears mAdapter, so a response arriving after the view is
                        // destroyed returns here without touching the views.
                        if (mAdapter == null) {
                            return;
                        }
                        if (pageNum == 1) {
                            mSrlList.finishRefresh();
                        } else {
                            mSrlList.finishLoadMore();
                        }
                        // A null body only shows the empty view; total and the adapter keep their
                        // previous values.
                        if (data != null) {
                            total = data.getTotalPage();
                            List<OrderListBean.ListBean> subList = data.getList();
                            if (!StringUtil.isEmpty(subList)) {
                                empty(false);
                                if (pageNum == 1) {
                                    mAdapter.setList(subList);
                                } else {
                                    mAdapter.addList(subList);
                                }
                            } else {
                                empty(true);
                                // An empty later page undoes the load-more step, for example page
                                // 3 back to 2, so the next load-more asks for page 3 again.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        } else {
                            empty(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (pageNum == 1) {
                            mSrlList.finishRefresh(false);
                        } else {
                            mSrlList.finishLoadMore(false);
                        }
                        // Failure steps back the same way, so the failed page is requested again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    private void empty(boolean isEmpty) {
        // The empty state applies only on page one, so an empty later page leaves the orders
        // already loaded on screen.
        mRcvList.setVisibility(isEmpty && pageNum == 1 ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isEmpty && pageNum == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells pending responses the view is gone and makes the next getDataList create a fresh
        // adapter for the new RecyclerView.
        mAdapter = null;
    }
}
