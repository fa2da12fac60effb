/*
 * Connects CompileAddressActivity's annotated fields to views in its layout and sends clicks from
 * the contact, city, default and confirm views to onViewClicked. The constructor looks up each
 * view under a root view and fails if a required id is missing or has the wrong type. unbind
 * reverses this: it clears the fields and listeners and may run only once.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class CompileAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while the binding is active; unbind sets it to null, which lets a second unbind be
     * detected.
     */
    private CompileAddressActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f080063;
    private View view7f080316;
    private View view7f08013f;
    private View view7f080144;

    @UiThread
    public CompileAddressActivity_ViewBinding(CompileAddressActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompileAddressActivity_ViewBinding(CompileAddressActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        View view;
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        // A required lookup throws if the id is absent; the description names the field and the
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'onViewClicked'");
        target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
        view7f08013f = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view7f080316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edDetailsAddress = Utils.findRequiredViewAsType(source, R.id.ed_detailsAddress, "field 'edDetailsAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_isDefault, "field 'imgIsDefault' and method 'onViewClicked'");
        target.imgIsDefault = Utils.castView(view, R.id.img_isDefault, "field 'imgIsDefault'", ImageView.class);
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f080063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompileAddressActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.edPhone = null;
        target.imgContact = null;
        target.tvCity = null;
        target.edDetailsAddress = null;
        target.imgIsDefault = null;
        target.btnConfirm = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f080316.setOnClickListener(null);
        view7f080316 = null;
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f080063.setOnClickListener(null);
        view7f080063 = null;

        // The base bindings are cleared last, after this class's own bindings.
        super.unbind();
    }
}
