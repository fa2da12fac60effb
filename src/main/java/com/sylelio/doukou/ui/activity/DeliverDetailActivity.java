/*
 * Shows the logistics history for the delivery number passed as the "deliverySn" extra. initView
 * displays the number immediately, then requests the logistics detail off the main thread. On a
 * non-empty result it shows the carrier type and fills the list with one row per logistics entry.
 * On an empty or null result it only shows a toast.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.LogisticsDetail;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeliverDetailActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.rcv_detail)
    RecyclerView mRcvDetail;

    /**
     * Read from the intent in initView; it is both shown and sent as the lookup key.
     */
    private String deliverySn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_detail);
        ButterKnife.bind(this);
        setTitle("物流详情");
        initView();
    }

    /**
     * Left empty, so nothing reloads the logistics detail after the initial request.
     */
    @Override
    protected void onRefresh() {

    }

    private void initView() {
        deliverySn=getIntent().getStringExtra("deliverySn");
        // The number is shown before the request returns, so it stays visible even when no
        // logistics info comes back.
        mTvNo.setText(deliverySn);

        RetrofitHelper.getApi().getLogisticsDetail(deliverySn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LogisticsDetail>(this) {
                    @Override
                    public void onSuccess(LogisticsDetail info) {
                        // The type label and the list are filled only when the response and its
                        // entry list are both present and non-empty; otherwise the labels keep
                        // their layout defaults.
                        if(info!=null&&info.getLogisticsVOList()!=null&&!info.getLogisticsVOList().isEmpty()){
                            mTvType.setText(info.getType());
                            // The layout manager and adapter are attached only inside this
                            // callback, so the list stays empty until a usable response arrives.
                            mRcvDetail.setLayoutManager(new LinearLayoutManager(mContext));
                            mRcvDetail.setAdapter(new CommonAdapter<OrderListBean.ListBean.LogisticsInfo>(DeliverDetailActivity.this, R.layout.item_deliver_list, info.getLogisticsVOList()) {
                                @Override
                                protected void convert(ViewHolder holder, OrderListBean.ListBean.LogisticsInfo listBean, int position) {
                                    // The same timestamp goes through two formatters, getDate3 and
                                    // getDate4, to fill the separate date and time columns.
                                    holder.setText(R.id.tv_date, StringUtil.getDate3(listBean.getTime()));
                                    holder.setText(R.id.tv_time, StringUtil.getDate4(listBean.getTime()));
                                    holder.setText(R.id.tv_detail,listBean.getStatus());
                                }
                            });
                        }else{
                            ToastUtil.showShortCenter(mContext,"暂无物流信息");
                        }
                    }
                });
    }
}
