/*
 * Shows a paged list of class items for one type, loaded twenty at a time through
 * MybuyFragmentPresenter. getDataList sends the current pageNum and type to the presenter, and
 * results come back through the view callbacks setData or loadError. Those callbacks close the
 * refresh or load-more gesture, fill or extend the adapter, and switch between the list and the
 * empty view. Pull-to-refresh, load-more and resume all share pageNum and total: refresh and
 * resume restart at page one, load-more advances only while pages remain, and a failed or empty
 * later page steps pageNum back.
 */
package com.sylelio.doukou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentMybuyBinding;
import com.sylelio.doukou.mvp.contract.MybugFragmentContract;
import com.sylelio.doukou.mvp.model.ClassListBean;
import com.sylelio.doukou.mvp.presenter.MybuyFragmentPresenter;
import com.sylelio.doukou.ui.adapter.ClassListAdapter;
import com.sylelio.doukou.util.LogUtil;

import java.util.List;

public class MyBuyFragment extends BaseMvpFragment<FragmentMybuyBinding, MybuyFragmentPresenter> implements MybugFragmentContract.View {
    private int pageNum = 1;
    private int total = 0;
    private int type;
    private ClassListAdapter mAdapter;

    /**
     * The type travels in the arguments bundle because onCreate reads it back from there, so build
     * the fragment here rather than with the bare constructor, or getArguments() is null.
     */
    public static MyBuyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyBuyFragment fragment = new MyBuyFragment();
        LogUtil.e("fragment", "fragment:" + type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        type = getArguments().getInt("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        hideTitle();
        mBindingView.rcvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBindingView.srlList.setOnRefreshListener(refreshLayout -> {
            total = 0;
            pageNum = 1;
            getDataList();
        });

        mBindingView.srlList.setOnLoadMoreListener(refreshLayout -> {
            // total holds the page count from the last response: with total 3, load-more from page
            // 2 requests page 3, while from page 3 it only closes the gesture.
            if (pageNum < total) {
                pageNum += 1;
                getDataList();
            } else {
                mBindingView.srlList.finishLoadMore();
            }
        });

        getDataList();
        mBindingView.includeEmpty.emptyImg.setImageResource(R.drawable.icon_mybuy_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {
        total = 0;
        pageNum = 1;
        getDataList();
    }

    @Override
    public void setData(ClassListBean data) {
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh();
        } else {
            mBindingView.srlList.finishLoadMore();
        }
        // Updated on every response, so a refresh that reports fewer pages also narrows how far
        // load-more can go.
        total = data.getTotalPage();
        List<ClassListBean.ListBean> subList = data.getList();
        if (subList != null && subList.size() > 0) {
            if (pageNum == 1) {
                mAdapter.setList(subList);
                mBindingView.srlList.setVisibility(View.VISIBLE);
                mBindingView.includeEmpty.emptyView.setVisibility(View.GONE);
            } else {
                mAdapter.addList(subList);
            }
        } else {
            // An empty later page undoes the load-more increment, so with pageNum 3 returning
            // nothing the counter goes back to 2 and the next load-more asks for page 3 again. An
            // empty first page swaps the list for the empty view.
            if (pageNum > 1) {
                pageNum--;
            } else {
                mBindingView.srlList.setVisibility(View.GONE);
                mBindingView.includeEmpty.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadError() {
        mBindingView.srlList.finishRefresh();
        if (pageNum == 1) {
            mBindingView.srlList.setVisibility(View.GONE);
            mBindingView.includeEmpty.emptyView.setVisibility(View.VISIBLE);
            mBindingView.srlList.finishRefresh(false);
        } else {
            mBindingView.srlList.finishLoadMore(false);
        }
        // Same step-back as in setData, so a failed page is requested again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    private void getDataList() {
        // The adapter is created on the first request only, with the list made visible; later
        // calls reuse it, and setData relies on it being non-null.
        if (mAdapter == null) {
            mBindingView.srlList.setVisibility(View.VISIBLE);
            mBindingView.includeEmpty.emptyView.setVisibility(View.GONE);
            mAdapter = new ClassListAdapter(getActivity());
            mBindingView.rcvList.setAdapter(mAdapter);
        }
        mPresenter.getDetail(pageNum, 20, type);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_mybuy;
    }
}
