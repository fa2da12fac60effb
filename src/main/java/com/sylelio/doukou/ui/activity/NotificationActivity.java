/*
 * Lists notifications of one kind, chosen by the "smsType" extra, with pull-to-refresh and
 * page-by-page loading. Type 3 uses the product notice endpoint and NoticeProductAdapter; any
 * other value uses the message endpoint and CourseBenefitAdapter. Exactly one adapter field is
 * therefore non-null, and every later method branches on smsType the same way. pageNum is shared
 * state: onRefresh resets it to 1, load-more raises it before requesting, and loadError steps it
 * back after a failed later page. Results go to the bind methods, which replace the list on page 1
 * and append on later pages.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.MsgDetailsBean;
import com.sylelio.doukou.mvp.model.MsgListBean;
import com.sylelio.doukou.mvp.model.NoticeProductBean;
import com.sylelio.doukou.mvp.model.NoticeProductListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.CourseBenefitAdapter;
import com.sylelio.doukou.ui.adapter.NoticeProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationActivity extends BaseActivity {


    @BindView(R.id.rcv_list)
    RecyclerView mRcvList;
    @BindView(R.id.srl_list)
    SmartRefreshLayout mSrlList;
    @BindView(R.id.isEmpty)
    TextView isEmpty;

    /**
     * Pages are counted from 1, and pageNum 1 means the next result replaces the list instead of
     * being appended.
     */
    private int pageNum = 1;
    /**
     * A first page shorter than this is taken as the end of the data.
     */
    private int pageSize = 20;
    private int smsType;
    private int type;
    private CourseBenefitAdapter courseBenefitAdapter;
    private NoticeProductAdapter productAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        initView();
    }

    private void initView() {

        smsType = getIntent().getIntExtra("smsType", 0);

        // Values 1 and 2 get their own titles; 0, 3 and any other value get the product notice
        // title.
        setTitle(smsType == 1 ? "课程通知" : (smsType == 2 ? "佣金发放通知" : "商品通知"));
        // Only the message endpoint reads type: it is 20 for smsType 1 and 10 for every other
        // value, including 2.
        type = (smsType == 1 ? 20 : 10);

        // The adapter chosen here must match the branch taken in loadDataList, onRefresh and
        // loadError, which all test smsType == 3.
        if (smsType == 3) {
            productAdapter = new NoticeProductAdapter(this);
            mRcvList.setAdapter(productAdapter);
        } else {
            courseBenefitAdapter = new CourseBenefitAdapter(this);
            mRcvList.setAdapter(courseBenefitAdapter);
        }
        mRcvList.setHasFixedSize(true);
        mRcvList.setLayoutManager(new LinearLayoutManager(this));

        mSrlList.setOnRefreshListener(refreshLayout -> onRefresh());
        mSrlList.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request; loadError undoes this if the page
            // fails or comes back empty.
            pageNum++;
            loadDataList();
        });
        loadDataList();
    }

    private void loadDataList() {
        if (smsType == 3) {
            //商品通知
            RetrofitHelper.getApi()
                    .loadNoticeProductList(pageNum, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<NoticeProductListBean>(this) {
                        @Override
                        public void onSuccess(NoticeProductListBean bean) {
                            // An empty list is treated as an error. An empty page 1 therefore
                            // clears the adapter, and an empty later page ends loading with no
                            // more data.
                            if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                                bindProductNoticeData(bean.getList());
                            } else {
                                loadError();
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            loadError();
                        }
                    });
        } else {
            RetrofitHelper.getApi()
                    .msgDetails(String.valueOf(type), pageNum, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<MsgListBean>(this) {
                        @Override
                        public void onSuccess(MsgListBean bean) {
                            if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                                bindCourseBenefitList(bean.getList());
                            } else {
                                loadError();
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            loadError();
                        }
                    });

        }
    }

    private void bindCourseBenefitList(List<MsgDetailsBean> data) {
        mSrlList.finishRefresh();

        if (pageNum == 1) {
            mSrlList.finishRefresh();

            courseBenefitAdapter.setList(data);
            // Example: with pageSize 20, a first page of 12 items marks the adapter as having no
            // more and tells the layout that loading has finished with no more data. A page of 20
            // items leaves load-more enabled.
            if (data.size() < pageSize) {
                courseBenefitAdapter.setNoMore(true);
                mSrlList.finishLoadMore(0, true, true);
            }
        } else {
            // Later pages are appended without checking their size, so the end is detected only
            // when a page comes back empty.
            mSrlList.finishLoadMore();
            courseBenefitAdapter.addList(data);
        }

    }

    private void bindProductNoticeData(List<NoticeProductBean> list) {
        if (pageNum == 1) {
            mSrlList.finishRefresh();
            productAdapter.setList(list);

            // The same end-of-data rule as the course list applies: fewer than pageSize items on
            // page 1 stops further loading.
            if (list.size() < pageSize) {
                productAdapter.setNoMore(true);
                mSrlList.finishLoadMore(0, true, true);
            }
        } else {
            mSrlList.finishLoadMore();
            productAdapter.addList(list);
        }
    }

    @Override
    protected void onRefresh() {
        // pageNum must be reset before loadDataList runs. The no-more flag is also cleared, so the
        // adapter can page again after reaching an earlier end.
        pageNum = 1;
        if (smsType == 3) {
            productAdapter.setNoMore(false);
        } else {
            courseBenefitAdapter.setNoMore(false);
        }
        loadDataList();
    }

    public void loadError(){
        // On page 1 the refresh is finished as failed and the list is cleared with null. On a
        // later page, loading is finished with the no-more flag set.
        if (pageNum == 1) {
            mSrlList.finishRefresh(false);
            if (smsType == 3) {
                productAdapter.setList(null);
            } else {
                courseBenefitAdapter.setList(null);
            }
        } else {
            mSrlList.finishLoadMore(0, true, true);
        }
        // Example: if page 3 fails, pageNum drops back to 2, so the next load-more asks for page 3
        // again. Page 1 never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }
}
