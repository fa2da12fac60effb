/*
 * Shows the after-sale refund record for an order passed in the "detail" extra. The record is
 * fetched from the server, and bindEntityData first resets every section to a default state, then
 * reveals and fills the parts that match the refund status. curReturnSn is set on each bind and
 * read later by the cancel and waybill actions. A countdown in the header reloads the record when
 * it runs out, and any child screen returning RESULT_OK also reloads it. Each reload cancels the
 * previous timer before binding again, and onDestroy cancels it too.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.common.RefundType;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.mvp.model.RefundDetailBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.CertificatePhotoAdapter;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.AddItemDataView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity {

  /**
   * Request code used when opening ApplyRefundActivity; onActivityResult does not check it.
   */
  private static final int CHANGE_APPLY = 0x111;
  /**
   * Order received from the caller; its orderId keys the detail request, and the whole object is
   * forwarded to ApplyRefundActivity.
   */
  private OrderListBean.ListBean detail;
  @BindView(R.id.head_state_tv)
  TextView headStateTv;
  @BindView(R.id.head_time_tv)
  TextView headTimeTv;
  @BindView(R.id.refund_head_idv)
  AddItemDataView headInfoIdv;
  @BindView(R.id.certificate_photo_ll)
  LinearLayout certificatePhotoLl;
  @BindView(R.id.certificate_title_tv)
  TextView certificateTitleTv;
  @BindView(R.id.certificate_photo_rv)
  RecyclerView certificatePhotoRv;

  @BindView(R.id.receive_person_info_ll)
  LinearLayout receivePersonInfoLl;
  @BindView(R.id.receive_name_tv)
  TextView receiveNameTv;
  @BindView(R.id.receive_phone_tv)
  TextView receivePhoneTv;
  @BindView(R.id.receive_address_tv)
  TextView receiveAddressTv;

  @BindView(R.id.logistics_info_ll)
  LinearLayout logisticsInfoLl;
  @BindView(R.id.logistics_time_tv)
  TextView logisticsTimeTv;
  @BindView(R.id.logistics_content_tv)
  TextView logisticsContentTv;

  @BindView(R.id.apply_operate_ll)
  LinearLayout operateLl;
  @BindView(R.id.cancel_apply_tv)
  TextView cancelApplyTv;
  @BindView(R.id.change_apply_tv)
  TextView changeApplyTv;
  @BindView(R.id.refund_data_rv)
  RecyclerView refundDataRv;
  @BindView(R.id.refund_order_info_idv)
  AddItemDataView orderInfoIdv;
  @BindView(R.id.contact_service_ll)
  LinearLayout contactLl;
  /**
   * Adapter for the proof-photo grid; it is given photoList, and resetPhotoListData refills that
   * same list in place before notifying the adapter.
   */
  private CertificatePhotoAdapter photoAdapter;
  private List<String> photoList = new ArrayList<>();
  // 等待处理时的倒计时
  private CountDownTimer mCountDownTimer;
  // 当前售后单号，取消申请和填写退货单号时需要
  private String curReturnSn;
  /**
   * Request code used when opening InputRefundsNumActivity.
   */
  private static final int INPUT_NUM = 0x112;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_refund_detail);
    ButterKnife.bind(this);
    setTitle("退款详情");
    initData();
  }

  @Override
  protected void onRefresh() {

  }

  /**
   * Reads the order, builds the goods list and photo grid, starts the detail request and wires the
   * cancel and contact actions.
   */
  private void initData() {
    detail = (OrderListBean.ListBean) getIntent().getSerializableExtra("detail");
    // Without an order id there is nothing to request, so the screen closes at once.
    if (detail == null || detail.getOrderId() == null || detail.getOrderId().isEmpty()) {
      finish();
      return;
    }


    // The goods list is built only when items exist; the adapter keeps the list it is given.
    if (detail.getItems() != null) {
      refundDataRv.setLayoutManager(new LinearLayoutManager(mContext));
      refundDataRv.setAdapter(
          new CommonAdapter<OrderListBean.ListBean.ItemsBean>(mContext,
              R.layout.item_order_goods_list, detail.getItems()) {
            @Override
            protected void convert(ViewHolder holder, OrderListBean.ListBean.ItemsBean o, int position) {
              FrescoUtil.loadHead(o.getProductPic(), holder.getView(R.id.img_cover));
              holder.setText(R.id.tv_name, o.getProductName());
              holder.setText(R.id.tv_price, String.format("￥%s", o.getProductPrice()));
              // %d needs an integer quantity; any other type throws
              // IllegalFormatConversionException.
              holder.setText(R.id.tv_num, String.format("x%d", o.getProductQuantity()));
              holder.setVisible(R.id.sp1, !TextUtils.isEmpty(o.getSp1()));
              holder.setText(R.id.sp1, o.getSp1());
              holder.setVisible(R.id.sp2, !TextUtils.isEmpty(o.getSp2()));
              holder.setText(R.id.sp2, o.getSp2());
              holder.setVisible(R.id.sp3, !TextUtils.isEmpty(o.getSp3()));
              holder.setText(R.id.sp3, o.getSp3());
            }
          });
    }
    // photoAdapter is created after this call, so the request's result must be delivered on the
    // main thread after initData returns, or resetPhotoListData would find no adapter.
    loadCurDetailData();
    // 初始化九宫格图片列表
    certificatePhotoRv.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dp2pxInt(9), false));
    certificatePhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
    photoAdapter = new CertificatePhotoAdapter(this, photoList);
    certificatePhotoRv.setAdapter(photoAdapter);

    cancelApplyTv.setOnClickListener(view -> {
      // curReturnSn stays null until the first detail arrives, so a tap before then does nothing.
      if (curReturnSn == null) {
        return;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("确认取消申请么？");
      builder.setPositiveButton("确定", (dialogInterface, i) -> {
        Map<String, String> params = new HashMap<>();
        params.put("returnSn",curReturnSn);
        // Sends the return number as a request body; on success it shows a toast and closes the
        // screen.
        RetrofitHelper.getApi().cancelCurRefund(StringUtil.getRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<Object>(RefundDetailActivity.this) {
              @Override
              public void onSuccess(Object bean) {
                ToastUtil.showShort(RefundDetailActivity.this,"取消成功");
                finish();
              }
            });
      });
      builder.setNegativeButton("再想想",null);
      builder.create().show();
    });

    contactLl.setOnClickListener(view -> linkCS());
  }

  /**
   * Requests the refund record by order id and binds it on the main thread. It is called at start,
   * when a countdown finishes, and after a child screen returns RESULT_OK.
   */
  private void loadCurDetailData() {
    RetrofitHelper.getApi().loadRefundDetail(detail.getOrderId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<RefundDetailBean>(this) {
          @Override
          public void onSuccess(RefundDetailBean bean) {
            bindEntityData(bean);
          }
        });
  }

  /**
   * Each call may follow an earlier bind, so the old timer is stopped first. Without that, a stale
   * countdown would overwrite the header text or trigger an extra reload.
   */
  private void bindEntityData(RefundDetailBean bean) {
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }
    //1.若最终状态有多个共同布局，直接为默认加载的值
    headTimeTv.setVisibility(View.VISIBLE);
    headInfoIdv.setVisibility(View.GONE);
    certificatePhotoLl.setVisibility(View.GONE);
    receivePersonInfoLl.setVisibility(View.GONE);
    logisticsInfoLl.setVisibility(View.GONE);
    operateLl.setVisibility(View.GONE);
    changeApplyTv.setVisibility(View.VISIBLE);
    cancelApplyTv.setVisibility(View.VISIBLE);
    changeApplyTv.setText("修改申请");
    // 2.清空所有条目布局
    headInfoIdv.clearAllViews();
    orderInfoIdv.clearAllViews();
    curReturnSn = bean.getReturnSn();

    // A status that RefundType cannot map makes requireNonNull throw a NullPointerException. A
    // mapped status with no case leaves only the defaults.
    switch (Objects.requireNonNull(RefundType.Companion.getByValue(bean.getStatus()))) {
      case REFUND_GOODING:
        headStateTv.setText("买家退货中");
        headTimeTv.setVisibility(View.GONE);
        bindLogisticsData(bean);
        bindOrderInfoData(bean);
        break;
      case APPLYING_MONEY: // 申请退款，等待结果的样式
        headInfoIdv.setVisibility(View.VISIBLE);
        operateLl.setVisibility(View.VISIBLE);
        changeApplyTv.setVisibility(View.GONE);
        headStateTv.setText("等待商家处理");
        headInfoIdv.addItemView("退款原因", bean.getReason());
        headInfoIdv.addItemView("退款金额", "¥" + bean.getAmount());
        // getDescription must not be null here, or isEmpty throws.
        if (!bean.getDescription().isEmpty()) {
          headInfoIdv.addItemView("退款说明", bean.getDescription());
        }
        resetPhotoListData(bean.getPics(), "退款凭证");
        bindOrderInfoData(bean);
        break;
      case APPLYING_ALL: //退货退款，等待结果的样式
        headInfoIdv.setVisibility(View.VISIBLE);
        operateLl.setVisibility(View.VISIBLE);
        changeApplyTv.setVisibility(View.GONE);
        headStateTv.setText("等待商家处理");
        // Only this waiting state starts a countdown; for example, 90000 ms ticks each second
        // until the reload.
        startNewCountDown(bean.getWaitTimeLong(),"后自动同意");
        headInfoIdv.addItemView("退款原因", bean.getReason());
        headInfoIdv.addItemView("退款金额", "¥" + bean.getAmount());
        if (!bean.getDescription().isEmpty()) {
          headInfoIdv.addItemView("退款说明", bean.getDescription());
        }
        resetPhotoListData(bean.getPics(), "退款凭证");
        bindOrderInfoData(bean);
        break;
      case APPLYING_MONEY_FAIL:
        headInfoIdv.setVisibility(View.VISIBLE);
        operateLl.setVisibility(View.VISIBLE);
        headStateTv.setText("退款失败");
        headTimeTv.setText(StringUtil.getDate5(bean.getHandleTime()));

        headInfoIdv.addItemView("拒绝原因", bean.getHandleNote());
        bindOrderInfoData(bean);
        // Type 0 marks a money-only refund being changed; ALL_FAIL passes 1.
        setToChangeApply(0,bean.getId());
        resetPhotoListData(bean.getHandleProofPics(), "商品凭证");
        break;
      case MONEY_DONE:
        headInfoIdv.setVisibility(View.VISIBLE);
        headStateTv.setText("交易关闭");
        headTimeTv.setText(StringUtil.getDate5(bean.getHandleTime()));

        // The amount row is drawn in the accent colour #FF8B57.
        headInfoIdv.addItemView("退款金额", "¥" + bean.getAmount(), "#FF8B57", false);
        bindOrderInfoData(bean);
        break;
      case WAIT_INPUT:// 同意退货，还未输退货单号
        headInfoIdv.setVisibility(View.VISIBLE);
        receivePersonInfoLl.setVisibility(View.VISIBLE);
        operateLl.setVisibility(View.VISIBLE);
        headStateTv.setText("商家已同意");
        startNewCountDown(bean.getWaitBuyTimeLong(),"后未退货该申请自动关闭");
        headInfoIdv.addItemView("商家已同意退货申请，请尽早退货。\n请勿使用平邮及到付，否则将退货失败");
        // 收件人信息数据绑定
        receiveNameTv.setText(bean.getCompanyAdress().getName());
        receivePhoneTv.setText(bean.getCompanyAdress().getPhone());
        // Area and detail address are joined with no separator.
        receiveAddressTv.setText(bean.getCompanyAdress().getArea()+bean.getCompanyAdress().getDetailAddress());
        changeApplyTv.setText("填写退货单号");
        bindOrderInfoData(bean);
        // Replaces any earlier listener on this button with one that opens waybill entry, passing
        // the return number and refund id.
        changeApplyTv.setOnClickListener(view -> {
          Intent intent = new Intent(this,InputRefundsNumActivity.class);
          intent.putExtra("returnSn", curReturnSn);
          intent.putExtra("refundId",bean.getId());
          startActivityForResult(intent,INPUT_NUM);
        });
        break;
      case ALL_FAIL:
        headInfoIdv.setVisibility(View.VISIBLE);
        operateLl.setVisibility(View.VISIBLE);
        headStateTv.setText("商家已拒绝");
        headTimeTv.setText(StringUtil.getDate5(bean.getHandleTime()));
        headInfoIdv.addItemView("拒绝原因", bean.getHandleNote());
        resetPhotoListData(bean.getHandleProofPics(), "商品凭证");
        bindOrderInfoData(bean);
        setToChangeApply(1,bean.getId());
        break;
      case REFUND_COUNT:
        headInfoIdv.setVisibility(View.VISIBLE);
        operateLl.setVisibility(View.VISIBLE);
        cancelApplyTv.setVisibility(View.GONE);
        headStateTv.setText("商家已拒绝");
        headTimeTv.setText(StringUtil.getDate5(bean.getHandleTime()));
        headInfoIdv.addItemView("拒绝原因", bean.getHandleNote());
        resetPhotoListData(bean.getHandleProofPics(), "商品凭证");
        bindOrderInfoData(bean);
        changeApplyTv.setText("联系客服");
        // In this state the main button opens customer service instead of changing the
        // application.
        changeApplyTv.setOnClickListener(view -> linkCS());
        break;
      case ALL_DONE:
        headInfoIdv.setVisibility(View.VISIBLE);
        headStateTv.setText("退货成功");
        headTimeTv.setText(StringUtil.getDate5(bean.getHandleTime()));

        headInfoIdv.addItemView("退款金额", "¥" + bean.getAmount(), "#FF8B57", false);
        bindLogisticsData(bean);
        bindOrderInfoData(bean);
        break;

      default:
    }

  }

  /**
   * Points the main button at ApplyRefundActivity with the order, the refund type and the refund
   * id; a RESULT_OK return reloads the record.
   */
  private void setToChangeApply(int type,String refundId) {
    changeApplyTv.setOnClickListener(view -> {
      Intent intent = new Intent(this,ApplyRefundActivity.class);
      intent.putExtra("detail",detail);
      intent.putExtra("type",type);
      intent.putExtra("refundId",refundId);
      startActivityForResult(intent,CHANGE_APPLY);
    });
  }

  private void resetPhotoListData(List<String> photoUrls, String title) {
    // For an empty list the section stays hidden as bindEntityData left it, and photoList keeps
    // its old contents.
    if (!StringUtil.isEmpty(photoUrls)) {
      certificatePhotoLl.setVisibility(View.VISIBLE);
      certificateTitleTv.setText(title);

      photoList.clear();
      photoList.addAll(photoUrls);
      photoAdapter.notifyDataSetChanged();
    }
  }

  // 为倒计时实例化新的实例并开启倒计时
  private void startNewCountDown(Long waitTime, String tip) {
    // waitTime is unboxed, so null throws; for zero or less no timer starts and the header text is
    // left unchanged.
    if (waitTime > 0) {
      if (mCountDownTimer != null) {
        mCountDownTimer.cancel();
      }
      // Ticks once a second, counting down from waitTime milliseconds.
      mCountDownTimer = new CountDownTimer(waitTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          headTimeTv.setText(StringUtil.getDHMS(millisUntilFinished) + tip);
        }

        @Override
        public void onFinish() {
          // When the wait ends the status has probably moved on, so the record is fetched again;
          // that bind cancels this timer.
          loadCurDetailData();
        }
      }.start();
    }
  }

  // 数据绑定：绑定最新一条物流数据
  private void bindLogisticsData(RefundDetailBean bean) {
    // getDeliveryDetail must be non-null. With no logistics entries the section stays hidden.
    if (bean.getDeliveryDetail().getLogisticsVOList() != null && !bean.getDeliveryDetail().getLogisticsVOList().isEmpty()) {
      logisticsInfoLl.setVisibility(View.VISIBLE);
      logisticsInfoLl.setOnClickListener(view -> {
        startActivity(new Intent(this,DeliverDetailActivity.class).putExtra("deliverySn",bean.getDeliverySn()));
      });
      // The first entry in the list is treated as the latest.
      RefundDetailBean.LogisticsDetailVO logisticsDetailVO = bean.getDeliveryDetail().getLogisticsVOList().get(0);
      String timeTip = StringUtil.getDate3(logisticsDetailVO.getTime()) + "\n" + StringUtil.getDate4(logisticsDetailVO.getTime());
      SpannableString spannableString = new SpannableString(timeTip);
      // Characters from index 6 onward (the tail of the first date, the newline and the second
      // date) are drawn at 10dp. getDate3 must give at least six characters, or setSpan throws.
      spannableString.setSpan(new AbsoluteSizeSpan(10, true), 6, timeTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      logisticsTimeTv.setText(spannableString);
      logisticsContentTv.setText(logisticsDetailVO.getStatus());
    }
  }

  // 订单信息绑定：根据状态进行过滤
  private void bindOrderInfoData(RefundDetailBean bean) {
    // The return number and the apply time are always shown.
    orderInfoIdv.addItemView("售后单号：", bean.getReturnSn());
    orderInfoIdv.addItemView("申请时间：", StringUtil.getDate5(bean.getCreateTime()));
    // 过滤状态，有些状态是不需要处理时间数据填充的
    if (bean.getStatus() != RefundType.REFUND_GOODING.getValue()
        && bean.getStatus() != RefundType.APPLYING_MONEY.getValue()
        && bean.getStatus() != RefundType.APPLYING_ALL.getValue()) {
      orderInfoIdv.addItemView("处理时间：", StringUtil.getDate5(bean.getHandleTime()));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any child that returns RESULT_OK causes a reload, whatever the request code.
    if (resultCode == RESULT_OK){
     loadCurDetailData();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the timer so it no longer ticks on views that have been released or starts a reload
    // after the screen is gone.
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }
  }
}
