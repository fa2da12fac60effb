/*
 * Binds OrderDetailActivity's RecyclerView field, refresh layout and empty text to views in its
 * layout, on top of the base activity binding, and releases them in unbind. The single-argument
 * constructor uses the window's decor view as the search root. Each required lookup throws when
 * the id is missing or the view has the wrong type. unbind throws on a second call, because the
 * target is already null by then.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // The field shares its name with its type, so the field name in any lookup error reads
        // 'RecyclerView'.
        target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView,"field 'RecyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh,"field 'refresh'", SwipeRefreshLayout.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text,"field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled before super.unbind, the reverse of the constructor order.
        target.RecyclerView = null;
        target.refresh = null;
        target.emptyText = null;

        super.unbind();
    }
}
