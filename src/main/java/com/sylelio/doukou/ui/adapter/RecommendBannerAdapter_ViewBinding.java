/*
 * Binds the twelve views of a RecommendBannerAdapter page to its fields and clears them. Each
 * product slot contributes a cover, name, price and parent layout, looked up by id in the page
 * view. unbind() works once: it drops the target and nulls every field it set.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class RecommendBannerAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private RecommendBannerAdapter target;

  @UiThread
  public RecommendBannerAdapter_ViewBinding(RecommendBannerAdapter target, View source) {
    this.target = target;

    // Each lookup casts the view to the declared class. The quoted field name appears in the
    // exception message if the id is missing or has another type.
    target.mCover1 = Utils.findRequiredViewAsType(source, R.id.cover1, "field 'mCover1'", SimpleDraweeView.class);
    target.mName1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'mName1'", TextView.class);
    target.mPrice1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'mPrice1'", TextView.class);
    target.mLlParent1 = Utils.findRequiredViewAsType(source, R.id.ll_parent1, "field 'mLlParent1'", LinearLayout.class);
    target.mCover2 = Utils.findRequiredViewAsType(source, R.id.cover2, "field 'mCover2'", SimpleDraweeView.class);
    target.mName2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'mName2'", TextView.class);
    target.mPrice2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'mPrice2'", TextView.class);
    target.mLlParent2 = Utils.findRequiredViewAsType(source, R.id.ll_parent2, "field 'mLlParent2'", LinearLayout.class);
    target.mCover3 = Utils.findRequiredViewAsType(source, R.id.cover3, "field 'mCover3'", SimpleDraweeView.class);
    target.mName3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'mName3'", TextView.class);
    target.mPrice3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'mPrice3'", TextView.class);
    target.mLlParent3 = Utils.findRequiredViewAsType(source, R.id.ll_parent3, "field 'mLlParent3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBannerAdapter target = this.target;
    // Calling unbind() twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same twelve fields that the constructor set are nulled, so the holder stops referencing
    // the page's views.
    target.mCover1 = null;
    target.mName1 = null;
    target.mPrice1 = null;
    target.mLlParent1 = null;
    target.mCover2 = null;
    target.mName2 = null;
    target.mPrice2 = null;
    target.mLlParent2 = null;
    target.mCover3 = null;
    target.mName3 = null;
    target.mPrice3 = null;
    target.mLlParent3 = null;
  }
}
