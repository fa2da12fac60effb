/*
 * Connects each annotated view field of RefundDetailActivity to its view in the layout, and later
 * releases those fields. The constructor hands the root to the base binding, then looks up every
 * view by id. unbind sets the same fields back to null and can run only once.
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
import com.sylelio.doukou.widget.AddItemDataView;

/**
 * Holds the activity it filled so that unbind can clear the same fields.
 */
public class RefundDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundDetailActivity target;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    // The base binding fills BaseActivity's own fields before this class fills the refund views.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or its view has a
    // different type. The whole layout must therefore contain all of these views.
    target.headStateTv = Utils.findRequiredViewAsType(source, R.id.head_state_tv, "field 'headStateTv'", TextView.class);
    target.headTimeTv = Utils.findRequiredViewAsType(source, R.id.head_time_tv, "field 'headTimeTv'", TextView.class);
    target.headInfoIdv = Utils.findRequiredViewAsType(source, R.id.refund_head_idv, "field 'headInfoIdv'", AddItemDataView.class);
    target.certificatePhotoLl = Utils.findRequiredViewAsType(source, R.id.certificate_photo_ll, "field 'certificatePhotoLl'", LinearLayout.class);
    target.certificateTitleTv = Utils.findRequiredViewAsType(source, R.id.certificate_title_tv, "field 'certificateTitleTv'", TextView.class);
    target.certificatePhotoRv = Utils.findRequiredViewAsType(source, R.id.certificate_photo_rv, "field 'certificatePhotoRv'", RecyclerView.class);
    target.receivePersonInfoLl = Utils.findRequiredViewAsType(source, R.id.receive_person_info_ll, "field 'receivePersonInfoLl'", LinearLayout.class);
    target.receiveNameTv = Utils.findRequiredViewAsType(source, R.id.receive_name_tv, "field 'receiveNameTv'", TextView.class);
    target.receivePhoneTv = Utils.findRequiredViewAsType(source, R.id.receive_phone_tv, "field 'receivePhoneTv'", TextView.class);
    target.receiveAddressTv = Utils.findRequiredViewAsType(source, R.id.receive_address_tv, "field 'receiveAddressTv'", TextView.class);
    target.logisticsInfoLl = Utils.findRequiredViewAsType(source, R.id.logistics_info_ll, "field 'logisticsInfoLl'", LinearLayout.class);
    target.logisticsTimeTv = Utils.findRequiredViewAsType(source, R.id.logistics_time_tv, "field 'logisticsTimeTv'", TextView.class);
    target.logisticsContentTv = Utils.findRequiredViewAsType(source, R.id.logistics_content_tv, "field 'logisticsContentTv'", TextView.class);
    target.operateLl = Utils.findRequiredViewAsType(source, R.id.apply_operate_ll, "field 'operateLl'", LinearLayout.class);
    target.cancelApplyTv = Utils.findRequiredViewAsType(source, R.id.cancel_apply_tv, "field 'cancelApplyTv'", TextView.class);
    target.changeApplyTv = Utils.findRequiredViewAsType(source, R.id.change_apply_tv, "field 'changeApplyTv'", TextView.class);
    target.refundDataRv = Utils.findRequiredViewAsType(source, R.id.refund_data_rv, "field 'refundDataRv'", RecyclerView.class);
    target.orderInfoIdv = Utils.findRequiredViewAsType(source, R.id.refund_order_info_idv, "field 'orderInfoIdv'", AddItemDataView.class);
    target.contactLl = Utils.findRequiredViewAsType(source, R.id.contact_service_ll, "field 'contactLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    target.headStateTv = null;
    target.headTimeTv = null;
    target.headInfoIdv = null;
    target.certificatePhotoLl = null;
    target.certificateTitleTv = null;
    target.certificatePhotoRv = null;
    target.receivePersonInfoLl = null;
    target.receiveNameTv = null;
    target.receivePhoneTv = null;
    target.receiveAddressTv = null;
    target.logisticsInfoLl = null;
    target.logisticsTimeTv = null;
    target.logisticsContentTv = null;
    target.operateLl = null;
    target.cancelApplyTv = null;
    target.changeApplyTv = null;
    target.refundDataRv = null;
    target.orderInfoIdv = null;
    target.contactLl = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}
