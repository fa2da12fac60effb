/*
 * Binds the three text views of a BenefitRecordAdapter.ViewHolder by id in the constructor and
 * clears them again in unbind, which may run only once.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class BenefitRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BenefitRecordAdapter.ViewHolder target;

  @UiThread
  public BenefitRecordAdapter$ViewHolder_ViewBinding(BenefitRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if a view with this id is missing or is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_record_name_tv, "field 'nameTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.item_record_username_tv, "field 'usernameTv'", TextView.class);
    target.benefitTv = Utils.findRequiredViewAsType(source, R.id.item_record_benefit_tv, "field 'benefitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitRecordAdapter.ViewHolder target = this.target;
    // Clearing target before anything else makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.usernameTv = null;
    target.benefitTv = null;
  }
}
