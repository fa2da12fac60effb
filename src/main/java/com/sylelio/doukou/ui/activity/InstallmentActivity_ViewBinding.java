/*
 * Binds the nine annotated view fields of InstallmentActivity to their layout views by id, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as the
 * root in which the ids are looked up.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class InstallmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InstallmentActivity target;

  @UiThread
  public InstallmentActivity_ViewBinding(InstallmentActivity target) {
    // Passes the decor view as the root, so every id must belong to the layout set with
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallmentActivity_ViewBinding(InstallmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so a layout
    // change shows up as an error at bind time and not later as a null field.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", SimpleDraweeView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseCampus = Utils.findRequiredViewAsType(source, R.id.tv_course_campus, "field 'mTvCourseCampus'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLayInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'mLayInfo'", FrameLayout.class);
    target.mTvPayDeposit = Utils.findRequiredViewAsType(source, R.id.tv_pay_deposit, "field 'mTvPayDeposit'", TextView.class);
    target.mTvPayTail = Utils.findRequiredViewAsType(source, R.id.tv_pay_tail, "field 'mTvPayTail'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
  }

  @Override
  public void unbind() {
    InstallmentActivity target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvCourseName = null;
    target.mTvCourseCampus = null;
    target.mTvCourseType = null;
    target.mTvPrice = null;
    target.mLayInfo = null;
    target.mTvPayDeposit = null;
    target.mTvPayTail = null;
    target.mBtnPay = null;

    // The parent bindings are released only after this class has cleared its own fields, so the
    // subclass is torn down before the base class.
    super.unbind();
  }
}
