/*
 * Binds PhotoActivity's layout views to its fields and sends clicks on the close, finish and
 * select views to OnCancel, OnSend and OnSelect. The constructor finds each view by id under the
 * source view and casts it to the field's type. For the three clickable views it also keeps the
 * view in a private field, so that unbind can remove their listeners later. unbind clears the
 * activity fields, then the listeners, then lets the base binding release its own views.
 */
package com.sylelio.doukou.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class PhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. It is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private PhotoActivity target;

  private View closeView;

  private View sendView;

  private View selectView;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    // The base binding binds its own views first, before these lookups run.
    super(target, source);

    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.whole_layout, "field 'mLayout'", RelativeLayout.class);
    View view;
    // findRequiredView fails at once if the layout lacks this id, instead of leaving a null field
    // to fail later.
    view = Utils.findRequiredView(source, R.id.close, "field 'mCancelTextView' and method 'OnCancel'");
    target.mCancelTextView = Utils.castView(view, R.id.close, "field 'mCancelTextView'", ImageView.class);
    closeView = view;
    // The debouncing listener folds rapid repeated taps into one call, so a double tap runs
    // OnCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'mSendTextView' and method 'OnSend'");
    target.mSendTextView = Utils.castView(view, R.id.finish, "field 'mSendTextView'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSend(p0);
      }
    });
    target.mThumbnailRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_thumbnail_recyclerView, "field 'mThumbnailRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_button, "field 'mSelectButton' and method 'OnSelect'");
    target.mSelectButton = Utils.castView(view, R.id.select_button, "field 'mSelectButton'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelect(p0);
      }
    });
    target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.preview_imageView, "field 'mPreviewImageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // Taking target first and nulling it makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mCancelTextView = null;
    target.mSendTextView = null;
    target.mThumbnailRecyclerView = null;
    target.mSelectButton = null;
    target.mPreviewImageView = null;

    // The listeners are removed through the kept views because the activity fields above are
    // already null.
    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    selectView.setOnClickListener(null);
    selectView = null;

    super.unbind();
  }
}
