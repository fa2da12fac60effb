/*
 * Binds the order-goods detail activity's view fields to views in its layout, and later clears
 * them. The one-argument constructor searches from the window's decor view and hands off to the
 * two-argument constructor. That constructor fills each field with Utils.findRequiredViewAsType,
 * which throws if the id is absent under source or the view is not of the requested class. unbind
 * first drops the stored target, so a second call throws, and then nulls every field so the
 * activity no longer holds any view. Both constructors are marked to run on the UI thread.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class OrderGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private OrderGoodsDetailActivity target;

  @UiThread
  public OrderGoodsDetailActivity_ViewBinding(OrderGoodsDetailActivity target) {
    // Searching from the decor view means the activity's content view must already be set;
    // otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGoodsDetailActivity_ViewBinding(OrderGoodsDetailActivity target, View source) {
    // Kept so that unbind can reach the same activity later and clear exactly the fields assigned
    // below.
    this.target = target;

    // Each lookup is independent, so the order does not matter, but the first missing or mistyped
    // view aborts the constructor. The quoted text names the field in that error message.
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvRemainPaytime = Utils.findRequiredViewAsType(source, R.id.tv_remain_paytime, "field 'mTvRemainPaytime'", TextView.class);
    target.mFlTipsStatus = Utils.findRequiredViewAsType(source, R.id.fl_tips_status, "field 'mFlTipsStatus'", FrameLayout.class);
    target.mTvLogisticsDate = Utils.findRequiredViewAsType(source, R.id.tv_logistics_date, "field 'mTvLogisticsDate'", TextView.class);
    target.mTvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'mTvLogisticsTime'", TextView.class);
    target.mTvLogisticsDetail = Utils.findRequiredViewAsType(source, R.id.tv_logistics_detail, "field 'mTvLogisticsDetail'", TextView.class);
    target.mFlLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.fl_logistics_info, "field 'mFlLogisticsInfo'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mFlAddress = Utils.findRequiredViewAsType(source, R.id.fl_address, "field 'mFlAddress'", FrameLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mBtnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'mBtnRefund'", Button.class);
    // The list is bound like the other views; this class attaches no adapter or layout manager to
    // it.
    target.mRcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'mRcvGoodsList'", RecyclerView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mLlNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mLlOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'mLlOrderNo'", LinearLayout.class);
    target.mTvOrderCreate = Utils.findRequiredViewAsType(source, R.id.tv_order_create, "field 'mTvOrderCreate'", TextView.class);
    target.mLlOrderCreate = Utils.findRequiredViewAsType(source, R.id.ll_order_create, "field 'mLlOrderCreate'", LinearLayout.class);
    target.mTvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'mTvPayDate'", TextView.class);
    target.mLlPayDate = Utils.findRequiredViewAsType(source, R.id.ll_pay_date, "field 'mLlPayDate'", LinearLayout.class);
    target.mTvDeliverDate = Utils.findRequiredViewAsType(source, R.id.tv_deliver_date, "field 'mTvDeliverDate'", TextView.class);
    target.mLlDeliverDate = Utils.findRequiredViewAsType(source, R.id.ll_deliver_date, "field 'mLlDeliverDate'", LinearLayout.class);
    target.mTvLinkCs = Utils.findRequiredViewAsType(source, R.id.tv_link_cs, "field 'mTvLinkCs'", TextView.class);
    // The two generic bottom buttons are looked up by the ids btn1 and btn2, so the layout must
    // define both ids even if a screen state hides them.
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'mBtn1'", Button.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'mBtn2'", Button.class);
    target.mFlBottomBtns = Utils.findRequiredViewAsType(source, R.id.fl_bottom_btns, "field 'mFlBottomBtns'", FrameLayout.class);
    target.mTvConfirmDate = Utils.findRequiredViewAsType(source, R.id.tv_confirm_date, "field 'mTvConfirmDate'", TextView.class);
    target.mLlConfirmDate = Utils.findRequiredViewAsType(source, R.id.ll_confirm_date, "field 'mLlConfirmDate'", LinearLayout.class);
    target.mTvCloseTips = Utils.findRequiredViewAsType(source, R.id.tv_close_tips, "field 'mTvCloseTips'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, otherwise these
   * fields would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsDetailActivity target = this.target;
    // Guards against a double unbind: after the first call target is null, and any later call
    // fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the cleared state is recorded even though the
    // method goes on to use the local copy.
    this.target = null;

    // After this point every bound field is null, so activity code that touches these views after
    // unbind gets a NullPointerException.
    target.mTvOrderStatus = null;
    target.mTvRemainPaytime = null;
    target.mFlTipsStatus = null;
    target.mTvLogisticsDate = null;
    target.mTvLogisticsTime = null;
    target.mTvLogisticsDetail = null;
    target.mFlLogisticsInfo = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mFlAddress = null;
    target.mTvDate = null;
    target.mBtnRefund = null;
    target.mRcvGoodsList = null;
    target.mTvCoupon = null;
    target.mLlCoupon = null;
    target.mTvPayAmount = null;
    target.mLlNote = null;
    target.mTvNote = null;
    target.mTvOrderNo = null;
    target.mLlOrderNo = null;
    target.mTvOrderCreate = null;
    target.mLlOrderCreate = null;
    target.mTvPayDate = null;
    target.mLlPayDate = null;
    target.mTvDeliverDate = null;
    target.mLlDeliverDate = null;
    target.mTvLinkCs = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mFlBottomBtns = null;
    target.mTvConfirmDate = null;
    target.mLlConfirmDate = null;
    target.mTvCloseTips = null;
  }
}
