/*
 * Shows the user's order records in a vertical list, each with a product image, paid amount, share
 * amount, commission rate and a coloured status badge. getData fetches on an IO thread. On the
 * main thread it either hands the items to setData or swaps the list out for the empty text.
 * setData rebuilds the layout manager and adapter each time, so every load replaces the whole
 * list. subZeroAndDot trims the rate string before a percent sign is appended to it.
 */
package com.sylelio.doukou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.OrderDetailBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderDetailActivity extends BaseActivity{
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.empty_text)
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // The first fetch starts before the refresh listener is attached; the listener matters
        // only for later pulls.
        setTitle("订单明细");

        getData();
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setOnRefreshListener(() -> {
            // The spinner is stopped as soon as the request is sent, not when it completes.
            getData();
            refresh.setRefreshing(false);
        });
    }

    @Override
    protected void onRefresh() {

    }

    private void getData() {
        RetrofitHelper.getApi()
                .getOrderList(1000, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>(this) {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        // Any non-empty list shows the refresh layout that holds the list and
                        // hides the empty text. A null body, a null list or zero items does the
                        // opposite.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            OrderDetailActivity.this.setData(data.getList());
                            emptyText.setVisibility(View.GONE);
                            refresh.setVisibility(View.VISIBLE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failed request shows the same empty state as an empty result.
                        super.onFailure(code, message);
                        emptyText.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    }
                });
    }

    private void setData(List<OrderDetailBean.ListBean> list) {
        // Here RecyclerView is the field of that name, not the class. The old adapter is detached
        // before a new layout manager and adapter are installed.
        RecyclerView.setAdapter(null);
        RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.setAdapter(new CommonAdapter<OrderDetailBean.ListBean>(this, R.layout.item_order_detail_list, list) {
            @Override
            protected void convert(ViewHolder holder, OrderDetailBean.ListBean s, int position) {
                holder.setText(R.id.tv_desc, s.getProductName());
                holder.setText(R.id.tv_payAmount, s.getRealAmount());
                holder.setText(R.id.tv_incomeAmount, s.getShareAmount());
                // Example: a rate of "12.50" is shown as "12.5%" and "15.00" as "15%".
                holder.setText(R.id.tv_pushAmount, subZeroAndDot(s.getDisCommission()) + "%");
                FrescoUtil.loadHead(s.getProductPic(), holder.getView(R.id.img_cover));

                // Statuses 0 to 3 each set a badge background, a text colour and a label; any
                // other value sets none of these.
                holder.getView(R.id.lay_endAmount).setVisibility(View.GONE);
                switch (s.getStatus()) {
                    case 0://待结算

                        holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_blue_radius9);
                        holder.setTextColor(R.id.tv_status, Color.parseColor("#528FFF"));
                        holder.setText(R.id.tv_status, "待结算");
                        break;
                    case 1:
                        holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_red_radius9);
                        holder.setTextColor(R.id.tv_status, Color.parseColor("#FB4E90"));
                        holder.setText(R.id.tv_status, "已结算");

                        // Only status 1 fills and reveals the extra amount row, using the share
                        // amount a second time.
                        holder.setText(R.id.tv_endAmount, s.getShareAmount());
                        holder.getView(R.id.lay_endAmount).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_org_radius9);
                        holder.setTextColor(R.id.tv_status, Color.parseColor("#FB6564"));
                        holder.setText(R.id.tv_status, "退款中");
                        break;
                    case 3:
                        holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gray_radius9);
                        holder.setTextColor(R.id.tv_status, Color.parseColor("#ffffff"));
                        holder.setText(R.id.tv_status, "已失效");
                        break;
                }
            }
        });

    }

    /**
     * Strips trailing zeros and then a dangling dot, but only when a dot appears after the first
     * character. Example: "8.000" loses "000" to give "8.", then loses the dot to give "8". "100"
     * has no dot and is returned unchanged with its zeros. ".50" is also unchanged, because its
     * dot is at index 0. A null argument throws.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
