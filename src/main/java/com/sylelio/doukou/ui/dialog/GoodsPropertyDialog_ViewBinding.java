/*
 * Looks up the close icon, property list and complete button of GoodsPropertyDialog and stores
 * them in its fields. Clicks on the close icon and the complete button are sent to its
 * onViewClicked. unbind clears those fields and detaches the two listeners kept in the view
 * fields.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class GoodsPropertyDialog_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private GoodsPropertyDialog target;
  private View view2131231019;
  private View view2131230818;

  @UiThread
  public GoodsPropertyDialog_ViewBinding(GoodsPropertyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'mIconClose' and method 'onViewClicked'");
    target.mIconClose = Utils.castView(view, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    view2131231019 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so it is only looked up and cast.
    target.mListService = Utils.findRequiredViewAsType(source, R.id.list_service, "field 'mListService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPropertyDialog target = this.target;
    // This guard makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconClose = null;
    target.mListService = null;
    target.mBtnComplete = null;

    // Detaching the listeners releases the dialog held through the anonymous listener objects.
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
