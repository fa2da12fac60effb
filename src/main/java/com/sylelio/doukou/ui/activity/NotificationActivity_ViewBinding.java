/*
 * Finds the list, the refresh layout and the isEmpty text view in NotificationActivity's layout
 * and assigns them to its fields, on top of the base activity binding. Without an explicit root
 * view, the window's decor view is searched. unbind nulls the three fields and then the base
 * bindings. The target is cleared first, so a second unbind throws instead of running twice.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NotificationActivity target;

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view is of
        // another type.
        target.mRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
        target.mSrlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mSrlList'", SmartRefreshLayout.class);
        target.isEmpty = Utils.findRequiredViewAsType(source, R.id.isEmpty, "field 'isEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRcvList = null;
        target.mSrlList = null;
        target.isEmpty = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
