/*
 * Binds the six views of one order-list row to the fields of OrderListAdapter.ViewHolder and
 * clears them again. The constructor looks up every view in the row layout by id and stores it in
 * the holder. unbind() works only once and nulls the same six fields.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name
    // appears in the exception message if the view is missing or has another type.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRcvItemList = Utils.findRequiredViewAsType(source, R.id.rcv_item_list, "field 'mRcvItemList'", RecyclerView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'mBtn1'", Button.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'mBtn2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here, because the target reference was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding keeps no reference to the
    // holder once unbinding starts.
    this.target = null;

    target.mTvStatus = null;
    target.mTvDate = null;
    target.mRcvItemList = null;
    target.mTvAmount = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
  }
}
