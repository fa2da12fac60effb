/*
 * Shows the user's benefit total and a paged list of benefit records. Each is fetched from the API
 * on an I/O thread and applied on the main thread. pageNum is the shared paging cursor:
 * pull-to-refresh resets it to 1, load-more increments it, and the list callbacks read it to
 * choose between replacing and appending rows. The withdraw button stays disabled until a total
 * arrives, then opens WithdrawActivity with that amount. A successful withdrawal result reloads
 * both the list and the total.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.BenefitRecordBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.BenefitRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyBenefitActivity extends BaseActivity {

    /**
     * Request code for the withdraw screen. Only this value together with RESULT_OK triggers a
     * reload.
     */
    public static final int WITHDRAW_SUCCESS = 0x110;
    @BindView(R.id.total_benefit_tv)
    TextView totalBenefitTv;
    @BindView(R.id.withdraw_tv)
    TextView withdrawTv;
    @BindView(R.id.withdraw_record_tv)
    TextView withdrawRecordTv;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refresh_srl)
    SmartRefreshLayout refreshSrl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * 1-based page index, requested with a page size of 20.
     */
    private int pageNum = 1;

    private BenefitRecordAdapter recordAdapter;
    private List<BenefitRecordBean> recordBeans = new ArrayList<>();
    /**
     * Last total received, passed to the withdraw screen under the "totalAmount" extra. It stays 0
     * until the first total loads.
     */
    private float curTotalAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_benefit);
        setTitle("我的收益");
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Disabled so a withdrawal cannot start before curTotalAmount holds a loaded value.
        withdrawTv.setEnabled(false);
        recordAdapter = new BenefitRecordAdapter(this, recordBeans);
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        dataRv.setAdapter(recordAdapter);

        refreshSrl.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more flag that an earlier empty page set, so paging can resume after a
            // refresh.
            recordAdapter.setNoMore(false);
            pageNum = 1;
            getDataList();
            loadTotalBenefit();
        });

        refreshSrl.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. loadError steps it back if that page comes back
            // empty.
            pageNum++;
            getDataList();
        });

        withdrawRecordTv.setOnClickListener(v -> startActivity(new Intent(MyBenefitActivity.this, WithdrawRecordActivity.class)));

        withdrawTv.setOnClickListener(v -> startActivityForResult(new Intent(MyBenefitActivity.this, WithdrawActivity.class).putExtra("totalAmount", curTotalAmount), WITHDRAW_SUCCESS));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so the first data load happens
        // here rather than in onCreate.
        pageNum = 1;
        getDataList();
        loadTotalBenefit();
    }

    // 加载收益总额
    private void loadTotalBenefit() {
        RetrofitHelper.getApi()
                .loadMyTotalBenefit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Float>(MyBenefitActivity.this) {
                    @Override
                    public void onSuccess(Float totalAmount) {
                        // A null total leaves the button disabled and the previous value shown.
                        if (totalAmount != null){
                            withdrawTv.setEnabled(true);
                            curTotalAmount = totalAmount;
                            totalBenefitTv.setText(String.valueOf(totalAmount));
                        }
                    }
                });
    }

    // 加载收益列表
    private void getDataList() {
        RetrofitHelper.getApi()
                .loadMyBenefitList(20, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BenefitRecordBean>>(MyBenefitActivity.this) {
                    @Override
                    public void onSuccess(List<BenefitRecordBean> data) {
                        // A null or empty page is treated as the end of the data rather than as
                        // rows to bind.
                        if (data != null && !data.isEmpty()) {
                            bindDataList(data);
                        } else {
                            loadError();
                        }
                    }
                });
    }

    /**
     * Example: with pageNum 3, an empty page finishes the load-more as successful with
     * no-more-data set. pageNum then drops back to 2, so the next load-more asks for page 3 again.
     * On page 1, the list is cleared instead and the refresh is marked failed.
     */
    public void loadError() {
        if (pageNum == 1) {
            recordAdapter.setList(null);
            refreshSrl.finishRefresh(false);
        } else {
            refreshSrl.finishLoadMore(0,true,true);
        }
        recordAdapter.setNoMore(true);
        if (pageNum > 1) pageNum -= 1;
        // When the adapter holds no rows, the empty view replaces the refresh layout.
        emptyView.setVisibility(recordAdapter.getList().isEmpty()? View.VISIBLE : View.GONE);
        refreshSrl.setVisibility(recordAdapter.getList().isEmpty()? View.GONE : View.VISIBLE);
    }

    private void bindDataList(List<BenefitRecordBean> data) {
        if (pageNum == 1) {
            refreshSrl.finishRefresh();
            recordAdapter.setList(data);
        } else {
            refreshSrl.finishLoadMore();
            recordAdapter.addList(data);
        }
        emptyView.setVisibility(View.GONE);
        refreshSrl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WITHDRAW_SUCCESS && resultCode == RESULT_OK){
            getDataList();
            loadTotalBenefit();
        }
    }

    /**
     * Resets only the list to page 1. Unlike pull-to-refresh, it neither reloads the total nor
     * clears the no-more flag.
     */
    @Override
    protected void onRefresh() {
        pageNum = 1;
        getDataList();
    }
}
