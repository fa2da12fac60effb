/*
 * Butter Knife binding for the withdraw-record row holder. The constructor finds the time, amount
 * and status TextViews in the row view and assigns them to the holder's fields, and unbind clears
 * them again.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class WithdrawRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordListAdapter.ViewHolder target;

  @UiThread
  public WithdrawRecordListAdapter$ViewHolder_ViewBinding(WithdrawRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or is not a TextView; the
    // quoted text names the field in that error.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_record_time_tv, "field 'timeTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.item_record_amount_tv, "field 'amountTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.item_record_state_tv, "field 'stateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordListAdapter.ViewHolder target = this.target;
    // An unbinder works once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.amountTv = null;
    target.stateTv = null;
  }
}
