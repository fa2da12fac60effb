/*
 * Binds ChooseTeacherActivity's single RecyclerView field and clears it on unbind, with the base
 * binding handling the base class fields.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class ChooseTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChooseTeacherActivity target;

    @UiThread
    public ChooseTeacherActivity_ViewBinding(ChooseTeacherActivity target) {
        // Resolves views from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTeacherActivity_ViewBinding(ChooseTeacherActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails immediately if list_teacher is missing or is not a RecyclerView.
        target.mListTeacher = Utils.findRequiredViewAsType(source, R.id.list_teacher, "field 'mListTeacher'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseTeacherActivity target = this.target;
        // Guards against a double unbind: target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The own field is cleared before the base binding runs its unbind.
        target.mListTeacher = null;

        super.unbind();
    }
}
