/*
 * Binds ApplyRefundActivity's annotated view fields to views in its layout and clears them again
 * on unbind. The single-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id under the given root and casts it, and
 * findRequiredViewAsType fails if a view is missing or of the wrong type. It lets the base binding
 * run first, then fills this class's fields. unbind nulls the fields before handing off to the
 * base class.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.refund_type_tv, "field 'typeTv'", TextView.class);
    target.reasonTitleTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_title_tv, "field 'reasonTitleTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_tv, "field 'reasonTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.refund_amount_tv, "field 'amountTv'", TextView.class);
    target.explainEt = Utils.findRequiredViewAsType(source, R.id.refund_explain_et, "field 'explainEt'", EditText.class);
    target.certificateRv = Utils.findRequiredViewAsType(source, R.id.certificate_rv, "field 'certificateRv'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws instead of silently clearing again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;
    target.typeTv = null;
    target.reasonTitleTv = null;
    target.reasonTv = null;
    target.amountTv = null;
    target.explainEt = null;
    target.certificateRv = null;
    target.submitBtn = null;

    super.unbind();
  }
}
