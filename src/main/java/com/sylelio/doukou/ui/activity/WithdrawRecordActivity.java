/*
 * Shows the user's withdrawal history as a paged list of 20 records per request, with
 * pull-to-refresh reloading page one and load-more fetching the next page. The pageNum field is
 * shared by every load path: refresh resets it, load-more advances it, and a failed page rolls it
 * back. Each response either replaces or appends to the adapter's list depending on pageNum, and
 * an empty response is treated as the end of the data.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.WithdrawRecordBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.WithdrawRecordListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refresh_srl)
    SmartRefreshLayout refreshSrl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private WithdrawRecordListAdapter recordAdapter;
    private int pageNum = 1;
    private List<WithdrawRecordBean> recordBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        setTitle("提现记录");
        initView();
    }

    private void initView() {
        recordAdapter = new WithdrawRecordListAdapter(this, recordBeans);
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        dataRv.setAdapter(recordAdapter);
        refreshSrl.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more flag that an empty page set, so a fresh load can page forward
            // again.
            recordAdapter.setNoMore(false);
            pageNum = 1;
            getDataList();
        }); //下拉刷新
        refreshSrl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getDataList();
        }); //加载更多
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches every time the screen becomes visible, which also covers the first load after
        // onCreate.
        pageNum = 1;
        getDataList();
    }

    private void getDataList() {
        RetrofitHelper.getApi()
                .loadMyWithdrawRecordList(20, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WithdrawRecordBean>>(this) {
                    @Override
                    public void onSuccess(List<WithdrawRecordBean> list) {
                        // A null or empty page goes to loadError instead of being bound, so both
                        // the end of the data and an empty history end the current refresh or
                        // load-more.
                        if (list == null || list.isEmpty()) {
                            loadError();
                            return;
                        }
                        bindDataList(list);
                    }
                });
    }

    private void bindDataList(List<WithdrawRecordBean> list) {
        if (pageNum == 1) {
            refreshSrl.finishRefresh();
            recordAdapter.setList(list);
        } else {
            refreshSrl.finishLoadMore();
            recordAdapter.addList(list);
        }

        emptyView.setVisibility(View.GONE);
        refreshSrl.setVisibility(View.VISIBLE);
    }

    public void loadError() {
        if (pageNum == 1) {//第一页
            recordAdapter.setList(null);
            refreshSrl.finishRefresh(false);
        } else {
            // No delay, marked successful, with no more data, so the footer stops offering further
            // loads.
            refreshSrl.finishLoadMore(0, true, true);
        }
        recordAdapter.setNoMore(true);
        // Rolls back the load-more increment so a later load asks for the same page again; for
        // example, an empty page 3 leaves pageNum at 2.
        if (pageNum > 1)
            pageNum--;
        emptyView.setVisibility(recordAdapter.getList().isEmpty() ? View.VISIBLE : View.GONE);
        refreshSrl.setVisibility(recordAdapter.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onRefresh() {
        pageNum = 1;
        getDataList();
    }
}
