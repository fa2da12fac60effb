/*
 * Binds ChangePhoneActivity's five annotated view fields to their layout views and clears them
 * again on unbind. The base binding handles the base class fields in both steps.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePhoneActivity target;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
        // The base binding runs before this class assigns its own fields.
        super(target, source);

        this.target = target;

        // Each lookup fails immediately if the view is absent or of another type, rather than
        // leaving a null field.
        target.curPhoneTv = Utils.findRequiredViewAsType(source, R.id.cur_phone_tv, "field 'curPhoneTv'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.change_phone_et, "field 'phoneEt'", EditText.class);
        target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_phone_iv, "field 'clearIv'", ImageView.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.change_code_et, "field 'codeEt'", EditText.class);
        target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A second unbind is rejected because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.curPhoneTv = null;
        target.phoneEt = null;
        target.clearIv = null;
        target.codeEt = null;
        target.getCodeTv = null;

        // Subclass fields are cleared first, then the base binding clears its own.
        super.unbind();
    }
}
