/*
 * Looks up each view that ConfirmGoodsOrderActivity marks with @BindView by its id in a root view
 * and assigns it to the matching activity field, after the base class has bound its own views. The
 * lookup fails if a view is absent or of the wrong type. unbind nulls the same fields and then
 * lets the base class clear its own; a second call throws.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class ConfirmGoodsOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private ConfirmGoodsOrderActivity target;

  @UiThread
  public ConfirmGoodsOrderActivity_ViewBinding(ConfirmGoodsOrderActivity target) {
    // The one-argument form binds against the window's decor view, so it needs setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmGoodsOrderActivity_ViewBinding(ConfirmGoodsOrderActivity target, View source) {
    // Base class bindings are made before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup needs the id present in source and the view castable to the field type; the
    // quoted name identifies the field in the failure message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
    target.mFlAddress = Utils.findRequiredViewAsType(source, R.id.fl_address, "field 'mFlAddress'", FrameLayout.class);
    target.mFlAddressParent = Utils.findRequiredViewAsType(source, R.id.fl_address_parent, "field 'mFlAddressParent'", FrameLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'mRcvGoodsList'", RecyclerView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mPayEntry = Utils.findRequiredViewAsType(source, R.id.pay_entry, "field 'mPayEntry'", TextView.class);
    target.mFlPayment = Utils.findRequiredViewAsType(source, R.id.fl_payment, "field 'mFlPayment'", FrameLayout.class);
    target.mTvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmGoodsOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds them.
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mImgSelect = null;
    target.mFlAddress = null;
    target.mFlAddressParent = null;
    target.mTvDate = null;
    target.mRcvGoodsList = null;
    target.mTvCoupon = null;
    target.mTvTotalPrice = null;
    target.mEtMessage = null;
    target.mTvTotalAmount = null;
    target.mPayEntry = null;
    target.mFlPayment = null;
    target.mTvAddAddress = null;
    target.mLlCoupon = null;

    // Base fields are cleared last, the reverse of the order used when binding.
    super.unbind();
  }
}
