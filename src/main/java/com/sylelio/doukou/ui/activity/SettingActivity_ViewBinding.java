/*
 * Connects SettingActivity to its layout. It assigns the cache-size text view and routes clicks on
 * the four setting entries to onViewClicked, which tells them apart by view id. Each clicked view
 * is also kept in a field so that unbind can detach its listener and drop the reference.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    private View loginOutView;
    private View accountView;
    private View personalInfoView;
    private View clearCacheView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Without a source view, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cacheAmountTv = Utils.findRequiredViewAsType(source, R.id.cache_amount_tv, "field 'cacheAmountTv'", TextView.class);
        View view;
        // Each entry uses ButterKnife's DebouncingOnClickListener, which ignores repeated clicks
        // arriving in quick succession, so a double tap does not open a screen or dialog twice.
        view = Utils.findRequiredView(source, R.id.tv_loginOut, "method 'onViewClicked'");
        loginOutView = view;
        // doClick receives the clicked view itself, so its id is what the switch in onViewClicked
        // compares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onViewClicked'");
        personalInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache_fl, "method 'onViewClicked'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cacheAmountTv = null;

        // Listeners are removed before the fields are nulled, so the views stop holding callbacks
        // into the activity.
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;

        super.unbind();
    }
}
