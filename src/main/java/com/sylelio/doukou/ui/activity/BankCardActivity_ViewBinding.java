/*
 * Binds BankCardActivity's four annotated fields to views in its layout and clears them on unbind.
 * The single-argument form roots the lookup at the decor view. findRequiredViewAsType fails when
 * an id is missing or has the wrong type. unbind may only run once, and it clears the fields
 * before the base binding unbinds.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class BankCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bankType, "field 'tvBankType'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    // The commit control is looked up as a TextView, matching the field's declared type.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
    target.tvBankType = null;
    target.tvUserName = null;
    target.btn_commit = null;

    super.unbind();
  }
}
