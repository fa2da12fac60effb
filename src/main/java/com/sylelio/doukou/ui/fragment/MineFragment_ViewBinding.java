/*
 * Connects MineFragment's click handlers to the views of its inflated layout and later releases
 * them. The constructor looks up each required view in the given root and keeps a reference to it.
 * It also installs a DebouncingOnClickListener that forwards the click to OnClick or onViewClicked
 * on the target. unbind is the counterpart: it drops the target, removes every listener and clears
 * every view reference. It can run once per binding, after which the object holds nothing.
 */
package com.sylelio.doukou.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null target marks the binding as already released.
   */
  private MineFragment target;

  /**
   * Each view field is kept so unbind can later remove that view's listener and drop the
   * reference.
   */
  private View imgUserInfo;

  private View tvMyIncome;

  private View tvGoService;

  private View tvGoSetting;

  private View tvGoCoupon;

  private View tvGoAddress;

  private View layCollect;

  private View layHistory;

  private View tvGoClass;

  private View tvGoAboutUs;

  private View tvSeeAllOrder;

  private View layCart;

  private View tv1;

  private View tv2;

  private View tv3;

  private View tv4;

  private View tv5;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the given root, and the error names the
    // method in this description. So every listed id must exist in the layout that is passed in.
    view = Utils.findRequiredView(source, R.id.img_userInfo, "method 'OnClick'");
    imgUserInfo = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // processed, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The same three steps repeat for each id: find the view, keep the reference, and forward
    // clicks to OnClick on the target.
    view = Utils.findRequiredView(source, R.id.tv_my_income, "method 'OnClick'");
    tvMyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goService, "method 'OnClick'");
    tvGoService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goSetting, "method 'OnClick'");
    tvGoSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goCoupon, "method 'OnClick'");
    tvGoCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goAddress, "method 'OnClick'");
    tvGoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collect, "method 'OnClick'");
    layCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_history, "method 'OnClick'");
    layHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goClass, "method 'OnClick'");
    tvGoClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goAboutUs, "method 'OnClick'");
    tvGoAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all_order, "method 'OnClick'");
    tvSeeAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_cart, "method 'OnClick'");
    layCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views route to onViewClicked, the order-status handler, rather than to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    tv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    tv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    tv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    tv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
    tv5 = view;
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
    // A second call throws, since the first call already nulled the target and every view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment after unbinding.
    imgUserInfo.setOnClickListener(null);
    imgUserInfo = null;
    tvMyIncome.setOnClickListener(null);
    tvMyIncome = null;
    tvGoService.setOnClickListener(null);
    tvGoService = null;
    tvGoSetting.setOnClickListener(null);
    tvGoSetting = null;
    tvGoCoupon.setOnClickListener(null);
    tvGoCoupon = null;
    tvGoAddress.setOnClickListener(null);
    tvGoAddress = null;
    layCollect.setOnClickListener(null);
    layCollect = null;
    layHistory.setOnClickListener(null);
    layHistory = null;
    tvGoClass.setOnClickListener(null);
    tvGoClass = null;
    tvGoAboutUs.setOnClickListener(null);
    tvGoAboutUs = null;
    tvSeeAllOrder.setOnClickListener(null);
    tvSeeAllOrder = null;
    layCart.setOnClickListener(null);
    layCart = null;
    tv1.setOnClickListener(null);
    tv1 = null;
    tv2.setOnClickListener(null);
    tv2 = null;
    tv3.setOnClickListener(null);
    tv3 = null;
    tv4.setOnClickListener(null);
    tv4 = null;
    tv5.setOnClickListener(null);
    tv5 = null;
  }
}
