/*
 * Binds the reason text and check icon of a refund reason row to the holder's fields, and sets
 * them to null on unbind.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class ChooseRefundReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseRefundReasonAdapter.ViewHolder target;

  @UiThread
  public ChooseRefundReasonAdapter$ViewHolder_ViewBinding(
      ChooseRefundReasonAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the constructor throw, with the field name in the
    // message.
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.item_reason_tv, "field 'reasonTv'", TextView.class);
    target.checkedIv = Utils.findRequiredViewAsType(source, R.id.item_checked_iv, "field 'checkedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRefundReasonAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonTv = null;
    target.checkedIv = null;
  }
}
