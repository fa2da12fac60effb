/*
 * Connects PreviewDialog to its inflated layout. The constructor, run by ButterKnife.bind, finds
 * R.id.photo_view and stores it as a PhotoView, failing if the view is missing or of another type.
 * unbind clears that field and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.sylelio.doukou.R;

public class PreviewDialog_ViewBinding implements Unbinder {
  private PreviewDialog target;

  @UiThread
  public PreviewDialog_ViewBinding(PreviewDialog target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
