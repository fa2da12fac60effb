/*
 * Income details: the paged list of the user's commission records (product, buyer, "+money"),
 * 20 a page. A pull reloads page 1, load-more asks for the next page while pageNum < totalPage.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.IncomeListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.BenefitRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class IncomeDetailActivity extends BaseActivity {

    private RecyclerView dataRv;
    private SmartRefreshLayout refreshSrl;
    private View emptyView;
    /**
     * Owns the rows on screen: setList replaces them for page 1, addList appends later pages, and
     * showEmpty reads the result.
     */
    private BenefitRecordAdapter recordAdapter;
    /**
     * pageNum is the page most recently requested. totalPage comes from the latest response and
     * stays 0 until the first response arrives.
     */
    private int pageNum = 1, totalPage = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        setTitle("收益明细");
        dataRv = findViewById(R.id.data_rv);
        refreshSrl = findViewById(R.id.refresh_srl);
        emptyView = findViewById(R.id.empty_view);

        recordAdapter = new BenefitRecordAdapter(this, new ArrayList<>());
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        dataRv.setAdapter(recordAdapter);
        refreshSrl.setOnRefreshListener(refreshLayout -> onRefresh());
        refreshSrl.setOnLoadMoreListener(refreshLayout -> {
            // For example, with totalPage 3, load-more requests pages 2 and 3. At pageNum 3 it
            // stops requesting and shows the finished state instead.
            if (pageNum < totalPage) {
                pageNum++;
                getDataList();
            } else {
                recordAdapter.setNoMore(true);
                // Ends the load-more at once as a success and marks that no more data follows.
                refreshSrl.finishLoadMore(0, true, true);
            }
        });
        getDataList();
    }

    @Override
    protected void onRefresh() {
        // Clears the no-more flag before reloading page 1, so load-more works again after a pull.
        recordAdapter.setNoMore(false);
        pageNum = 1;
        getDataList();
    }

    private void getDataList() {
        RetrofitHelper.getApi()
                .getIncomeList(20, pageNum, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncomeListBean>(this) {
                    @Override
                    public void onSuccess(IncomeListBean bean) {
                        if (bean != null) {
                            // A null body leaves totalPage at its previous value.
                            totalPage = bean.getTotalPage();
                        }
                        // The page number decides both whether the result replaces or extends the
                        // list and which spinner gets stopped.
                        if (pageNum == 1) {
                            recordAdapter.setList(bean == null ? null : bean.getList());
                            refreshSrl.finishRefresh();
                        } else {
                            recordAdapter.addList(bean == null ? null : bean.getList());
                            refreshSrl.finishLoadMore();
                        }
                        showEmpty();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (pageNum == 1) {
                            refreshSrl.finishRefresh(false);
                        } else {
                            // Rolls back the increment made before a failed load-more, so the next
                            // attempt asks for the same page again.
                            pageNum--;
                            refreshSrl.finishLoadMore(false);
                        }
                        showEmpty();
                    }
                });
    }

    private void showEmpty() {
        // With no rows, the empty view takes the place of the whole refresh layout. This also
        // hides the pull gesture while the list is empty.
        emptyView.setVisibility(recordAdapter.getList().isEmpty() ? View.VISIBLE : View.GONE);
        refreshSrl.setVisibility(recordAdapter.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
