/*
 * Connects the fragment's root LinearLayout field to the inflated view and clears it again on
 * unbind. The constructor looks up R.id.ll_root in the source view and assigns it to the target.
 * unbind drops both the target and the field, and a second call throws.
 */
package com.sylelio.doukou.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class TeacherContentFragment_ViewBinding implements Unbinder {
  private TeacherContentFragment target;

  @UiThread
  public TeacherContentFragment_ViewBinding(TeacherContentFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id, so the layout must contain ll_root
    // as a LinearLayout.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherContentFragment target = this.target;
    // The target reference is cleared on the first call, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
  }
}
