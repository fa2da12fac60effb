/*
 * Looks up the views of ChooseTeacherDialog in the inflated layout and stores them in its fields.
 * Clicks on the close icon, the confirm button and the get-location text are routed to its
 * onViewClicked. The three view fields keep the clickable views so that unbind can detach their
 * listeners and clear every reference it set.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class ChooseTeacherDialog_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private ChooseTeacherDialog target;
  private View view2131231019;
  private View view2131230816;
  private View view2131231560;

  @UiThread
  public ChooseTeacherDialog_ViewBinding(ChooseTeacherDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'mIconClose' and method 'onViewClicked'");
    target.mIconClose = Utils.castView(view, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    view2131231019 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot, for example,
    // start ConfirmOrderActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so it is only looked up and cast to its type.
    target.mListTeacher = Utils.findRequiredViewAsType(source, R.id.list_teacher, "field 'mListTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onViewClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_location, "field 'mTvGetLocation' and method 'onViewClicked'");
    target.mTvGetLocation = Utils.castView(view, R.id.tv_get_location, "field 'mTvGetLocation'", TextView.class);
    view2131231560 = view;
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
    ChooseTeacherDialog target = this.target;
    // This guard makes unbind single-use; a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconClose = null;
    target.mListTeacher = null;
    target.mBtnComfirm = null;
    target.mTvGetLocation = null;

    // Removing the listeners stops the views from reaching the dialog through the anonymous
    // listener objects.
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
  }
}
