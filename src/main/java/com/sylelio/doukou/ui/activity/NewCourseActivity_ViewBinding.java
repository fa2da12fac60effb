/*
 * Wires NewCourseActivity's list and refresh views to its fields, on top of the base activity
 * binding, and clears them again later. The one-argument constructor searches the window's decor
 * view. unbind may run only once, because it clears the target and a second call throws.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class NewCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewCourseActivity target;

    @UiThread
    public NewCourseActivity_ViewBinding(NewCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCourseActivity_ViewBinding(NewCourseActivity target, View source) {
        super(target, source);

        this.target = target;

        // The description string is what appears in the exception thrown when the id is missing or
        // the view has another type.
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mRefresh = null;

        // super.unbind runs only after this class's fields are nulled, the reverse of the
        // constructor, which calls super first.
        super.unbind();
    }
}
