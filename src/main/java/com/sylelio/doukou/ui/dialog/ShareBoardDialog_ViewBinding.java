/*
 * Connects ShareBoardDialog to its inflated layout. The constructor looks up six views: the close
 * icon, the commission text and four share icons. It casts each to its declared type, failing if
 * one is missing. Each of the five icons gets a debouncing click listener that forwards to
 * onViewClicked. Each icon is also kept in a view field so unbind can detach its listener. unbind
 * clears the dialog's six fields first, then those listeners, and throws IllegalStateException if
 * called again.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class ShareBoardDialog_ViewBinding implements Unbinder {
  private ShareBoardDialog target;

  /**
   * These fields hold the clickable views independently of the dialog's own fields, which unbind
   * nulls before it reaches the listeners.
   */
  private View viewIconClose;

  private View viewShareWechat;

  private View viewShareMoment;

  private View viewCopyUrl;

  private View viewGeneratePoster;

  @UiThread
  public ShareBoardDialog_ViewBinding(final ShareBoardDialog target, View source) {
    this.target = target;

    // One local is reused for each clickable view. Each view is looked up, cast, stored and then
    // given its listener, in that order for all five.
    View view;
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'mIconClose' and method 'onViewClicked'");
    target.mIconClose = Utils.castView(view, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    viewIconClose = view;
    // Debouncing drops a click that arrives before the main thread has processed the previous one,
    // so a fast double tap on an icon triggers its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commission text has no click handling, so it gets no listener and no view field of its
    // own.
    target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'mShareWechat' and method 'onViewClicked'");
    target.mShareWechat = Utils.castView(view, R.id.share_wechat, "field 'mShareWechat'", ImageView.class);
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moment, "field 'mShareMoment' and method 'onViewClicked'");
    target.mShareMoment = Utils.castView(view, R.id.share_moment, "field 'mShareMoment'", ImageView.class);
    viewShareMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_url, "field 'mCopyUrl' and method 'onViewClicked'");
    target.mCopyUrl = Utils.castView(view, R.id.copy_url, "field 'mCopyUrl'", ImageView.class);
    viewCopyUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_poster, "field 'mGeneratePoster' and method 'onViewClicked'");
    target.mGeneratePoster = Utils.castView(view, R.id.generate_poster, "field 'mGeneratePoster'", ImageView.class);
    viewGeneratePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBoardDialog target = this.target;
    // target is nulled on the first call. This guard therefore turns a second unbind into an
    // IllegalStateException, instead of a NullPointerException on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconClose = null;
    target.mTvCommission = null;
    target.mShareWechat = null;
    target.mShareMoment = null;
    target.mCopyUrl = null;
    target.mGeneratePoster = null;

    viewIconClose.setOnClickListener(null);
    viewIconClose = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareMoment.setOnClickListener(null);
    viewShareMoment = null;
    viewCopyUrl.setOnClickListener(null);
    viewCopyUrl = null;
    viewGeneratePoster.setOnClickListener(null);
    viewGeneratePoster = null;
  }
}
