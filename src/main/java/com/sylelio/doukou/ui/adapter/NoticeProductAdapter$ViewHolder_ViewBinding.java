/*
 * Looks up the eight views of a NoticeProductAdapter.ViewHolder row by id in the given root view
 * and stores them in the holder's fields. unbind() nulls those fields and drops the holder
 * reference, and it can run only once per binding.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.widget.AddItemDataView;

public class NoticeProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeProductAdapter.ViewHolder target;

  @UiThread
  public NoticeProductAdapter$ViewHolder_ViewBinding(NoticeProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row layout or the view is not of
    // the requested class. The quoted field name is only used in that error message.
    target.stampTv = Utils.findRequiredViewAsType(source, R.id.time_stamp_tv, "field 'stampTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.photoSdv = Utils.findRequiredViewAsType(source, R.id.photo_sdv, "field 'photoSdv'", SimpleDraweeView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    target.dataIdv = Utils.findRequiredViewAsType(source, R.id.add_item_idv, "field 'dataIdv'", AddItemDataView.class);
    target.operateTv = Utils.findRequiredViewAsType(source, R.id.operate_tv, "field 'operateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeProductAdapter.ViewHolder target = this.target;
    // A second unbind() call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // if a later step fails.
    this.target = null;

    target.stampTv = null;
    target.titleTv = null;
    target.hintTv = null;
    target.photoSdv = null;
    target.goodsNameTv = null;
    target.goodsNumTv = null;
    target.dataIdv = null;
    target.operateTv = null;
  }
}
