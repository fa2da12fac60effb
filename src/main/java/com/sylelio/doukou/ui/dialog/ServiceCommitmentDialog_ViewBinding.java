/*
 * Wires ServiceCommitmentDialog to its layout for ButterKnife. The constructor looks up the close
 * icon, the service list and the complete button, failing if any is missing or of the wrong type.
 * It routes clicks on the icon and the button to onViewClicked. The clickable views are also kept
 * in their own fields, so unbind can remove their listeners after it has cleared the dialog's
 * fields.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class ServiceCommitmentDialog_ViewBinding implements Unbinder {
  private ServiceCommitmentDialog target;

  private View viewIconClose;

  private View viewBtnComplete;

  @UiThread
  public ServiceCommitmentDialog_ViewBinding(final ServiceCommitmentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'mIconClose' and method 'onViewClicked'");
    target.mIconClose = Utils.castView(view, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    viewIconClose = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has processed
    // the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListService = Utils.findRequiredViewAsType(source, R.id.list_service, "field 'mListService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommitmentDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of failing later
    // on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconClose = null;
    target.mListService = null;
    target.mBtnComplete = null;

    viewIconClose.setOnClickListener(null);
    viewIconClose = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
