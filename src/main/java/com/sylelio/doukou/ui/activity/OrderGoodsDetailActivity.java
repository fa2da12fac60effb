/*
 * Shows the full detail of one goods order and offers the actions that fit its state. onCreate
 * reads the "orderId" extra, and every onResume, pull-to-refresh or timer expiry asks the
 * presenter to reload it; the presenter answers through setData or isEmpty. setData first fills
 * the fields common to every order and hides every optional row and button. It then lets one
 * status helper show what fits the order status, and finally lets the refund-status switch set the
 * refund button. The single CountDownTimer and the loaded order are shared by the helpers, the
 * click listeners and the pay-result callback.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpActivity;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.common.RefundType;
import com.sylelio.doukou.databinding.ActivityOrderGoodsDetailBinding;
import com.sylelio.doukou.mvp.contract.OrderGoodsDetailContract;
import com.sylelio.doukou.mvp.model.AddressInfo;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.mvp.presenter.OrderGoodsDetailPresenter;
import com.sylelio.doukou.ui.dialog.ChoosePaymentDialog;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Objects;

/**
 * title: 订单详情
 */
public class OrderGoodsDetailActivity extends BaseMvpActivity<OrderGoodsDetailPresenter, ActivityOrderGoodsDetailBinding> implements OrderGoodsDetailContract.View {

