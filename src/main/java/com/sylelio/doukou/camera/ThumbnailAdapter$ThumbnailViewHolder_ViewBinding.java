/*
 * Binds one thumbnail row's image view and select button to the holder's fields. It forwards
 * clicks on them to OnThumb and OnSelect through debouncing listeners. The two clickable views are
 * kept in fields so that unbind can detach their listeners. unbind clears the holder's fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.sylelio.doukou.camera;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class ThumbnailAdapter$ThumbnailViewHolder_ViewBinding implements Unbinder {
  private ThumbnailAdapter.ThumbnailViewHolder target;

  private View thumbnailView;

  private View selectView;

  @UiThread
  public ThumbnailAdapter$ThumbnailViewHolder_ViewBinding(ThumbnailAdapter.ThumbnailViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup runs inside this row's own view, so each holder binds to its own row even though
    // every row shares the same ids.
    view = Utils.findRequiredView(source, R.id.thumbnail_imageView, "field 'mThumbnailImageView' and method 'OnThumb'");
    target.mThumbnailImageView = Utils.castView(view, R.id.thumbnail_imageView, "field 'mThumbnailImageView'", SimpleDraweeView.class);
    thumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnThumb(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_button, "field 'mSelectButton' and method 'OnSelect'");
    target.mSelectButton = Utils.castView(view, R.id.select_button, "field 'mSelectButton'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbnailAdapter.ThumbnailViewHolder target = this.target;
    // Nulling target right after the check makes any further unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnailImageView = null;
    target.mSelectButton = null;

    // Listeners are removed through the kept views, so the views stop calling into the released
    // holder.
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
