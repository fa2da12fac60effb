/*
 * Attaches the time stamp, title, hint and AddItemDataView of one CourseBenefitAdapter
 * notification row to the holder's fields by id, and detaches them in unbind.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.widget.AddItemDataView;

public class CourseBenefitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseBenefitAdapter.ViewHolder target;

  @UiThread
  public CourseBenefitAdapter$ViewHolder_ViewBinding(CourseBenefitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is absent or the view has
    // another type.
    target.stampTv = Utils.findRequiredViewAsType(source, R.id.time_stamp_tv, "field 'stampTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.dataIdv = Utils.findRequiredViewAsType(source, R.id.notice_data_idv, "field 'dataIdv'", AddItemDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBenefitAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stampTv = null;
    target.titleTv = null;
    target.hintTv = null;
    target.dataIdv = null;
  }
}
