/*
 * Binds the views of the evaluation screen to fields of EvaluateActivity by resource id, and
 * releases them again. Construction first lets the base binding do its part, then resolves each
 * required view through ButterKnife from the given root. Unbind nulls the same fields and then
 * hands over to the base class, so each binding can be cleared only once.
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

public class EvaluateActivity_ViewBinding extends BaseActivity_ViewBinding  {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With no explicit root, lookups search the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    super(target,source);
    this.target = target;

    // Each lookup throws an exception that names the quoted field when the id is absent or the
    // view has another type, so every view here must exist in the inflated layout.
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startView'", RatingBarView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.selectAnonymity = Utils.findRequiredViewAsType(source, R.id.select_anonymity, "field 'selectAnonymity'", ImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mSp1 = Utils.findRequiredViewAsType(source, R.id.sp1, "field 'mSp1'", TextView.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'mSp2'", TextView.class);
    target.mSp3 = Utils.findRequiredViewAsType(source, R.id.sp3, "field 'mSp3'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind call on the same binding fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected after unbind; this list must match the
    // fields set in the constructor.
    target.RecyclerView = null;
    target.startView = null;
    target.edContent = null;
    target.selectAnonymity = null;
    target.tvEvaluate = null;
    target.mImgCover = null;
    target.mTvName = null;
    target.mSp1 = null;
    target.mSp2 = null;
    target.mSp3 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
