/*
 * Connects ChooseSKUDialog's annotated fields to the views in the inflated layout and routes
 * clicks on join_cart, buy_now and btn_comfirm to onViewClicked. The constructor looks up each id
 * in source and fails if a required view is missing or has the wrong type. It also keeps the three
 * clickable views so unbind can detach their listeners. unbind clears every field of the target
 * and every listener, and it may run only once.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.widget.FlowLayout;

public class ChooseSKUDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks the bindings as already cleared.
   */
  private ChooseSKUDialog target;

  /**
   * The clickable views are held here only so that unbind can remove their click listeners.
   */
  private View view7f08017e;

  private View view7f080060;

  private View view7f080077;

  @UiThread
  public ChooseSKUDialog_ViewBinding(final ChooseSKUDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mIconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'mTvChooseType'", TextView.class);
    target.mTvAttrParam1 = Utils.findRequiredViewAsType(source, R.id.tv_attr_param1, "field 'mTvAttrParam1'", TextView.class);
    target.mFlow1 = Utils.findRequiredViewAsType(source, R.id.flow1, "field 'mFlow1'", FlowLayout.class);
    target.mTvAttrParam2 = Utils.findRequiredViewAsType(source, R.id.tv_attr_param2, "field 'mTvAttrParam2'", TextView.class);
    target.mFlow2 = Utils.findRequiredViewAsType(source, R.id.flow2, "field 'mFlow2'", FlowLayout.class);
    target.mTvAttrParam3 = Utils.findRequiredViewAsType(source, R.id.tv_attr_param3, "field 'mTvAttrParam3'", TextView.class);
    target.mFlow3 = Utils.findRequiredViewAsType(source, R.id.flow3, "field 'mFlow3'", FlowLayout.class);
    target.mBtnReduce = Utils.findRequiredViewAsType(source, R.id.btn_reduce, "field 'mBtnReduce'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", ImageView.class);
    // The lookup and the cast are separate steps so the same view both fills mJoinCart and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.join_cart, "field 'mJoinCart' and method 'onViewClicked'");
    target.mJoinCart = Utils.castView(view, R.id.join_cart, "field 'mJoinCart'", TextView.class);
    view7f08017e = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice and run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "field 'mBuyNow' and method 'onViewClicked'");
    target.mBuyNow = Utils.castView(view, R.id.buy_now, "field 'mBuyNow'", TextView.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddBuy = Utils.findRequiredViewAsType(source, R.id.ll_add_buy, "field 'mLlAddBuy'", LinearLayout.class);
    // The same onViewClicked handles all three buttons and tells them apart by the view id it
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onViewClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHasChose = Utils.findRequiredViewAsType(source, R.id.tv_has_chose, "field 'mTvHasChose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSKUDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding views after unbinding; any later use of
    // them would see null.
    target.mIconClose = null;
    target.mImgCover = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvStock = null;
    target.mTvChooseType = null;
    target.mTvAttrParam1 = null;
    target.mFlow1 = null;
    target.mTvAttrParam2 = null;
    target.mFlow2 = null;
    target.mTvAttrParam3 = null;
    target.mFlow3 = null;
    target.mBtnReduce = null;
    target.mTvNum = null;
    target.mBtnAdd = null;
    target.mJoinCart = null;
    target.mBuyNow = null;
    target.mLlAddBuy = null;
    target.mBtnComfirm = null;
    target.mTvHasChose = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
  }
}