    /**
     * Bound by ButterKnife.bind in onCreate, so none of these views can be used before
     * setContentView and bind have run.
     */
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.fl_address)
    FrameLayout mFlAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_link_cs)
    TextView mTvLinkCs;
    @BindView(R.id.fl_tips_status)
    FrameLayout mFlTipsStatus;
    @BindView(R.id.tv_pay_amount)
    TextView mTvPayAmount;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.rcv_goods_list)
    RecyclerView mRcvGoodsList;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.ll_order_no)
    LinearLayout mLlOrderNo;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.ll_order_create)
    LinearLayout mLlOrderCreate;
    @BindView(R.id.tv_order_create)
    TextView mTvOrderCreate;
    @BindView(R.id.ll_pay_date)
    LinearLayout mLlPayDate;
    @BindView(R.id.tv_pay_date)
    TextView mTvPayDate;
    @BindView(R.id.ll_deliver_date)
    LinearLayout mLlDeliverDate;
    @BindView(R.id.tv_deliver_date)
    TextView mTvDeliverDate;
    @BindView(R.id.ll_confirm_date)
    LinearLayout mLlConfirmDate;
    @BindView(R.id.tv_confirm_date)
    TextView mTvConfirmDate;
    @BindView(R.id.fl_bottom_btns)
    FrameLayout mFlBottomBtns;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.fl_logistics_info)
    FrameLayout mFlLogisticsInfo;
    @BindView(R.id.tv_logistics_date)
    TextView mTvLogisticsDate;
    @BindView(R.id.tv_logistics_time)
    TextView mTvLogisticsTime;
    @BindView(R.id.tv_logistics_detail)
    TextView mTvLogisticsDetail;
    @BindView(R.id.btn1)
    Button mBtn1;
    @BindView(R.id.btn2)
    Button mBtn2;
    @BindView(R.id.btn_refund)
    Button mBtnRefund;
    @BindView(R.id.tv_remain_paytime)
    TextView mTvRemainPaytime;
    @BindView(R.id.tv_close_tips)
    TextView mTvCloseTips;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    /**
     * The only live countdown, either the payment deadline or the auto-confirm deadline; each
     * helper cancels the old one before starting a new one, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Read once in onCreate, before the first onResume, and used by every presenter call on this
     * screen.
     */
    private String orderId;
    /**
     * Latest order from setData; null until the first load, which is why paySuccess and
     * logisticClick check it.
     */
    OrderListBean.ListBean detail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, ahead of any other setup in this method.
        setPay(true);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_order_goods_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so the screen is fresh
        // again after returning from payment, refund, evaluate or logistics screens.
        mPresenter.getData(orderId);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    protected void initView() {
        setTitle("订单详情");
        // Contacting customer service is left entirely to the presenter.
        mTvLinkCs.setOnClickListener(v -> mPresenter.callCS());

        setPayResultListener(new InitialActivity.OnPayResultListener() {
            @Override
            public void paySuccess() {
                if (detail != null) {
                    AddressInfo addressInfo = new AddressInfo();
                    addressInfo.setName(detail.getReceiverName());
                    addressInfo.setPhoneNumber(detail.getReceiverPhone());
                    addressInfo.setDetailAddress(detail.getAddress());
                    startActivity(new Intent(mContext, PaymentResultActivity.class).putExtra("address", addressInfo).putExtra("goods", true));
                    finish();
                }
            }

            @Override
            public void payFail() {
                ToastUtil.showShortCenter(mContext, "支付失败");
            }
        });

    }

    @Override
    public void setData(OrderListBean.ListBean data) {
        // Any exception thrown while binding is only logged, so the views keep whatever was
        // applied before the throw.
        try {
            detail = data;
            int status = data.getStatus();

            mTvName.setText(data.getReceiverName());
            mTvPhone.setText(data.getReceiverPhone());
            mTvAddress.setText(data.getAddress());
            mTvDate.setText(StringUtil.getDate2(data.getCreateTime()));

            mTvPayAmount.setText("¥" + data.getPayAmount());

            // Hidden only when the amount is exactly zero; a coupon of 5.0 shows the row with
            // "-5.0".
            mLlCoupon.setVisibility(data.getCouponAmount() == 0.0F ? View.GONE : View.VISIBLE);
            mTvCoupon.setText("-" + data.getCouponAmount());

            // A new layout manager and adapter are built on each load, so a reload fully replaces
            // the item list.
            mRcvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
            mRcvGoodsList.setAdapter(new CommonAdapter<OrderListBean.ListBean.ItemsBean>(mContext, R.layout.item_order_goods_list, data.getItems()) {
                @Override
                protected void convert(ViewHolder holder, OrderListBean.ListBean.ItemsBean item, int position) {
                    FrescoUtil.loadHead(item.getProductPic(), holder.getView(R.id.img_cover));
                    holder.setText(R.id.tv_name, item.getProductName());
                    holder.setText(R.id.tv_price, String.format("￥%s", item.getProductPrice()));
                    holder.setText(R.id.tv_num, String.format("x%d", item.getProductQuantity()));
                    // Each sp view is hidden when its text is empty, so only the filled ones take
                    // space in the row.
                    holder.setVisible(R.id.sp1, !TextUtils.isEmpty(item.getSp1()));
                    holder.setText(R.id.sp1, item.getSp1());
                    holder.setVisible(R.id.sp2, !TextUtils.isEmpty(item.getSp2()));
                    holder.setText(R.id.sp2, item.getSp2());
                    holder.setVisible(R.id.sp3, !TextUtils.isEmpty(item.getSp3()));
                    holder.setText(R.id.sp3, item.getSp3());
                    // The evaluate button shows only for items whose comment status is 1; it
                    // passes the whole order plus this row's position so the next screen can tell
                    // which item is being rated.
                    if (item.getCommentItemStatus() == 1) {
                        holder.setVisible(R.id.btn_evaluate, true);
                        holder.setOnClickListener(R.id.btn_evaluate, v -> startActivity(new Intent(mContext, EvaluateActivity.class).putExtra("detail", data).putExtra("index", position)));
                    } else {
                        holder.setVisible(R.id.btn_evaluate, false);
                    }
                }
            });

            mLlNote.setVisibility(TextUtils.isEmpty(data.getNote()) ? View.GONE : View.VISIBLE);
            mTvNote.setText(data.getNote());

            mTvOrderNo.setText(data.getOrderSn());
            mTvOrderCreate.setText(StringUtil.getDate2(data.getCreateTime()));
            mTvPayDate.setText(StringUtil.getDate2((data.getPaymentTime())));
            mTvDeliverDate.setText(StringUtil.getDate2((data.getDeliveryTime())));

            // Optional rows and buttons are reset to hidden first, so that a reload into a new
            // status does not keep controls left visible by the previous one.
            mTvCloseTips.setVisibility(View.GONE);
            mTvRemainPaytime.setVisibility(View.GONE);
            mFlLogisticsInfo.setVisibility(View.GONE);

            mLlConfirmDate.setVisibility(View.GONE);
            mBtn1.setVisibility(View.GONE);
            mBtn2.setVisibility(View.GONE);
            mBtnRefund.setVisibility(View.GONE);

            switch (status) {
                case 10:
                    // 待付款
                    awaitPayment();
                    break;
                case 11:
                    // 待发货
                    awaitDelivery();
                    break;
                case 12:
                    // 待收货
                    awaitReceive();
                    break;
                case 13:
                    // 交易成功
                    transactionSuccess();
                    break;
                case 14:
                    // 交易关闭
                    transactionClosed();
                    break;
                default:
                    break;
            }

            // Runs after the status switch, so it decides the final state of the refund button. A
            // refund status that getByValue cannot map throws here and is caught below, which
            // leaves the refund button hidden.
            switch (Objects.requireNonNull(RefundType.Companion.getByValue(data.getRefundStatus()))) {
                case NORMAL:
                    // Refunds can be started in every status except 10 (awaiting payment) and 14
                    // (closed). Status 11 opens ApplyRefundActivity directly, and any other
                    // status, for example 12, opens ApplyChooseTypeActivity first.
                    if (status != 10 && status != 14) {
                        mBtnRefund.setVisibility(View.VISIBLE);
                        mBtnRefund.setText("退款");
                        mBtnRefund.setOnClickListener(v -> startActivity(new Intent(mContext, status == 11 ? ApplyRefundActivity.class : ApplyChooseTypeActivity.class).putExtra("detail", data)));
                    } else {
                        mBtnRefund.setVisibility(View.GONE);
                    }
                    break;
                // Every ongoing or finished refund state shows a labelled refund button that opens
                // the refund detail. All of these except the failure states also hide the
                // countdown text.
                case APPLYING_MONEY:
                case APPLYING_ALL:
                    mTvRemainPaytime.setVisibility(View.GONE);
                    mBtnRefund.setVisibility(View.VISIBLE);
                    mBtnRefund.setText("退款中");
                    mBtnRefund.setOnClickListener(refundDetailClick);
                    break;
                case MONEY_DONE:
                case ALL_DONE:
                    mTvRemainPaytime.setVisibility(View.GONE);
                    mBtnRefund.setVisibility(View.VISIBLE);
                    mBtnRefund.setText("退款成功");
                    mBtnRefund.setOnClickListener(refundDetailClick);
                    break;
                case WAIT_INPUT:
                case REFUND_GOODING:
                    mTvRemainPaytime.setVisibility(View.GONE);
                    mBtnRefund.setVisibility(View.VISIBLE);
                    mBtnRefund.setText("退货中");
                    mBtnRefund.setOnClickListener(refundDetailClick);
                    break;
                case APPLYING_MONEY_FAIL:
                case ALL_FAIL:
                case REFUND_COUNT:
                    mBtnRefund.setVisibility(View.VISIBLE);
                    mBtnRefund.setText("退款失败");
                    mBtnRefund.setOnClickListener(refundDetailClick);
                    break;
                default:
                    mBtnRefund.setVisibility(View.GONE);
                    break;
            }

        } catch (Exception e) {
            Log.e("OrderGoodsDetail", "setData failed", e);
        }
    }

    private void awaitPayment() {
        mTvOrderStatus.setText("待付款");
        mLlPayDate.setVisibility(View.GONE);
        mLlDeliverDate.setVisibility(View.GONE);
        mLlConfirmDate.setVisibility(View.GONE);
        // The countdown only starts when the value is positive, and that value is used directly as
        // the remaining milliseconds; with 90000 it ticks about once a second for roughly 90
        // seconds, then reloads the order.
        if (detail.getCreateTimeLong() > 0) {
            mTvRemainPaytime.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(detail.getCreateTimeLong(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvRemainPaytime.setText("剩余" + StringUtil.getDHMS(millisUntilFinished) + "自动关闭");
                }

                @Override
                public void onFinish() {
                    // Reloading lets the server's new status replace this screen, typically
                    // closing the unpaid order.
                    mPresenter.getData(orderId);
                }
            }.start();
        }

        mBtn1.setVisibility(View.VISIBLE);
        mBtn1.setText("取消订单");
        mBtn1.setOnClickListener(v -> mPresenter.cancelOrder(orderId));
        mBtn2.setVisibility(View.VISIBLE);
        mBtn2.setText("付款");
        // Each tap opens a new payment chooser; WeChat passes 2 and Alipay passes 1 with the order
        // number to getThirdInfo, and the outcome comes back through the pay-result listener set
        // in initView.
        mBtn2.setOnClickListener(v -> ChoosePaymentDialog.showDialog(getSupportFragmentManager()).setListener(new ChoosePaymentDialog.OnPaymentListener() {
            @Override
            public void onWechatPay() {
                getThirdInfo(detail.getOrderSn(), 2);
            }

            @Override
            public void onAlipay() {
                getThirdInfo(detail.getOrderSn(), 1);
            }
        }));
    }

    private void awaitDelivery() {
        mTvOrderStatus.setText("待发货");
        mLlDeliverDate.setVisibility(View.GONE);
        mLlConfirmDate.setVisibility(View.GONE);

        mBtn1.setVisibility(View.GONE);
        mBtn2.setVisibility(View.GONE);
    }

    private void awaitReceive() {
        mTvOrderStatus.setText("待收货");
        mLlConfirmDate.setVisibility(View.GONE);
        // Same countdown pattern as for payment, but counting down to automatic confirmation of
        // receipt; when it ends the order is reloaded.
        if (detail.getReceiveTimeLong() > 0) {
            mTvRemainPaytime.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(detail.getReceiveTimeLong(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvRemainPaytime.setText(StringUtil.getDHMS(millisUntilFinished) + "自动确认");
                }

                @Override
                public void onFinish() {
                    mPresenter.getData(orderId);
                }
            }.start();
        }
        // The logistics card appears only when the order carries a logistics record; its date,
        // time and status text all come from that one record.
        if (detail.getLogisticsDetailVO() != null) {
            mFlLogisticsInfo.setVisibility(View.VISIBLE);
            mTvLogisticsDate.setText(StringUtil.getDate3(detail.getLogisticsDetailVO().getTime()));
            mTvLogisticsTime.setText(StringUtil.getDate4(detail.getLogisticsDetailVO().getTime()));
            mTvLogisticsDetail.setText(detail.getLogisticsDetailVO().getStatus());
            mFlLogisticsInfo.setOnClickListener(logisticClick);
        }
        // "查看物流" is shown even with no logistics record; logisticClick then handles a missing
        // delivery number.
        mBtn1.setVisibility(View.VISIBLE);
        mBtn1.setText("查看物流");
        mBtn1.setOnClickListener(logisticClick);
        mBtn2.setVisibility(View.VISIBLE);
        mBtn2.setText("确认收货");
        mBtn2.setOnClickListener(v -> mPresenter.confirmReceive(orderId));
    }

    public void transactionSuccess() {
        mTvOrderStatus.setText("交易成功");
        // The confirm-date row is made visible only here, showing the receive time.
        mLlConfirmDate.setVisibility(View.VISIBLE);
        mTvConfirmDate.setText(StringUtil.getDate2(detail.getReceiveTime()));
        if (detail.getLogisticsDetailVO() != null) {
            mFlLogisticsInfo.setVisibility(View.VISIBLE);
            mTvLogisticsDate.setText(StringUtil.getDate3(detail.getLogisticsDetailVO().getTime()));
            mTvLogisticsTime.setText(StringUtil.getDate4(detail.getLogisticsDetailVO().getTime()));
            mTvLogisticsDetail.setText(detail.getLogisticsDetailVO().getStatus());
            mFlLogisticsInfo.setOnClickListener(logisticClick);
        }
        mBtn1.setVisibility(View.VISIBLE);
        mBtn1.setText("删除订单");
        mBtn1.setOnClickListener(v -> mPresenter.deleteOrder(orderId));
    }

    private void transactionClosed() {
        mTvOrderStatus.setText("交易关闭");
        mLlDeliverDate.setVisibility(View.GONE);
        mLlPayDate.setVisibility(View.GONE);
        mBtnRefund.setVisibility(View.GONE);
        mLlDeliverDate.setVisibility(View.GONE);
        // Closed status 1 labels the tip "订单取消" and 2 "超时未付款"; in both cases the delete button is
        // offered. Any other closed status leaves the tip and both buttons hidden.
        if (detail.getClosedStatus() == 1 || detail.getClosedStatus() == 2) {
            mTvCloseTips.setVisibility(View.VISIBLE);
            mTvCloseTips.setText(detail.getClosedStatus() == 1 ? "订单取消" : "超时未付款");
            mTvRemainPaytime.setText(StringUtil.getDate2(detail.getCreateTime()));
            mBtn1.setVisibility(View.VISIBLE);
            mBtn2.setVisibility(View.GONE);
            mBtn1.setText("删除订单");
            mBtn1.setOnClickListener(v -> mPresenter.deleteOrder(orderId));
        }
    }

    /**
     * Shared by the logistics card and the "查看物流" button. It reads detail at click time, so it
     * always uses the latest load, and it shows a toast instead of navigating when there is no
     * order or no delivery number.
     */
    private View.OnClickListener logisticClick = v -> {
        if (detail == null || TextUtils.isEmpty(detail.getDeliverySn())) {
            ToastUtil.showShortCenter(mContext, "暂无物流信息");
            return;
        }
        startActivity(new Intent(mContext, DeliverDetailActivity.class).putExtra("deliverySn", detail.getDeliverySn()));
    };

    /**
     * Passes whatever order is loaded at click time to the refund detail screen.
     */
    private View.OnClickListener refundDetailClick = v -> startActivity(new Intent(mContext, RefundDetailActivity.class).putExtra("detail", detail));

    @Override
    protected void onRefresh() {
        // A refresh goes through the same reload path as onResume.
        mPresenter.getData(orderId);
    }

    @Override
    public void isEmpty() {
        // Only a toast is shown; the views keep the last loaded order, if any.
        ToastUtil.showShortCenter(mContext, "暂无数据，请稍后重试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views or calling the presenter after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

}
