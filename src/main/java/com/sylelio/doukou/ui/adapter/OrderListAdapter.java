/*
 * Shows a list of orders. Each row has a status label, date, total, a nested list of goods and up
 * to two action buttons, chosen by the order's status code. The adapter keeps its own list, filled
 * by setList and extended by addList. onBindViewHolder turns each order into text and click
 * handlers. Actions that change an order go through the owning BaseActivity (cancel, confirm,
 * delete, payment info). The activity then gets a callback that calls OnRefreshListener.onRefresh
 * so the owner can reload the list.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.ui.activity.DeliverDetailActivity;
import com.sylelio.doukou.ui.activity.OrderGoodsDetailActivity;
import com.sylelio.doukou.ui.dialog.ChoosePaymentDialog;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Hosting activity; used as the Context for views and Intents, and as the gateway for order
     * actions and payment.
     */
    BaseActivity mContext;
    /**
     * Adapter-owned copy of the orders; callers' lists are copied in, never kept.
     */
    private List<OrderListBean.ListBean> dataList = new ArrayList<>();
    /**
     * May be null; every refresh call checks for that first.
     */
    private OnRefreshListener listener;

    public OrderListAdapter(BaseActivity context, OnRefreshListener listener) {
        mContext = context;
        this.listener = listener;
    }

    /**
     * Replaces the contents. A null list leaves the adapter empty and still notifies, so the
     * screen clears.
     */
    public void setList(List<OrderListBean.ListBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page; a null list is ignored without any notify.
     */
    public void addList(List<OrderListBean.ListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListBean.ListBean content = dataList.get(position);
        // Tapping anywhere on the row opens the order detail screen, passing the order id under
        // "orderId".
        holder.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, OrderGoodsDetailActivity.class).putExtra("orderId", content.getOrderId()));
        });
        holder.mTvDate.setText(StringUtil.getDate2(content.getCreateTime()));
        holder.mTvAmount.setText("¥" + content.getPayAmount());
        int status = content.getStatus();
        int rStatus = content.getRefundStatus();
        // Maps the status code to a label. Any code not listed falls through to "已完成": for example
        // 15 shows "已完成", while 21 shows "待评价".
        holder.mTvStatus.setText(
                status == 10 ? "待付款" :
                        status == 11 ? "待发货" :
                                status == 12 ? "待收货" :
                                        status == 13 ? "交易成功" :
                                                status == 14 ? "交易关闭" :
                                                        status == 21 ? "待评价" : "已完成");
        // A fresh layout manager and inner adapter are created on every bind, so a recycled row
        // never shows the goods of the order it held before.
        holder.mRcvItemList.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner adapter shows the order's items, each inflated from item_order_goods_list.
        holder.mRcvItemList.setAdapter(new CommonAdapter<OrderListBean.ListBean.ItemsBean>(mContext, R.layout.item_order_goods_list, content.getItems()) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, OrderListBean.ListBean.ItemsBean bean, int position) {
                // rStatus belongs to the whole order, so every goods row of that order gets the
                // same refund labels. Codes 5 and 8 share one label. Codes 4 and 6 also show the
                // second label. Other codes set neither label here.
                switch (rStatus) {
                    case 2:
                        holder.setVisible(R.id.tv_status1, true);
                        holder.setText(R.id.tv_status1, "仅退款");
                        break;
                    case 3:
                        holder.setVisible(R.id.tv_status1, true);
                        holder.setText(R.id.tv_status1, "退货退款");
                        break;
                    case 4:
                        holder.setVisible(R.id.tv_status1, true);
                        holder.setText(R.id.tv_status1, "仅退款");
                        holder.setVisible(R.id.tv_status2, true);
                        holder.setText(R.id.tv_status2, "退款成功");
                        break;
                    case 5:
                    case 8:
                        holder.setVisible(R.id.tv_status1, true);
                        holder.setText(R.id.tv_status1, "退货中");
                        break;
                    case 6:
                        holder.setVisible(R.id.tv_status1, true);
                        holder.setText(R.id.tv_status1, "退货退款");
                        holder.setVisible(R.id.tv_status2, true);
                        holder.setText(R.id.tv_status2, "退款成功");
                        break;
                    case 7:
                        holder.setVisible(R.id.tv_status1, true);
                        holder.setText(R.id.tv_status1, "退款失败");
                        break;
                }
                FrescoUtil.loadHead(bean.getProductPic(), holder.getView(R.id.img_cover));
                holder.setText(R.id.tv_name, bean.getProductName());
                // Price and quantity are formatted separately. For example, a price of 9.9 and
                // quantity 2 give "￥9.9" and "x2"; %d needs the quantity to be an integer type.
                holder.setText(R.id.tv_price, String.format("￥%s", bean.getProductPrice()));
                holder.setText(R.id.tv_num, String.format("x%d", bean.getProductQuantity()));
                // Each of the three spec labels is hidden when its text is null or empty and shown
                // otherwise.
                holder.setVisible(R.id.sp1, !TextUtils.isEmpty(bean.getSp1()));
                holder.setText(R.id.sp1, bean.getSp1());
                holder.setVisible(R.id.sp2, !TextUtils.isEmpty(bean.getSp2()));
                holder.setText(R.id.sp2, bean.getSp2());
                holder.setVisible(R.id.sp3, !TextUtils.isEmpty(bean.getSp3()));
                holder.setText(R.id.sp3, bean.getSp3());
                // Goods rows open the same order detail screen as the outer row, keyed by the
                // order id rather than the item.
                holder.itemView.setOnClickListener(v -> {
                    mContext.startActivity(new Intent(mContext, OrderGoodsDetailActivity.class).putExtra("orderId", content.getOrderId()));
                });
            }
        });

        // Every branch below sets the visibility of both buttons, because a recycled holder may
        // still show the buttons of another status.
        if (status == 10) {
            holder.mBtn1.setVisibility(View.VISIBLE);
            holder.mBtn1.setText("取消订单");
            holder.mBtn1.setOnClickListener(v -> {
                // The callback passed to the activity is what asks the owner to reload after the
                // cancel.
                mContext.cancelOrder(content.getOrderId(), () -> {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                });
            });

            holder.mBtn2.setVisibility(View.VISIBLE);
            holder.mBtn2.setText("付款");
            holder.mBtn2.setOnClickListener(v -> {
                // The payment dialog reports the user's choice. WeChat asks the activity for
                // third-party pay info with type 2, Alipay with type 1, both keyed by the order
                // serial number.
                ChoosePaymentDialog.showDialog(mContext.getSupportFragmentManager()).setListener(new ChoosePaymentDialog.OnPaymentListener() {
                    @Override
                    public void onWechatPay() {
                        mContext.getThirdInfo(content.getOrderSn(), 2);
                    }

                    @Override
                    public void onAlipay() {
                        mContext.getThirdInfo(content.getOrderSn(), 1);
                    }
                });
            });
        } else if (status == 11) {
            holder.mBtn1.setVisibility(View.GONE);
            holder.mBtn2.setVisibility(View.GONE);
        } else if (status == 12) {
            holder.mBtn1.setVisibility(View.VISIBLE);
            holder.mBtn1.setText("查看物流");
            holder.mBtn1.setOnClickListener(v -> {
                // Logistics opens only when a delivery serial exists; otherwise the user only sees
                // a short centered toast.
                if (!TextUtils.isEmpty(content.getDeliverySn())) {
                    mContext.startActivity(new Intent(mContext, DeliverDetailActivity.class).putExtra("deliverySn", content.getDeliverySn()));
                } else {
                    ToastUtil.showShortCenter(mContext, "暂无物流信息");
                }
            });
            holder.mBtn2.setVisibility(View.VISIBLE);
            holder.mBtn2.setText("确认收货");
            holder.mBtn2.setOnClickListener(v -> {
                mContext.confirmReceive(content.getOrderId(), () -> {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                });
            });
        } else if (status == 13) {
            // For status 13 the delete button takes the first slot and logistics moves to the
            // second, the reverse of the layout for status 12.
            holder.mBtn1.setVisibility(View.VISIBLE);
            holder.mBtn1.setText("删除订单");
            holder.mBtn1.setOnClickListener(v -> {
                mContext.deleteOrder(content.getOrderId(), () -> {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                });
            });
            holder.mBtn2.setVisibility(View.VISIBLE);
            holder.mBtn2.setText("查看物流");
            holder.mBtn2.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(content.getDeliverySn())) {
                    mContext.startActivity(new Intent(mContext, DeliverDetailActivity.class).putExtra("deliverySn", content.getDeliverySn()));
                } else {
                    ToastUtil.showShortCenter(mContext, "暂无物流信息");
                }
            });
        } else if (status == 14) {
            holder.mBtn1.setVisibility(View.VISIBLE);
            holder.mBtn1.setText("删除订单");
            holder.mBtn1.setOnClickListener(v -> {
                mContext.deleteOrder(content.getOrderId(), () -> {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                });
            });
            // Status 14 offers only deletion, so the second button is hidden.
            holder.mBtn2.setVisibility(View.GONE);
        } else {
            // Statuses 11, 21 and any unlisted code show no actions.
            holder.mBtn1.setVisibility(View.GONE);
            holder.mBtn2.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one order row; the fields are filled by the generated binding when
     * ButterKnife.bind runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.rcv_item_list)
        RecyclerView mRcvItemList;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.btn1)
        Button mBtn1;
        @BindView(R.id.btn2)
        Button mBtn2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes all six fields non-null before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lets the owner reload the orders after a cancel, receipt confirmation or delete completes.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
