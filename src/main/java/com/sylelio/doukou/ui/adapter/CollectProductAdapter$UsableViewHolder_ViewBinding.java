/*
 * Connects a CollectProductAdapter.UsableViewHolder to the views of one inflated row. The
 * constructor looks up six views by id and stores them in the holder's fields, and unbind sets
 * those fields back to null. Both run on the UI thread, constructor first and unbind at most once.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class CollectProductAdapter$UsableViewHolder_ViewBinding implements Unbinder {
  private CollectProductAdapter.UsableViewHolder target;

  @UiThread
  public CollectProductAdapter$UsableViewHolder_ViewBinding(
      CollectProductAdapter.UsableViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing from source or the view
    // found is of another type.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collectNum, "field 'tvCollectNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectProductAdapter.UsableViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgCover = null;
    target.tvDesc = null;
    target.tvCollectNum = null;
    target.tvPrice = null;
    target.tvPrice1 = null;
  }
}
