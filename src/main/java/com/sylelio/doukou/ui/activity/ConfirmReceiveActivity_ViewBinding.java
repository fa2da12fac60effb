/*
 * Binds ConfirmReceiveActivity's title and its two buttons to views in a given root and routes
 * clicks on both buttons to onViewClicked through debounced listeners. The two button views are
 * also stored here, so unbind can detach their listeners after clearing the activity's fields.
 * unbind can run only once and releases the base bindings last.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class ConfirmReceiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  private ConfirmReceiveActivity target;

  /**
   * The button views are stored so their listeners can still be removed after the activity's
   * fields are nulled.
   */
  private View view7f08005a;

  private View view7f080066;

  @UiThread
  public ConfirmReceiveActivity_ViewBinding(ConfirmReceiveActivity target) {
    // For an activity, the decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmReceiveActivity_ViewBinding(final ConfirmReceiveActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing or mistyped view id makes the lookup fail with an error naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_mall, "field 'mBtnBackMall' and method 'onViewClicked'");
    target.mBtnBackMall = Utils.castView(view, R.id.btn_back_mall, "field 'mBtnBackMall'", Button.class);
    view7f08005a = view;
    // Quick repeated taps are filtered out, so at most one MainActivity start is triggered per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmReceiveActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnBackMall = null;
    target.mBtnEvaluate = null;

    // Removing the listeners releases their references to the activity.
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;

    super.unbind();
  }
}
