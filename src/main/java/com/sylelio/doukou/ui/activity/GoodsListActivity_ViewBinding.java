/*
 * Binds GoodsListActivity's sort tabs, list and refresh layout on top of the fields its
 * BaseActivity binding sets, and clears them again in unbind.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsListActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    // The superclass binds its own fields first; it keeps its own target, separate from this one.
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or its view has the wrong type.
    target.mTvUnion = Utils.findRequiredViewAsType(source, R.id.tv_union, "field 'mTvUnion'", TextView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    target.mTvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'mTvPrices'", TextView.class);
    target.mRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    target.mSrlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mSrlList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws here before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnion = null;
    target.mTvSales = null;
    target.mTvPrices = null;
    target.mRcvList = null;
    target.mSrlList = null;

    // The superclass clears its own fields last, after this class's fields are nulled.
    super.unbind();
  }
}
