/*
 * Binds PaymentResultActivity's ten annotated view fields on top of the bindings made by
 * BaseActivity_ViewBinding, and clears them again. The constructor binds the base class's views
 * through super before assigning its own fields. unbind reverses this: it clears its own fields,
 * then delegates to the parent.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class PaymentResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is separate from any reference kept by the parent binding; a null value marks this
   * subclass's fields as cleared.
   */
  private PaymentResultActivity target;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target, View source) {
    // Runs first because Java requires it, so a failure in the base class's lookups stops
    // construction before any field here is set.
    super(target, source);

    this.target = target;

    // All ten @BindView fields in the activity are assigned here. Each assignment throws if its id
    // is missing under source or the view has a different type.
    target.mBtnSeeDetail = Utils.findRequiredViewAsType(source, R.id.btn_see_detail, "field 'mBtnSeeDetail'", Button.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
    target.mBtnMyOrder = Utils.findRequiredViewAsType(source, R.id.btn_my_order, "field 'mBtnMyOrder'", Button.class);
    target.mBtnBackMall = Utils.findRequiredViewAsType(source, R.id.btn_back_mall, "field 'mBtnBackMall'", Button.class);
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    // A second unbind throws here, before super.unbind is reached, so the parent's clearing runs
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSeeDetail = null;
    target.mTvBack = null;
    target.mLlCourse = null;
    target.mTvAddress = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvDetailAddress = null;
    target.mBtnMyOrder = null;
    target.mBtnBackMall = null;
    target.mLlGoods = null;

    // Called last so the base activity's view fields are released as well; leaving this call out
    // would leave them bound.
    super.unbind();
  }
}
