/*
 * Binds the nine view fields of EvaluateListAdapter.ViewHolder to views in a row layout by id, and
 * clears them again on unbind. ButterKnife.bind in that holder's constructor finds this class by
 * its name, so the name must match the holder's binary class name.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class EvaluateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null to mark the bindings as cleared.
   */
  private EvaluateListAdapter.ViewHolder target;

  @UiThread
  public EvaluateListAdapter$ViewHolder_ViewBinding(EvaluateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has a different type;
    // the quoted text names the field in that error message.
    target.photoSdv = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'photoSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.starLl = Utils.findRequiredViewAsType(source, R.id.lay_star, "field 'starLl'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'photoRv'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTv'", TextView.class);
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.lay_replayText, "field 'replyLl'", LinearLayout.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.tv_replayText, "field 'replyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.photoSdv = null;
    target.nameTv = null;
    target.starLl = null;
    target.contentTv = null;
    target.photoRv = null;
    target.timeTv = null;
    target.infoTv = null;
    target.replyLl = null;
    target.replyTv = null;
  }
}
