/*
 * Binds the six annotated view fields of InputRefundsNumActivity to their layout views by id, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the search root.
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

public class InputRefundsNumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputRefundsNumActivity target;

  @UiThread
  public InputRefundsNumActivity_ViewBinding(InputRefundsNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputRefundsNumActivity_ViewBinding(InputRefundsNumActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.numEt = Utils.findRequiredViewAsType(source, R.id.logistics_num_et, "field 'numEt'", EditText.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.logistics_company_tv, "field 'companyTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'phoneEt'", EditText.class);
    target.explainEt = Utils.findRequiredViewAsType(source, R.id.refund_goods_explain_et, "field 'explainEt'", EditText.class);
    target.certificateRv = Utils.findRequiredViewAsType(source, R.id.certificate_rv, "field 'certificateRv'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    InputRefundsNumActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numEt = null;
    target.companyTv = null;
    target.phoneEt = null;
    target.explainEt = null;
    target.certificateRv = null;
    target.submitBtn = null;

    // The parent bindings are released only after this class has cleared its own fields.
    super.unbind();
  }
}
