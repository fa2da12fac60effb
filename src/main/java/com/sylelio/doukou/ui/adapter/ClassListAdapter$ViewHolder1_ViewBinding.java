/*
 * Looks up the cover image and four text views of a ClassListAdapter.ViewHolder1 by id inside the
 * source view and assigns them to the holder's fields. unbind clears those five fields and
 * releases the holder; it throws if called when the holder is already released.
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

public class ClassListAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private ClassListAdapter.ViewHolder1 target;

  @UiThread
  public ClassListAdapter$ViewHolder1_ViewBinding(ClassListAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Fails with an exception naming the quoted field when the id is missing or the view has
    // another type.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'tvCampus'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.imgCover = null;
    target.tvDesc = null;
    target.tvCampus = null;
    target.tvCourseType = null;
    target.tvPay = null;
  }
}
