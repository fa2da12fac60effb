/*
 * Binds the eight view fields of a usable-course row holder to child views of its row layout, and
 * clears them again later. The constructor finds each id under the source view and stores the cast
 * view straight into the holder's package-visible field. unbind drops the holder reference and
 * nulls those same fields, and it may succeed only once per binding.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class CollectCourseAdapter$UsableViewHolder_ViewBinding implements Unbinder {
  private CollectCourseAdapter.UsableViewHolder target;

  @UiThread
  public CollectCourseAdapter$UsableViewHolder_ViewBinding(CollectCourseAdapter.UsableViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is used in that error message.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvBugNum = Utils.findRequiredViewAsType(source, R.id.tv_bugNum, "field 'tvBugNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layShowTime = Utils.findRequiredViewAsType(source, R.id.lay_showTime, "field 'layShowTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCourseAdapter.UsableViewHolder target = this.target;
    // A second unbind call ends here, because the first call already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgCover = null;
    target.tvDesc = null;
    target.tvCourseType = null;
    target.tvCourseCount = null;
    target.tvBugNum = null;
    target.tvPrice = null;
    target.layShowTime = null;
  }
}
