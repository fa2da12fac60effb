/*
 * Looks up each view of a cart row for an item that can still be bought and stores it in the
 * matching field of the holder. unbind clears those fields again. The constructor must run with
 * the row's root view before the holder's fields are read, and unbind may run only once per
 * binding.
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

public class CartGoodsListAdapter$UsableViewHolder_ViewBinding implements Unbinder {
  private CartGoodsListAdapter.UsableViewHolder target;

  @UiThread
  public CartGoodsListAdapter$UsableViewHolder_ViewBinding(
      CartGoodsListAdapter.UsableViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the view by id under source and casts it to the given
    // class. If the id is missing, it throws with the field name in the message.
    target.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'mTvLinePrice'", TextView.class);
    target.mTvSps = Utils.findRequiredViewAsType(source, R.id.tv_sps, "field 'mTvSps'", TextView.class);
    target.mBtnReduce = Utils.findRequiredViewAsType(source, R.id.btn_reduce, "field 'mBtnReduce'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsListAdapter.UsableViewHolder target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSelect = null;
    target.mImgCover = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvLinePrice = null;
    target.mTvSps = null;
    target.mBtnReduce = null;
    target.mTvNum = null;
    target.mBtnAdd = null;
  }
}
