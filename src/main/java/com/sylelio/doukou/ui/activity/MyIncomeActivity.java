/*
 * Shows the user's earnings in three areas, each filled by a network call: a single total, an
 * income panel and an order panel. onCreate binds the views, starts all three calls, and marks the
 * first period button in each group as selected. Each call runs on an io thread and delivers its
 * result on the main thread, where its observer writes the values into bound TextViews. A tap on a
 * period button runs the request for its panel again with a new index and moves the selected state
 * within that group, while the two "all" views open detail screens.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.IncomeBean;
import com.sylelio.doukou.mvp.model.OrderAllBean;
import com.sylelio.doukou.network.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyIncomeActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills every field below, so none can be used before that call.
     * MyIncomeActivity_ViewBinding sets them all to null again on unbind.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_income_all)
    TextView tvIncomeAll;
    @BindView(R.id.incomeTime_now)
    TextView incomeTimeNow;
    @BindView(R.id.incomeTime_last)
    TextView incomeTimeLast;
    @BindView(R.id.incomeTime_6month)
    TextView incomeTime6month;
    @BindView(R.id.incomeTime_year)
    TextView incomeTimeYear;
    @BindView(R.id.tv_projectedAmount)
    TextView tvProjectedAmount;
    @BindView(R.id.tv_outAmount)
    TextView tvOutAmount;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.orderTime_now)
    TextView orderTimeNow;
    @BindView(R.id.orderTime_last)
    TextView orderTimeLast;
    @BindView(R.id.orderTime_6month)
    TextView orderTime6month;
    @BindView(R.id.orderTime_year)
    TextView orderTimeYear;
    @BindView(R.id.tv_clickNum)
    TextView tvClickNum;
    @BindView(R.id.tv_repayOrderNum)
    TextView tvRepayOrderNum;
    @BindView(R.id.tv_repayAmount)
    TextView tvRepayAmount;
    @BindView(R.id.tv_endAmount)
    TextView tvEndAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        // The layout must be inflated first, because bind looks up each field's id in it and fails
        // on any id it cannot find.
        ButterKnife.bind(this);
        setTitle("我的收益");
        // Both panels first load with index 0, which matches the now buttons highlighted just
        // below, so the figures and the selected button agree.
        getIncome(0);
        getOrderDetail(0);
        getWaitIncome();
        changeIncomeButton(incomeTimeNow);
        changeOrderButton(orderTimeNow);
    }

    /**
     * Fetches a single string that takes no period and shows it unchanged in tvMoney. No button
     * runs this call again.
     */
    private void getWaitIncome() {
        RetrofitHelper.getApi()
                .getWaitIncome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<String>(this) {
                            @Override
                            public void onSuccess(final String income) {
                                tvMoney.setText(income);
                            }
                        }
                );
    }

    /**
     * The index picks the period for the order panel, and four getters fill its four TextViews. A
     * null result leaves whatever values the panel was already showing.
     */
    private void getOrderDetail(int index) {
        RetrofitHelper.getApi()
                .getOrderDetail(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<OrderAllBean>(this) {
                            @Override
                            public void onSuccess(final OrderAllBean orderAllBean) {
                                if (orderAllBean!=null){
                                    tvClickNum.setText(orderAllBean.getCount());
                                    tvRepayOrderNum.setText(orderAllBean.getOrderCount());
                                    tvRepayAmount.setText(orderAllBean.getPredictMoney());
                                    tvEndAmount.setText(orderAllBean.getActualMoney());
                                }
                            }
                        }
                );
    }

    /**
     * Uses the same pattern as getOrderDetail but for the income panel, filling only the projected
     * and out amounts from the result.
     */
    private void getIncome(int index) {
        RetrofitHelper.getApi()
                .getIncome(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<IncomeBean>(this) {
                            @Override
                            public void onSuccess(final IncomeBean orderAllBean) {
                                if (orderAllBean!=null){
                                    tvProjectedAmount.setText(orderAllBean.getPredictMoney());
                                    tvOutAmount.setText(orderAllBean.getActualMoney());
                                }
                            }
                        }
                );
    }

    /**
     * Ten ids route here, and the view's id selects the action. Each period button sends its own
     * index: now 0, last 1, 6month 6, year 12. For example, tapping incomeTime_6month calls
     * getIncome(6) and then highlights only incomeTime6month. Each tap starts a new request
     * without touching any request still in flight.
     */
    @OnClick({R.id.tv_income_all,
            R.id.incomeTime_now,
            R.id.incomeTime_last,
            R.id.incomeTime_6month,
            R.id.incomeTime_year,
            R.id.tv_order_all,
            R.id.orderTime_now,
            R.id.orderTime_last,
            R.id.orderTime_6month,
            R.id.orderTime_year,
    })
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_income_all:
                startActivity(new Intent(this,IncomeDetailActivity.class));
                break;
            case R.id.incomeTime_now:
                getIncome(0);
                changeIncomeButton(incomeTimeNow);
                break;
            case R.id.incomeTime_last:
                getIncome(1);
                changeIncomeButton(incomeTimeLast);
                break;
            case R.id.incomeTime_6month:
                getIncome(6);
                changeIncomeButton(incomeTime6month);
                break;
            case R.id.incomeTime_year:
                getIncome(12);
                changeIncomeButton(incomeTimeYear);
                break;
            case R.id.tv_order_all:
                startActivity(new Intent(this,OrderDetailActivity.class));
                break;
            case R.id.orderTime_now:
                getOrderDetail(0);
                changeOrderButton(orderTimeNow);
                break;
            case R.id.orderTime_last:
                getOrderDetail(1);
                changeOrderButton(orderTimeLast);
                break;
            case R.id.orderTime_6month:
                getOrderDetail(6);
                changeOrderButton(orderTime6month);
                break;
            case R.id.orderTime_year:
                getOrderDetail(12);
                changeOrderButton(orderTimeYear);
                break;
        }
    }

    /**
     * Clears all four income buttons and then selects the given one, so exactly one button in the
     * group stays selected. Buttons in the order group are left as they are.
     */
    private void changeIncomeButton(TextView selectedButton) {

        incomeTimeNow.setSelected(false);
        incomeTimeLast.setSelected(false);
        incomeTime6month.setSelected(false);
        incomeTimeYear.setSelected(false);
        selectedButton.setSelected(true);
    }

    /**
     * Applies the same one-of-four rule as changeIncomeButton, but to the order period group.
     */
    private void changeOrderButton(TextView selectedButton) {
        orderTimeNow.setSelected(false);
        orderTimeLast.setSelected(false);
        orderTime6month.setSelected(false);
        orderTimeYear.setSelected(false);
        selectedButton.setSelected(true);

    }

    /**
     * Overrides the base hook with an empty body, so no refresh work happens on this screen.
     */
    @Override
    protected void onRefresh() {

    }
}
