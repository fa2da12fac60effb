/*
 * Fills the six view fields of MyBenefitActivity from a root view, on top of the bindings made by
 * BaseActivity_ViewBinding. The base constructor runs first. unbind clears this class's fields
 * before handing over to the base unbind, and a second unbind throws because target is already
 * null.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBenefitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBenefitActivity target;

  @UiThread
  public MyBenefitActivity_ViewBinding(MyBenefitActivity target) {
    // Uses the decor view as root, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBenefitActivity_ViewBinding(MyBenefitActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not the stated class.
    target.totalBenefitTv = Utils.findRequiredViewAsType(source, R.id.total_benefit_tv, "field 'totalBenefitTv'", TextView.class);
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    target.withdrawRecordTv = Utils.findRequiredViewAsType(source, R.id.withdraw_record_tv, "field 'withdrawRecordTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBenefitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalBenefitTv = null;
    target.withdrawTv = null;
    target.withdrawRecordTv = null;
    target.dataRv = null;
    target.refreshSrl = null;
    target.emptyView = null;

    // The base bindings are released last, after this class's own fields are cleared.
    super.unbind();
  }
}
