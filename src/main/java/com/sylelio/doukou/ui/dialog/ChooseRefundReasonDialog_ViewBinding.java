/*
 * Butter Knife binding for the refund-reason dialog. It assigns the title TextView and the list
 * RecyclerView, and routes the close icon's clicks to onViewClicked through a debounced listener.
 * unbind clears both fields and removes that listener.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class ChooseRefundReasonDialog_ViewBinding implements Unbinder {
  private ChooseRefundReasonDialog target;

  private View iconCloseView;

  @UiThread
  public ChooseRefundReasonDialog_ViewBinding(final ChooseRefundReasonDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.reason_title_tv, "field 'titleTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    // The close icon has no field in the dialog, only a click binding, so this class keeps its own
    // reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onViewClicked'");
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRefundReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dataRv = null;

    // Removing the listener keeps the icon from holding the dialog after unbind.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
