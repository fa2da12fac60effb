/*
 * Binds the three views of a cart row for an item that can no longer be bought (cover, name and
 * spec text) into the holder's fields, and sets them to null on unbind. Calling unbind a second
 * time throws.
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

public class CartGoodsListAdapter$UselessViewHolder_ViewBinding implements Unbinder {
  private CartGoodsListAdapter.UselessViewHolder target;

  @UiThread
  public CartGoodsListAdapter$UselessViewHolder_ViewBinding(
      CartGoodsListAdapter.UselessViewHolder target, View source) {
    this.target = target;

    // Only these three ids are looked up, and the row layout for this holder needs each of them or
    // construction throws.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSps = Utils.findRequiredViewAsType(source, R.id.tv_sps, "field 'mTvSps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsListAdapter.UselessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvName = null;
    target.mTvSps = null;
  }
}
