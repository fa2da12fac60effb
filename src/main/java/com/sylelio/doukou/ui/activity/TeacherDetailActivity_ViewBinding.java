/*
 * Binds TeacherDetailActivity's ten annotated view fields to the views with matching ids in its
 * layout using ButterKnife, and clears them again on unbind. It implements Unbinder directly, with
 * no base-class step, and registers no click listeners, since the activity sets its own in
 * initView.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is missing or the view is of
    // another type, so a mismatch between layout and fields shows up at bind time.
    target.mBgAvatar = Utils.findRequiredViewAsType(source, R.id.bg_avatar, "field 'mBgAvatar'", ImageView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'mTvMotto'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // target also marks whether the binding is live: null means unbind has already run, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgAvatar = null;
    target.mBtnBack = null;
    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvDuration = null;
    target.mTvMotto = null;
    target.mLlRoot = null;
    target.mScrollView = null;
    target.mToolbar = null;
    target.mTvTitle = null;
  }
}
