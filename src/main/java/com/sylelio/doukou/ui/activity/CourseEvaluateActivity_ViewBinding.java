/*
 * Binds the views of a CourseEvaluateActivity layout to that activity's fields, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument constructor looks up each view by id and expected type. unbind nulls the stored
 * target first, then clears every field, and only then hands off to the parent binding.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;
import com.sylelio.doukou.widget.RatingBarView;

public class CourseEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Points to the activity until unbind runs; null means the bindings are already cleared, which
     * is what the guard in unbind checks.
     */
    private CourseEvaluateActivity target;

    @UiThread
    public CourseEvaluateActivity_ViewBinding(CourseEvaluateActivity target) {
        // The decor view only contains the layout once setContentView has run, so this must be
        // constructed after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseEvaluateActivity_ViewBinding(CourseEvaluateActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view has a different type. Ids and field names differ here (cover_sdv
        // feeds photoSdv, start_view feeds starView), so match by id when editing the layout.
        target.photoSdv = Utils.findRequiredViewAsType(source, R.id.cover_sdv, "field 'photoSdv'", SimpleDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
        target.starView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'starView'", RatingBarView.class);
        target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluateTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.evaluate_content_et, "field 'contentEt'", EditText.class);
        target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.input_num_tv, "field 'inputNumTv'", TextView.class);
        target.photoRv = Utils.findRequiredViewAsType(source, R.id.evaluate_photo_rv, "field 'photoRv'", RecyclerView.class);
        target.anonymityIv = Utils.findRequiredViewAsType(source, R.id.select_anonymity_iv, "field 'anonymityIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        CourseEvaluateActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoSdv = null;
        target.nameTv = null;
        target.describeTv = null;
        target.starView = null;
        target.evaluateTv = null;
        target.contentEt = null;
        target.inputNumTv = null;
        target.photoRv = null;
        target.anonymityIv = null;

        super.unbind();
    }
}
