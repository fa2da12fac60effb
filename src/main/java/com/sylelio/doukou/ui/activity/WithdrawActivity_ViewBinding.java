/*
 * Wires the withdrawal screen's views into the activity's fields by resource id and clears them
 * again on unbind, after the base class has bound its own views first. The binding keeps a
 * reference to the activity only between construction and unbind.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails immediately if the id is missing from the layout or has a different view
    // type, with the field name in the message.
    target.startWithdrawLl = Utils.findRequiredViewAsType(source, R.id.start_withdraw_ll, "field 'startWithdrawLl'", LinearLayout.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditText.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.withdrawNameEt = Utils.findRequiredViewAsType(source, R.id.withdraw_name_et, "field 'withdrawNameEt'", EditText.class);
    target.telephoneEt = Utils.findRequiredViewAsType(source, R.id.telephone_et, "field 'telephoneEt'", EditText.class);
    target.withdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    target.withdrawSuccessLl = Utils.findRequiredViewAsType(source, R.id.withdraw_success_ll, "field 'withdrawSuccessLl'", LinearLayout.class);
    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_record_btn, "field 'recordBtn'", Button.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Unbinding twice throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startWithdrawLl = null;
    target.amountEt = null;
    target.totalTv = null;
    target.alipayAccountEt = null;
    target.withdrawNameEt = null;
    target.telephoneEt = null;
    target.withdrawBtn = null;
    target.withdrawSuccessLl = null;
    target.recordBtn = null;

    // Base fields are cleared after this class's own fields, mirroring the constructor order in
    // reverse.
    super.unbind();
  }
}
