/*
 * Stores the single photo view of a certificate row in the holder's photoIv field and sets it to
 * null on unbind. Calling unbind a second time throws.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class CertificatePhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CertificatePhotoAdapter.ViewHolder target;

  @UiThread
  public CertificatePhotoAdapter$ViewHolder_ViewBinding(CertificatePhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction, naming photoIv, if the row has no certificate_item_sdv view of this
    // type.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.certificate_item_sdv, "field 'photoIv'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificatePhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
  }
}
