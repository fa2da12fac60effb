/*
 * Attaches an ImageDetailDialog to its inflated layout. The constructor looks up four required
 * views by id and stores them in the dialog's fields. Clicks on the detail and delete views go to
 * the dialog's onViewClicked. unbind reverses this and may run only once per binding, because a
 * second call throws.
 */
package com.sylelio.doukou.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;

public class ImageDetailDialog_ViewBinding implements Unbinder {
    private ImageDetailDialog target;

    /**
     * Holds the detail view so that unbind can remove its click listener; the field below does the
     * same for the delete view.
     */
    private View view7f0800d4;

    private View view7f0800cd;

    @UiThread
    public ImageDetailDialog_ViewBinding(ImageDetailDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so a layout without any one of these ids
        // fails while binding rather than later.
        view = Utils.findRequiredView(source, R.id.detail, "field 'mDetail' and method 'onViewClicked'");
        target.mDetail = Utils.castView(view, R.id.detail, "field 'mDetail'", TextView.class);
        view7f0800d4 = view;
        // The debouncing listener ignores further clicks until the main thread has run its pending
        // posts, so a quick double tap normally reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", LinearLayout.class);
        view7f0800cd = view;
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
        ImageDetailDialog target = this.target;
        // target doubles as the bound flag: it is nulled on the next line, so any later unbind
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetail = null;
        target.mIcon = null;
        target.mText = null;
        target.mDelete = null;

        // Removing the listeners drops the anonymous listeners' references to the dialog, so these
        // views no longer keep it reachable.
        view7f0800d4.setOnClickListener(null);
        view7f0800d4 = null;
        view7f0800cd.setOnClickListener(null);
        view7f0800cd = null;
    }
}
