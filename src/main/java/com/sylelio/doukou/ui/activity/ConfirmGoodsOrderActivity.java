/*
 * Drives the order-confirmation screen for either a single SKU or a cart selection, chosen by the
 * cartPay intent extra. On create it asks the server to price the items, then uses the first
 * group's total to fetch usable coupons. Only when that second call succeeds does it fill in the
 * address, coupon line, totals, timestamp and item list. Address and coupon picks come back
 * through onActivityResult and update receiveId, couponId and the shown price. Tapping pay needs a
 * receiveId, opens the payment dialog, submits the order with pay type 2 or 1 and passes the
 * returned order number to getThirdInfo; the pay-result listener then routes to the result or
 * order-list screen.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.mvp.model.AddressInfo;
import com.sylelio.doukou.mvp.model.CouponListBean;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.mvp.model.MultipleOperationJson;
import com.sylelio.doukou.mvp.model.MultiplePaysJson;
import com.sylelio.doukou.mvp.model.OrderInfo;
import com.sylelio.doukou.mvp.model.PayProductBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.dialog.ChoosePaymentDialog;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ConfirmGoodsOrderActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.img_select)
    ImageView mImgSelect;
    @BindView(R.id.fl_address)
    FrameLayout mFlAddress;
    @BindView(R.id.fl_address_parent)
    FrameLayout mFlAddressParent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rcv_goods_list)
    RecyclerView mRcvGoodsList;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.pay_entry)
    TextView mPayEntry;
    @BindView(R.id.fl_payment)
    FrameLayout mFlPayment;
    @BindView(R.id.tv_add_address)
    TextView mTvAddAddress;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;


    /**
     * Picks the cart flow, whose request is built from the serialized info extra, or the
     * single-SKU flow, which uses the sku extra; read once in initData and checked again when
     * paying.
     */
    boolean cartPay;
    /**
     * SKU passed in for the single-item flow; only read when cartPay is false.
     */
    GoodsDetail.PmsSkuStockVOListBean sku;
    /**
     * Empty until a coupon is picked and sent as-is in both order requests, so an empty string
     * means no coupon; reset to empty when the coupon screen returns none.
     */
    private String couponId = "";
    /**
     * Id of the chosen receiving address; stays null until setAddress gets a non-null address, and
     * while null the pay button shows a toast instead of the dialog.
     */
    private String receiveId;
    /**
     * Price of the first item group from the confirm response; base for the coupon lookup, the
     * shown totals and the coupon subtraction.
     */
    private float totalAmount;
    /**
     * Held as the Context for toasts, intents and observers created inside callbacks.
     */
    private ConfirmGoodsOrderActivity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own setup.
        setPay(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_goods_order);
        // Binding must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        mContext = this;
        initData();
    }

    protected void initData() {
        setTitle("确认订单");

        cartPay = getIntent().getBooleanExtra("cartPay", false);
        sku = (GoodsDetail.PmsSkuStockVOListBean) getIntent().getSerializableExtra("sku");

        // The title's back arrow goes through the same confirm dialog as the system back key.
        mBaseBinding.commonTitle.btnBack.setOnClickListener(v -> back());

        setPayResultListener(new InitialActivity.OnPayResultListener() {
            @Override
            public void paySuccess() {
                // Forwards the last address accepted by setAddress, which is null if none was ever
                // set.
                startActivity(new Intent(mContext, PaymentResultActivity.class).putExtra("address", info).putExtra("goods", true));
                finish();
            }

            @Override
            public void payFail() {
                ToastUtil.showShortCenter(mContext, "支付失败");
                startActivity(new Intent(mContext, MyOrderActivity.class));
                finish();
            }
        });

        getPayInfos();

        // The payment dialog opens only once receiveId is set; otherwise a toast asks for a
        // receiving address.
        mPayEntry.setOnClickListener(view -> {
            if (TextUtils.isEmpty(receiveId))
                ToastUtil.showShortCenter(mContext, "请选择收货地址");
            else
                ChoosePaymentDialog.showDialog(getSupportFragmentManager())
                        .setListener(new ChoosePaymentDialog.OnPaymentListener() {
                            @Override
                            public void onWechatPay() {
                                // Wechat is sent as pay type 2; the cart flow goes through
                                // getOrderInfo2, the single flow uses the sku id and quantity.
                                if (cartPay)
                                    getOrderInfo2(2);
                                else
                                    getOrderInfo(sku.getId(), sku.getQuantity(), 2);
                            }

                            @Override
                            public void onAlipay() {
                                // Alipay is sent as pay type 1, by the same split as above.
                                if (cartPay)
                                    getOrderInfo2(1);
                                else
                                    getOrderInfo(sku.getId(), sku.getQuantity(), 1);
                            }
                        });
        });
    }


    /**
     * Last address accepted by setAddress; handed to PaymentResultActivity after a successful
     * payment.
     */
    private AddressInfo info;

    /**
     * 获取支付信息
     */
    private void getPayInfos() {
        if (cartPay) {
            // The info extra is serialized to JSON and sent with no media type.
            RequestBody body = RequestBody.create(null, new Gson().toJson(getIntent().getSerializableExtra("info")));
            RetrofitHelper.getApi().confirmMoreProducts(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayProductBean>(this) {
                        @Override
                        public void onSuccess(PayProductBean bean) {
                            if (bean != null)
                                initView(bean);
                        }
                    });
        } else {
            // Single flow sends product id, SKU id and quantity as string values; both branches
            // pass only a non-null response on to initView.
            Map<String, String> map = new HashMap<>();
            map.put("productId", sku.getProductId());
            map.put("skuId", sku.getId());
            map.put("quantity", String.valueOf(sku.getQuantity()));

            RetrofitHelper.getApi().confirmProduct(StringUtil.getRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayProductBean>(mContext) {
                        @Override
                        public void onSuccess(PayProductBean bean) {
                            if (bean != null)
                                initView(bean);
                        }
                    });
        }

    }

    /**
     * The try only covers code that runs before subscribe returns, such as reading the first list
     * entry; the success callback runs later on the main thread, outside it.
     */
    private void initView(PayProductBean bean) {
        try {
            totalAmount = bean.getList().get(0).getAllPrice();
            // The total is sent as its float string, so 99.5f goes out as "99.5".
            RetrofitHelper.getApi().useCouponList(String.valueOf(totalAmount))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayProductBean.CouponBean>(mContext) {
                        @Override
                        public void onSuccess(PayProductBean.CouponBean bean2) {
                            // The address and its tap handler are set up only after the coupon
                            // call succeeds.
                            setAddress(bean.getAddress());

                            // Opens address selection in choose mode; the pick comes back through
                            // onActivityResult.
                            mFlAddressParent.setOnClickListener(v -> startActivityForResult(new Intent(mContext, SelectAddressActivity.class)
                                    .putExtra("choose", true), SelectAddressActivity.REQUEST_CODE));//选择收货地址

                            // A null response or empty coupon list shows the grey label and leaves
                            // the coupon row with no click listener; a list of 3 shows a gold
                            // label with the count 3 and makes the row open the coupon picker.
                            if (bean2 == null || StringUtil.isEmpty(bean2.getHistoryList())) {
                                mTvCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.c99));
                                mTvCoupon.setText("无可用优惠券");
                            } else {
                                mTvCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.golden));
                                mTvCoupon.setText(String.format("%d张优惠券可用", bean2.getHistoryList().size()));
                                mLlCoupon.setOnClickListener(v -> startActivityForResult(new Intent(mContext, CouponActivity.class)
                                        .putExtra("choose", true).putExtra("list", (Serializable) bean2.getHistoryList()), CouponActivity.REQUEST_CODE));//选择优惠券
                            }
                            // Totals start at the undiscounted amount; setCoupon recomputes them
                            // after a pick.
                            mTvTotalPrice.setText("¥" + totalAmount);
                            mTvTotalAmount.setText("实付款：￥" + totalAmount);

                            // Shows the device's current time to the minute, not a time from the
                            // server.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            mTvDate.setText(formatter.format(curDate));

                            mRcvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
                            // Only the items of the first group in the response are listed.
                            mRcvGoodsList.setAdapter(new CommonAdapter<PayProductBean.ListBean.ItemsBean>(mContext, R.layout.item_order_goods_list, bean.getList().get(0).getItems()) {
                                @Override
                                protected void convert(ViewHolder holder, PayProductBean.ListBean.ItemsBean item, int position) {
                                    FrescoUtil.loadHead(item.getProductPic(), holder.getView(R.id.img_cover));
                                    holder.setText(R.id.tv_name, item.getProductName());
                                    holder.setText(R.id.tv_price, "￥" + item.getProductPrice());
                                    holder.setText(R.id.tv_num, String.format("x%d", item.getProductQuantity()));
                                    // Each of the three spec labels is hidden when empty and shown
                                    // otherwise; both states are set because row holders get
                                    // reused.
                                    if (TextUtils.isEmpty(item.getSp1()))
                                        holder.setVisible(R.id.sp1, false);
                                    else {
                                        holder.setVisible(R.id.sp1, true);
                                        holder.setText(R.id.sp1, item.getSp1());
                                    }
                                    if (TextUtils.isEmpty(item.getSp2()))
                                        holder.setVisible(R.id.sp2, false);
                                    else {
                                        holder.setVisible(R.id.sp2, true);
                                        holder.setText(R.id.sp2, item.getSp2());
                                    }
                                    if (TextUtils.isEmpty(item.getSp3()))
                                        holder.setVisible(R.id.sp3, false);
                                    else {
                                        holder.setVisible(R.id.sp3, true);
                                        holder.setText(R.id.sp3, item.getSp3());
                                    }
                                    // Tapping a row opens that product's detail screen.
                                    holder.itemView.setOnClickListener(v -> EnvironmentUtil.gotoGoodsDetail(ConfirmGoodsOrderActivity.this, item.getProductId()));
                                }
                            });
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * 提交订单获取支付宝/微信支付订单信息
     */
    protected void getOrderInfo(String skuId, int quantity, int payType) {
        // couponId is empty when no coupon is chosen, and note is the message box text, which may
        // be empty.
        Map<String, String> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("couponId", couponId);
        map.put("receiveId", receiveId);
        map.put("quantity", String.valueOf(quantity));
        map.put("payType", String.valueOf(payType));
        map.put("note", mEtMessage.getText().toString());

        RetrofitHelper.getApi().payGoods(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderInfo>(mContext) {
                    @Override
                    public void onSuccess(OrderInfo bean) {
                        // The order number from the response goes to getThirdInfo with the same
                        // pay type.
                        getThirdInfo(bean.getOrderSn(), payType);
                    }
                });
    }

    /**
     * 提交复数订单获取支付宝/微信支付订单信息
     */
    protected void getOrderInfo2(int payType) {
        // Cart flow sends one items entry carrying the coupon, the note and the ids from the info
        // extra, so the single coupon and note apply to the whole selection.
        MultiplePaysJson json = new MultiplePaysJson();
        json.setPayType(payType);
        json.setReceiveId(receiveId);
        List<MultiplePaysJson.ItemsBean> list = new ArrayList<>();
        list.add(new MultiplePaysJson.ItemsBean(couponId, mEtMessage.getText().toString(), ((MultipleOperationJson) getIntent().getSerializableExtra("info")).getIds()));
        json.setItems(list);

        String req = new Gson().toJson(json);

        RetrofitHelper.getApi().payMoreGoods(RequestBody.create(null, req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OrderInfo>>(mContext) {
                    @Override
                    public void onSuccess(List<OrderInfo> bean) {
                        // Only the first returned order's number is used for payment.
                        getThirdInfo(bean.get(0).getOrderSn(), payType);
                    }
                });
    }

    /**
     * Confirming finishes the activity; cancelling only dismisses the dialog.
     */
    private void back() {
        new AlertDialog.Builder(this).setMessage("确认退出订单么?")
                .setPositiveButton("确认", (di, i) -> finish())
                .setNegativeButton("取消", (di, i) -> di.dismiss()).show();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * A null address hides the address block and shows the add prompt, but leaves receiveId and
     * info as they were.
     */
    private void setAddress(AddressInfo info) {
        if (info != null) {
            this.info = info;
            receiveId = info.getId();
            mTvName.setText(info.getName());
            mTvPhone.setText(info.getPhoneNumber());
            mTvAddress.setText(info.getCompleteAddress());
            mFlAddress.setVisibility(View.VISIBLE);
            mTvAddAddress.setVisibility(View.GONE);
        } else {
            mFlAddress.setVisibility(View.GONE);
            mTvAddAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The discount only changes the displayed figures: with totalAmount 100 and amount "20" both
     * labels show 80.0, while the order requests carry couponId, not this figure.
     */
    private void setCoupon(CouponListBean bean) {
        if (bean != null) {
            couponId = String.valueOf(bean.getId());
            mTvCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.golden));
            mTvCoupon.setText(String.format("-%s", bean.getAmount()));
            // The coupon amount string is parsed as a float before subtracting.
            float pay = totalAmount - Float.parseFloat(bean.getAmount());
            mTvTotalPrice.setText("¥" + pay);
            mTvTotalAmount.setText("实付款：￥" + pay);
        } else {
            couponId = "";
            mTvCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.c99));
            mTvCoupon.setText("不使用优惠券");
            mTvTotalPrice.setText("¥" + totalAmount);
            mTvTotalAmount.setText("实付款：￥" + totalAmount);
        }
    }

    /**
     * Empty; this screen does nothing on refresh.
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class.
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is read directly, so both picker screens
        // are expected to return an intent carrying the extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == SelectAddressActivity.REQUEST_CODE) {
                setAddress((AddressInfo) data.getSerializableExtra("address"));
            } else if (requestCode == CouponActivity.REQUEST_CODE) {
                setCoupon((CouponListBean) data.getSerializableExtra("coupon"));
            }
        }
    }
}
