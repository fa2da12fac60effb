/*
 * Binds the type label, number label and detail list of a DeliverDetailActivity to its fields, and
 * nulls them on unbind. The one-argument constructor uses the decor view as the search root, so
 * the content view must already be set.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class DeliverDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeliverDetailActivity target;

    @UiThread
    public DeliverDetailActivity_ViewBinding(DeliverDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliverDetailActivity_ViewBinding(DeliverDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
        target.mRcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mRcvDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DeliverDetailActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mTvNo = null;
        target.mRcvDetail = null;

        super.unbind();
    }
}
