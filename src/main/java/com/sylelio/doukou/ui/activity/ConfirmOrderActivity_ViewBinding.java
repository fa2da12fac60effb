/*
 * Binds ConfirmOrderActivity's annotated fields to their views in a given root and routes clicks
 * on the three clickable views to onViewClicked. The constructor sets the base bindings first,
 * then looks up each required view by id and assigns it to the activity's field. The three
 * clickable views are also kept in this object, so unbind can later remove their listeners. unbind
 * reverses all of this and can run only once per binding.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * The views that have click listeners are kept so unbind can detach those listeners even after
   * the activity's fields are nulled.
   */
  private View view7f08038d;

  private View view7f08038b;

  private View view7f08021c;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // For an activity, the root searched is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // Runs the base class's bindings before this class's own fields are assigned.
    super(target, source);

    this.target = target;

    // Each lookup needs the id to exist in the layout with the given type; the quoted text names
    // the field in the error raised when it does not.
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
    target.mFlTeacher = Utils.findRequiredViewAsType(source, R.id.fl_teacher, "field 'mFlTeacher'", FrameLayout.class);
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", SimpleDraweeView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'mTvCourseCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    View view;
    // Clickable views are found first and then cast, so one lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_total, "field 'mTvPayTotal' and method 'onViewClicked'");
    target.mTvPayTotal = Utils.castView(view, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    view7f08038d = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "field 'mTvPayDeposit' and method 'onViewClicked'");
    target.mTvPayDeposit = Utils.castView(view, R.id.tv_pay_deposit, "field 'mTvPayDeposit'", TextView.class);
    view7f08038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    target.mTvPayAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount1, "field 'mTvPayAmount1'", TextView.class);
    target.mTvPayAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount2, "field 'mTvPayAmount2'", TextView.class);
    target.mLlStagingDetail = Utils.findRequiredViewAsType(source, R.id.ll_staging_detail, "field 'mLlStagingDetail'", LinearLayout.class);
    target.mTvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'mTvActualAmount'", TextView.class);
    target.mLlAllowStaging = Utils.findRequiredViewAsType(source, R.id.ll_allow_staging, "field 'mLlAllowStaging'", LinearLayout.class);
    target.mTvActualAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount2, "field 'mTvActualAmount2'", TextView.class);
    // The pay button goes through the same debounced route as the two payment-mode tabs.
    view = Utils.findRequiredView(source, R.id.pay_entry, "field 'mPayEntry' and method 'onViewClicked'");
    target.mPayEntry = Utils.castView(view, R.id.pay_entry, "field 'mPayEntry'", TextView.class);
    view7f08021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlPayment = Utils.findRequiredViewAsType(source, R.id.fl_payment, "field 'mFlPayment'", FrameLayout.class);
  }

  /**
   * Calling it a second time throws, because target is cleared at the start of the first call.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.mTvSchool = null;
    target.mTvDistance = null;
    target.mTvLocation = null;
    target.mImgSelect = null;
    target.mFlTeacher = null;
    target.mImgCover = null;
    target.mTvDesc = null;
    target.mTvCourseType = null;
    target.mTvCourseCount = null;
    target.mTvPrice = null;
    target.mEtRealName = null;
    target.mEtMessage = null;
    target.mTvPayTotal = null;
    target.mTvPayDeposit = null;
    target.mLlSwitch = null;
    target.mTvPayAmount1 = null;
    target.mTvPayAmount2 = null;
    target.mLlStagingDetail = null;
    target.mTvActualAmount = null;
    target.mLlAllowStaging = null;
    target.mTvActualAmount2 = null;
    target.mPayEntry = null;
    target.mFlPayment = null;

    // Removing the listeners drops their references to the target.
    view7f08038d.setOnClickListener(null);
    view7f08038d = null;
    view7f08038b.setOnClickListener(null);
    view7f08038b = null;
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;

    // The base class's bindings are released last, in the reverse order of the constructor.
    super.unbind();
  }
}
