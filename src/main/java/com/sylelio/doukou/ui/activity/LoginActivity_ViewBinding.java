/*
 * Looks up every view the login screen uses inside a root view, stores each one in a field of the
 * given LoginActivity, and hooks six of them (both protocol texts, the three close icons and the
 * change-phone button) to the activity's single onViewClicked handler. Each lookup fails if its id
 * is absent or the view has the wrong type, so the layout must already be set. The six clickable
 * views are also kept here, so that unbind can clear the activity's fields and detach those
 * listeners. unbind may be called only once.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.widget.CustomVideoView;
import com.sylelio.doukou.widget.VerificationCodeInput;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. Each is the same object stored
   * in the matching target field.
   */
  private View protocolClick;

  private View close1Click;

  private View protocol2Click;

  private View close2Click;

  private View close3Click;

  private View changePhoneClick;

  /**
   * Uses the window's decor view as root, so every id is searched across the whole activity
   * window. Call it only after setContentView, otherwise the required lookups throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local is reused for each view that is both a field and a click source. The same instance
    // is cast into the field, remembered for unbind and given a listener.
    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view is not the named class. The quoted text only names the field in that error message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    // Found untyped first because this view serves two bindings, the field and the click handler.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    protocolClick = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once. All six views share that one method, which must
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings. The activity reads these views, but no listener is attached to them
    // here.
    target.mIvQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    target.mPageLogin = Utils.findRequiredViewAsType(source, R.id.page_login, "field 'mPageLogin'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close1, "field 'mClose1' and method 'onViewClicked'");
    target.mClose1 = Utils.castView(view, R.id.close1, "field 'mClose1'", ImageView.class);
    close1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhoneWelcome = Utils.findRequiredViewAsType(source, R.id.et_phone_welcome, "field 'mEtPhoneWelcome'", EditText.class);
    target.mTvWrongTips = Utils.findRequiredViewAsType(source, R.id.tv_wrong_tips, "field 'mTvWrongTips'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "field 'mTvProtocol2' and method 'onViewClicked'");
    target.mTvProtocol2 = Utils.castView(view, R.id.tv_protocol2, "field 'mTvProtocol2'", TextView.class);
    protocol2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPagePhone = Utils.findRequiredViewAsType(source, R.id.page_phone, "field 'mPagePhone'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close2, "field 'mClose2' and method 'onViewClicked'");
    target.mClose2 = Utils.castView(view, R.id.close2, "field 'mClose2'", ImageView.class);
    close2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Custom code-entry widget from the app's widget package. The lookup fails unless msg_input in
    // the layout is of that class.
    target.mMsgInput = Utils.findRequiredViewAsType(source, R.id.msg_input, "field 'mMsgInput'", VerificationCodeInput.class);
    target.mTvWrongTips2 = Utils.findRequiredViewAsType(source, R.id.tv_wrong_tips2, "field 'mTvWrongTips2'", TextView.class);
    target.mTvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    target.mPageCode = Utils.findRequiredViewAsType(source, R.id.page_code, "field 'mPageCode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close3, "field 'mClose3' and method 'onViewClicked'");
    target.mClose3 = Utils.castView(view, R.id.close3, "field 'mClose3'", ImageView.class);
    close3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'mTvPhone2'", TextView.class);
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'mAvatar1'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvChangeAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_change_account_tips, "field 'mTvChangeAccountTips'", TextView.class);
    target.mAvatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'mAvatar2'", SimpleDraweeView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mFlCard = Utils.findRequiredViewAsType(source, R.id.fl_card, "field 'mFlCard'", FrameLayout.class);
    // Bound only as a field. Unlike btn_change_phone below, it gets no click listener here.
    target.mBtnChangeAccount = Utils.findRequiredViewAsType(source, R.id.btn_change_account, "field 'mBtnChangeAccount'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'mBtnChangePhone' and method 'onViewClicked'");
    target.mBtnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'mBtnChangePhone'", Button.class);
    changePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPageAccount = Utils.findRequiredViewAsType(source, R.id.page_account, "field 'mPageAccount'", FrameLayout.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity can no longer reach its views after unbind.
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mTvSend = null;
    target.mBtnLogin = null;
    target.mTvProtocol = null;
    target.mIvQq = null;
    target.mIvWechat = null;
    target.mPageLogin = null;
    target.mClose1 = null;
    target.mEtPhoneWelcome = null;
    target.mTvWrongTips = null;
    target.mBtnNext = null;
    target.mTvProtocol2 = null;
    target.mPagePhone = null;
    target.mClose2 = null;
    target.mTvPhone = null;
    target.mMsgInput = null;
    target.mTvWrongTips2 = null;
    target.mTvResend = null;
    target.mPageCode = null;
    target.mClose3 = null;
    target.mTvPhone2 = null;
    target.mAvatar1 = null;
    target.mTvName1 = null;
    target.mTvTime = null;
    target.mTvChangeAccountTips = null;
    target.mAvatar2 = null;
    target.mTvName2 = null;
    target.mFlCard = null;
    target.mBtnChangeAccount = null;
    target.mBtnChangePhone = null;
    target.mPageAccount = null;
    target.mPlayer = null;

    // Removing the listeners drops each view's link to the anonymous listener and, through it, to
    // the activity.
    protocolClick.setOnClickListener(null);
    protocolClick = null;
    close1Click.setOnClickListener(null);
    close1Click = null;
    protocol2Click.setOnClickListener(null);
    protocol2Click = null;
    close2Click.setOnClickListener(null);
    close2Click = null;
    close3Click.setOnClickListener(null);
    close3Click = null;
    changePhoneClick.setOnClickListener(null);
    changePhoneClick = null;
  }
}
