/*
 * Butter Knife binding for the payment dialog. It assigns the two row containers, the pay button
 * and the two check icons to the dialog's fields. The three clickable views are routed to
 * onViewClicked through debounced listeners. The bound views are kept so unbind can remove those
 * listeners and release every reference.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class ChoosePaymentDialog_ViewBinding implements Unbinder {
  private ChoosePaymentDialog target;

  /**
   * These view references exist only so unbind can clear the click listeners.
   */
  private View alipayView;

  private View wechatView;

  private View payView;

  @UiThread
  public ChoosePaymentDialog_ViewBinding(final ChoosePaymentDialog target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when the view is missing from
    // dialog_payment.
    view = Utils.findRequiredView(source, R.id.fl_alipay, "field 'mFlAlipay' and method 'onViewClicked'");
    target.mFlAlipay = Utils.castView(view, R.id.fl_alipay, "field 'mFlAlipay'", FrameLayout.class);
    alipayView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // so a quick double tap on pay gives one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "field 'mFlWechat' and method 'onViewClicked'");
    target.mFlWechat = Utils.castView(view, R.id.fl_wechat, "field 'mFlWechat'", FrameLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePaymentDialog target = this.target;
    // An unbinder works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAlipay = null;
    target.mFlWechat = null;
    target.mTvPay = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous click
    // classes.
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
