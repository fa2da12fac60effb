/*
 * Binds the refresh layout, recycler view and empty view of a CourseListActivity to its fields,
 * and nulls them on unbind. The one-argument constructor searches the window's decor view. unbind
 * clears its own target reference first, then the fields, then the parent's bindings.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CourseListActivity target;

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target) {
        // Must run after setContentView, otherwise the required lookups below find nothing and
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
        target.mSrlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mSrlList'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'noDataView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseListActivity target = this.target;
        // A repeated unbind throws, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvList = null;
        target.mSrlList = null;
        target.noDataView = null;

        super.unbind();
    }
}
