/*
 * Connects an AlreadyUploadAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks up fourteen views by id and stores them in the holder's fields, and unbind later clears
 * those same fields. The binding keeps the holder it filled so that unbind knows what to clear,
 * and it can be unbound only once.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class AlreadyUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor and set to null by unbind; a null value here is how a second
   * unbind is detected.
   */
  private AlreadyUploadAdapter.ViewHolder target;

  @UiThread
  public AlreadyUploadAdapter$ViewHolder_ViewBinding(AlreadyUploadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; ButterKnife's
    // Utils throws if the view is absent or of another type, and the quoted field name goes into
    // that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mBtnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'mBtnUpload'", ImageView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", ImageView.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", SimpleDraweeView.class);
    target.mSelect1 = Utils.findRequiredViewAsType(source, R.id.select1, "field 'mSelect1'", ImageView.class);
    target.mFl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'mFl1'", FrameLayout.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", SimpleDraweeView.class);
    target.mSelect2 = Utils.findRequiredViewAsType(source, R.id.select2, "field 'mSelect2'", ImageView.class);
    target.mFl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'mFl2'", FrameLayout.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", SimpleDraweeView.class);
    target.mSelect3 = Utils.findRequiredViewAsType(source, R.id.select3, "field 'mSelect3'", ImageView.class);
    target.mFl3 = Utils.findRequiredViewAsType(source, R.id.fl3, "field 'mFl3'", FrameLayout.class);
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_image_root, "field 'mFlRoot'", FrameLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyUploadAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the row's views after unbind.
    target.mTvName = null;
    target.mBtnUpload = null;
    target.mBtnShare = null;
    target.mImg1 = null;
    target.mSelect1 = null;
    target.mFl1 = null;
    target.mImg2 = null;
    target.mSelect2 = null;
    target.mFl2 = null;
    target.mImg3 = null;
    target.mSelect3 = null;
    target.mFl3 = null;
    target.mFlRoot = null;
    target.mTvDate = null;
  }
}
