/*
 * Attaches PosterDialog to its layout. The constructor looks up ten required views by id and
 * assigns them to the dialog's fields. Clicks on close, share_wx, share_moment and share_download
 * all go to onViewClicked. The avatar, name, course cover, course name, QR code and poster frame
 * are bound without listeners. unbind nulls every field and listener and throws on a second call.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class PosterDialog_ViewBinding implements Unbinder {
    private PosterDialog target;

    /**
     * Keeps the close view so that unbind can detach its listener; the three fields after it do
     * the same for share_wx, share_moment and share_download.
     */
    private View view7f08009b;

    private View view7f080296;

    private View view7f080294;

    private View view7f080293;

    @UiThread
    public PosterDialog_ViewBinding(PosterDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view has the
        // wrong type, so a layout mismatch shows up as soon as the dialog binds.
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
        target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
        view7f08009b = view;
        // The debounced listener forwards to onViewClicked, which picks the action from the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Avatar and course cover are SimpleDraweeViews, which PosterDialog fills through
        // FrescoUtil in initView.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.course_cover, "field 'mCourseCover'", SimpleDraweeView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_wx, "field 'mShareWx' and method 'onViewClicked'");
        target.mShareWx = Utils.castView(view, R.id.share_wx, "field 'mShareWx'", ImageView.class);
        view7f080296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_moment, "field 'mShareMoment' and method 'onViewClicked'");
        target.mShareMoment = Utils.castView(view, R.id.share_moment, "field 'mShareMoment'", ImageView.class);
        view7f080294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_download, "field 'mShareDownload' and method 'onViewClicked'");
        target.mShareDownload = Utils.castView(view, R.id.share_download, "field 'mShareDownload'", ImageView.class);
        view7f080293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last but used by every click, because onViewClicked renders this frame into the
        // bitmap it shares, saves or recycles.
        target.mFlPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster, "field 'mFlPoster'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterDialog target = this.target;
        // target doubles as the bound flag; it is nulled on the next line, so calling unbind again
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.mAvatar = null;
        target.mTvName = null;
        target.mCourseCover = null;
        target.mTvCourseName = null;
        target.mQrCode = null;
        target.mShareWx = null;
        target.mShareMoment = null;
        target.mShareDownload = null;
        target.mFlPoster = null;

        // Detaching the four listeners releases their references to the dialog, so the views stop
        // keeping it reachable.
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
        view7f080296.setOnClickListener(null);
        view7f080296 = null;
        view7f080294.setOnClickListener(null);
        view7f080294 = null;
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
    }
}
