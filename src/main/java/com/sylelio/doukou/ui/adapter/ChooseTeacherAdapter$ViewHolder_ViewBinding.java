/*
 * Looks up each of the six row views of a ChooseTeacherAdapter.ViewHolder by id inside the given
 * source view and stores it in the holder's matching field. unbind later clears those same fields
 * and drops the holder, so the constructor must run first and unbind only once.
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

public class ChooseTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseTeacherAdapter.ViewHolder target;

  @UiThread
  public ChooseTeacherAdapter$ViewHolder_ViewBinding(ChooseTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view is not of the requested class.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTeacherAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, which enforces a single unbind per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTvTeacherName = null;
    target.mTvSchool = null;
    target.mTvDistance = null;
    target.mTvLocation = null;
    target.mImgSelect = null;
  }
}
