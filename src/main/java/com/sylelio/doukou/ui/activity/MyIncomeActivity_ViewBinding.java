/*
 * Connects MyIncomeActivity's fields to views in a layout and routes clicks from ten of those
 * views to its onViewClicked. The constructor looks up each id under source, casts it to TextView
 * and stores it in the activity's field. For each clickable view it also keeps the View here and
 * attaches a listener. unbind reverses this: it sets the activity fields to null, detaches every
 * listener and then calls the base unbind. A second unbind throws.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class MyIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value means the bindings are
   * already cleared.
   */
  private MyIncomeActivity target;

  /**
   * These ten View references are kept only so unbind can detach their listeners after the
   * activity's own fields have been set to null.
   */
  private View tvIncomeAllView;
  private View incomeTimeNowView;
  private View incomeTimeLastView;
  private View incomeTime6monthView;
  private View incomeTimeYearView;
  private View tvOrderAllView;
  private View orderTimeNowView;
  private View orderTimeLastView;
  private View orderTime6monthView;
  private View orderTimeYearView;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // This form searches the whole window decor view, so the activity's content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    // The base class binds its own fields before any of this class's lookups run.
    super(target, source);

    this.target = target;

    // This variable is reused for each clickable id. Each view is found, cast into its field,
    // stored here, and then given its listener.
    View view;
    // Fails when the id is missing or the view is not a TextView. The quoted text names the field
    // in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Clickable views are first fetched as a plain View and cast afterwards, so the error text can
    // name both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_income_all, "field 'tvIncomeAll' and method 'onViewClicked'");
    target.tvIncomeAll = Utils.castView(view, R.id.tv_income_all, "field 'tvIncomeAll'", TextView.class);
    tvIncomeAllView = view;
    // Every listener hands the clicked view to onViewClicked, which tells the ten sources apart by
    // id. The debouncing base class drops repeat clicks that arrive close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeTime_now, "field 'incomeTimeNow' and method 'onViewClicked'");
    target.incomeTimeNow = Utils.castView(view, R.id.incomeTime_now, "field 'incomeTimeNow'", TextView.class);
    incomeTimeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeTime_last, "field 'incomeTimeLast' and method 'onViewClicked'");
    target.incomeTimeLast = Utils.castView(view, R.id.incomeTime_last, "field 'incomeTimeLast'", TextView.class);
    incomeTimeLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeTime_6month, "field 'incomeTime6month' and method 'onViewClicked'");
    target.incomeTime6month = Utils.castView(view, R.id.incomeTime_6month, "field 'incomeTime6month'", TextView.class);
    incomeTime6monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeTime_year, "field 'incomeTimeYear' and method 'onViewClicked'");
    target.incomeTimeYear = Utils.castView(view, R.id.incomeTime_year, "field 'incomeTimeYear'", TextView.class);
    incomeTimeYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks need only the typed lookup, with no stored View or listener.
    target.tvProjectedAmount = Utils.findRequiredViewAsType(source, R.id.tv_projectedAmount, "field 'tvProjectedAmount'", TextView.class);
    target.tvOutAmount = Utils.findRequiredViewAsType(source, R.id.tv_outAmount, "field 'tvOutAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll' and method 'onViewClicked'");
    target.tvOrderAll = Utils.castView(view, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTime_now, "field 'orderTimeNow' and method 'onViewClicked'");
    target.orderTimeNow = Utils.castView(view, R.id.orderTime_now, "field 'orderTimeNow'", TextView.class);
    orderTimeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTime_last, "field 'orderTimeLast' and method 'onViewClicked'");
    target.orderTimeLast = Utils.castView(view, R.id.orderTime_last, "field 'orderTimeLast'", TextView.class);
    orderTimeLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTime_6month, "field 'orderTime6month' and method 'onViewClicked'");
    target.orderTime6month = Utils.castView(view, R.id.orderTime_6month, "field 'orderTime6month'", TextView.class);
    orderTime6monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTime_year, "field 'orderTimeYear' and method 'onViewClicked'");
    target.orderTimeYear = Utils.castView(view, R.id.orderTime_year, "field 'orderTimeYear'", TextView.class);
    orderTimeYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last four are the order panel's value fields, which take no clicks.
    target.tvClickNum = Utils.findRequiredViewAsType(source, R.id.tv_clickNum, "field 'tvClickNum'", TextView.class);
    target.tvRepayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_repayOrderNum, "field 'tvRepayOrderNum'", TextView.class);
    target.tvRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayAmount, "field 'tvRepayAmount'", TextView.class);
    target.tvEndAmount = Utils.findRequiredViewAsType(source, R.id.tv_endAmount, "field 'tvEndAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // Stops a second unbind before it can set the already-null fields or listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails at the guard above.
    this.target = null;

    target.tvMoney = null;
    target.tvIncomeAll = null;
    target.incomeTimeNow = null;
    target.incomeTimeLast = null;
    target.incomeTime6month = null;
    target.incomeTimeYear = null;
    target.tvProjectedAmount = null;
    target.tvOutAmount = null;
    target.tvOrderAll = null;
    target.orderTimeNow = null;
    target.orderTimeLast = null;
    target.orderTime6month = null;
    target.orderTimeYear = null;
    target.tvClickNum = null;
    target.tvRepayOrderNum = null;
    target.tvRepayAmount = null;
    target.tvEndAmount = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // listener. Each stored View is then set to null.
    tvIncomeAllView.setOnClickListener(null);
    tvIncomeAllView = null;
    incomeTimeNowView.setOnClickListener(null);
    incomeTimeNowView = null;
    incomeTimeLastView.setOnClickListener(null);
    incomeTimeLastView = null;
    incomeTime6monthView.setOnClickListener(null);
    incomeTime6monthView = null;
    incomeTimeYearView.setOnClickListener(null);
    incomeTimeYearView = null;
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    orderTimeNowView.setOnClickListener(null);
    orderTimeNowView = null;
    orderTimeLastView.setOnClickListener(null);
    orderTimeLastView = null;
    orderTime6monthView.setOnClickListener(null);
    orderTime6monthView = null;
    orderTimeYearView.setOnClickListener(null);
    orderTimeYearView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
