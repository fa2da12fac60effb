/*
 * Assigns CourseContentFragment's list and empty-image fields from the inflated layout and clears
 * them on unbind; a required view that is absent makes the lookup throw instead of leaving a null
 * field.
 */
package com.sylelio.doukou.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class CourseContentFragment_ViewBinding implements Unbinder {
  private CourseContentFragment target;

  @UiThread
  public CourseContentFragment_ViewBinding(CourseContentFragment target, View source) {
    this.target = target;

    target.mRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseContentFragment target = this.target;
    // The first unbind nulls target, so a second call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvList = null;
    target.mImgEmpty = null;
  }
}
