/*
 * Pages through a course list in a two-column grid with pull-to-refresh and load-more. pageNum and
 * total are shared by the listeners, getDataList and the presenter callbacks: the listeners move
 * pageNum, getDataList sends it to the presenter, and setData or loadError close the matching
 * animation and roll pageNum back when a later page is empty or fails. With no groupId every
 * course is requested, otherwise only that group's, sorted by "addTime".
 */
package com.sylelio.doukou.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentCourseListBinding;
import com.sylelio.doukou.mvp.contract.CourseListContract;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.mvp.presenter.CourseListPresenter;
import com.sylelio.doukou.ui.adapter.CourseListAdapter;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.LogUtil;

import java.util.List;

public class CourseListFragment extends BaseMvpFragment<FragmentCourseListBinding, CourseListPresenter>
        implements CourseListContract.View {

    private String groupId;
    /**
     * 1-based; page 1 replaces the adapter's list, any higher page appends.
     */
    private int pageNum = 1;
    /**
     * Page count from the last response; 0 before the first one, so load-more stops at once.
     */
    private int total = 0;
    private CourseListAdapter mAdapter;

    public static CourseListFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        CourseListFragment fragment = new CourseListFragment();
        LogUtil.e("fragment", "fragment:" + groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        groupId = getArguments().getString("groupId");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view so the next getDataList builds a new adapter and attaches it to
        // the new RecyclerView.
        mAdapter = null;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initView() {
        hideTitle();
        mBindingView.srlList.setOnRefreshListener(refreshLayout -> {
            total = 0;
            pageNum = 1;
            getDataList();
        });
        mBindingView.srlList.setOnLoadMoreListener(refreshLayout -> {
            // With total 3, pageNum 2 moves to 3 and loads; at pageNum 3 the footer switches to
            // no-more and no request is sent.
            if (pageNum < total) {
                pageNum++;
                getDataList();
            } else {
                mBindingView.srlList.finishLoadMore(0, true, true);
                mAdapter.setNoMore(true);
            }
        });
        getDataList();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {
        getDataList();
    }

    @Override
    public void setData(CourseListBean bean) {
        // pageNum picks which animation to close, so it must still be the page that was requested.
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh();
        } else {
            mBindingView.srlList.finishLoadMore();
        }
        total = bean.getTotalPage();
        List<CourseListBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                mAdapter.setList(list);
            } else {
                mAdapter.addList(list);
            }
        } else {
            // Asking for page 4 and getting nothing sets pageNum back to 3, so the next load-more
            // asks for 4 again.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public void loadError() {
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh(false);
        } else {
            mBindingView.srlList.finishLoadMore(false);
        }
        if (pageNum > 1) {
            pageNum--;
        }
    }

    private void getDataList() {
        // The span lookup gives the adapter's bottom view both columns while each course takes
        // one.
        if (mAdapter == null) {
            mAdapter = new CourseListAdapter(getActivity());
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mAdapter.isBottomView(position) ? 2 : 1;
                }
            });
            mBindingView.rcvList.setLayoutManager(layoutManager);
            mBindingView.rcvList.setAdapter(mAdapter);
            mBindingView.rcvList.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dp2pxInt(15.0F), true));
            mBindingView.rcvList.setHasFixedSize(true);
        }
        if (TextUtils.isEmpty(groupId)) {
            // Both calls ask for a page size of 1000.
            mPresenter.getAll(pageNum, 1000);
        } else {
            mPresenter.getDetail(pageNum, 1000, "addTime", groupId);
        }
    }
}
