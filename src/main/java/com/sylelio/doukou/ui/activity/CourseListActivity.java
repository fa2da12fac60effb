/*
 * Shows a two-column grid of courses for the group id passed in the intent, with pull-to-refresh
 * and load-more. onCreate reads the extras, and initView builds the grid, wires both listeners and
 * fires the first fetch. getDataList subscribes on the IO scheduler and delivers on the main
 * thread to setData, or to loadError on a null body. pageNum and total are shared by all of these:
 * refresh resets both, load-more advances pageNum while it is below total, and empty or failed
 * pages roll pageNum back by one.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.CourseListAdapter;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseListActivity extends BaseActivity  {

    @BindView(R.id.srl_list)
    SmartRefreshLayout mSrlList;
    @BindView(R.id.rcv_list)
    RecyclerView mRcvList;
    @BindView(R.id.empty_view)
    LinearLayout noDataView;

    /**
     * pageNum is 1-based; total holds the server's totalPage from the last response and is 0 until
     * one arrives.
     */
    private int pageNum= 1;
    private int total= 0;
    private CourseListAdapter mAdapter;

    /**
     * Falls back to 0 when the intent carries no "groupId" extra.
     */
    private long groupId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        String title=getIntent().getStringExtra("title");
        setTitle(title);
        groupId = getIntent().getLongExtra("groupId", 0);
        initView();
    }

    private void initView() {
        mAdapter = new CourseListAdapter(this);
        mRcvList.setAdapter(mAdapter);
        // Spacing of 15dp between and around the two columns; the span count must match the
        // GridLayoutManager's 2.
        mRcvList.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dp2pxInt(15), true));
        mRcvList.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int i) {
                // The adapter's bottom view (footer) takes both spans so it stretches across the
                // row; normal items take one.
                return mAdapter.isBottomView(i) ? 2: 1;
            }
        });
        mRcvList.setLayoutManager(manager);
        mSrlList.setOnRefreshListener(refreshLayout -> {
            total= 0;
            pageNum = 1;
            getDataList();
        });
        mSrlList.setOnLoadMoreListener(refreshLayout -> {
            // With total 3, pageNum 2 loads page 3; at pageNum 3 the else branch ends loading as
            // no-more. Right after a refresh, total is 0 until the response arrives, so load-more
            // takes the no-more branch.
            if (pageNum < total) {
                pageNum++;
                getDataList();
            } else {
                // Arguments are delay 0, success true and no-more-data true, so the footer
                // switches to its end state at once.
                mSrlList.finishLoadMore(0,true,true);
                mAdapter.setNoMore(true);
            }
        });
        getDataList();
    }



    @Override
    protected void onRefresh() {
    }

    public void setData(CourseListBean info) {
        // pageNum tells which indicator is running: page 1 came from refresh or the initial load,
        // higher pages came from load-more.
        if (pageNum == 1) {
            mSrlList.finishRefresh();
        } else {
            mSrlList.finishLoadMore();
        }
        total = info.getTotalPage();
        List<CourseListBean.ListBean> list = info.getList();
        if (list != null && list.size() > 0) {
            // The title set in onCreate is replaced by the group name of the first item returned.
            setTitle(info.getList().get(0).getGroupName());
            if (pageNum == 1) {
                mAdapter.setList(list);
            } else {
                mAdapter.addList(list);
            }
            noDataView.setVisibility(View.GONE);
        } else {
            // Rolling back means the next load-more asks for the same page again. For example,
            // pageNum 3 returns empty, so pageNum goes back to 2.
            if(pageNum>1){
                pageNum--;
            } else {
                setTitle("暂无数据");
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void loadError(){
        if (pageNum == 1) {
            mSrlList.finishRefresh(false);
        } else {
            mSrlList.finishLoadMore(false);
        }
        if(pageNum>1){
            pageNum--;
        }
    }

    /**
     * The response is delivered on the main thread, so setData and loadError may touch views
     * directly.
     */
    private void getDataList() {
        RetrofitHelper.getApi().getCourseGroupDetailList(groupId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseListBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean info) {
                        // A null body is handled exactly like a failed page.
                        if(info!=null){
                            setData(info);
                        }else{
                            loadError();
                        }
                    }
                });
    }
}
