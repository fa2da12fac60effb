/*
 * Fills a CollectProductAdapter.UselessViewHolder with the cover image, name and count views found
 * by id in its row, and empties those fields again in unbind, which may be called only once.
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

public class CollectProductAdapter$UselessViewHolder_ViewBinding implements Unbinder {
  private CollectProductAdapter.UselessViewHolder target;

  @UiThread
  public CollectProductAdapter$UselessViewHolder_ViewBinding(
      CollectProductAdapter.UselessViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, stops the binding with an error that names the
    // field.
    target.coverSdv = Utils.findRequiredViewAsType(source, R.id.collect_cover_sdv, "field 'coverSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.collect_name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectProductAdapter.UselessViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverSdv = null;
    target.nameTv = null;
    target.numTv = null;
  }
}
