/*
 * Binds WebActivity's progress bar and WebView fields through ButterKnife after
 * BaseActivity_ViewBinding has bound the base class's views. unbind clears both fields before
 * handing over to the base unbind, and a second unbind throws because target is nulled the first
 * time.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view is the lookup root, so this has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mWvTaobao = Utils.findRequiredViewAsType(source, R.id.wv_taobao, "field 'mWvTaobao'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWvTaobao = null;

    super.unbind();
  }
}
