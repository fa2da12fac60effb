/*
 * Fills RefundListActivity's three view fields by resource id, either from the activity's decor
 * view or from a given root view. A missing view or one of the wrong class makes the lookup fail
 * rather than leave a field null. unbind clears the fields, and it can run only once.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundListActivity target;

  @UiThread
  public RefundListActivity_ViewBinding(RefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundListActivity_ViewBinding(RefundListActivity target, View source) {
    // The base class binds its own fields first, then this class binds the activity's list,
    // refresh layout and empty view.
    super(target, source);

    this.target = target;

    target.mRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    target.mSrlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mSrlList'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvList = null;
    target.mSrlList = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
