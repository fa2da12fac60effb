/*
 * Exposes the login layout's thirty-five views as public final fields so screen code can reach
 * them without looking views up by id. Views come in through the protected constructor from a
 * concrete subclass, which reads them from the inflated tree. The constructor stores each view
 * once, and none can be reassigned. The static inflate overloads that take no component add
 * DataBindingUtil's default component and then call inflateInternal with R.layout.activity_login.
 * The bind overloads do the same for a view that is already inflated. No field holds data to bind,
 * only views.
 */
package com.sylelio.doukou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar1;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar2;
    @NonNull
    public final android.widget.Button btnChangeAccount;
    @NonNull
    public final android.widget.Button btnChangePhone;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView close1;
    @NonNull
    public final android.widget.ImageView close2;
    @NonNull
    public final android.widget.ImageView close3;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etPhoneWelcome;
    @NonNull
    public final android.widget.FrameLayout flCard;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.ImageView ivWechat;
    @NonNull
    public final android.widget.ImageView loginClose;
    /**
     * This field and player use the app's own widget classes, so the layout tags for those views
     * must keep those exact types.
     */
    @NonNull
    public final com.sylelio.doukou.widget.VerificationCodeInput msgInput;
    @NonNull
    public final android.widget.FrameLayout pageAccount;
    @NonNull
    public final android.widget.FrameLayout pageCode;
    @NonNull
    public final android.widget.FrameLayout pageLogin;
    @NonNull
    public final android.widget.FrameLayout pagePhone;
    @NonNull
    public final com.sylelio.doukou.widget.CustomVideoView player;
    @NonNull
    public final android.widget.TextView tvChangeAccountTips;
    @NonNull
    public final android.widget.TextView tvName1;
    @NonNull
    public final android.widget.TextView tvName2;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPhone2;
    @NonNull
    public final android.widget.TextView tvProtocol;
    @NonNull
    public final android.widget.TextView tvProtocol2;
    @NonNull
    public final android.widget.TextView tvResend;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvWrongTips;
    @NonNull
    public final android.widget.TextView tvWrongTips2;

    /**
     * Takes the views in the same order as the fields. Many neighbouring parameters share a type,
     * such as the three ImageViews close1 to close3 and the TextViews, so a swapped argument still
     * compiles but puts the wrong view in a field. _localFieldCount is the number of observable
     * fields the subclass asks the base class to track.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView avatar1, com.facebook.drawee.view.SimpleDraweeView avatar2, android.widget.Button btnChangeAccount, android.widget.Button btnChangePhone, android.widget.Button btnLogin, android.widget.Button btnNext, android.widget.ImageView close1, android.widget.ImageView close2, android.widget.ImageView close3, android.widget.EditText etPassword, android.widget.EditText etPhone, android.widget.EditText etPhoneWelcome, android.widget.FrameLayout flCard, android.widget.ImageView ivLogo, android.widget.ImageView ivQq, android.widget.ImageView ivWechat, android.widget.ImageView loginClose, com.sylelio.doukou.widget.VerificationCodeInput msgInput, android.widget.FrameLayout pageAccount, android.widget.FrameLayout pageCode, android.widget.FrameLayout pageLogin, android.widget.FrameLayout pagePhone, com.sylelio.doukou.widget.CustomVideoView player, android.widget.TextView tvChangeAccountTips, android.widget.TextView tvName1, android.widget.TextView tvName2, android.widget.TextView tvPhone, android.widget.TextView tvPhone2, android.widget.TextView tvProtocol, android.widget.TextView tvProtocol2, android.widget.TextView tvResend, android.widget.TextView tvSend, android.widget.TextView tvTime, android.widget.TextView tvWrongTips, android.widget.TextView tvWrongTips2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.btnChangeAccount = btnChangeAccount;
        this.btnChangePhone = btnChangePhone;
        this.btnLogin = btnLogin;
        this.btnNext = btnNext;
        this.close1 = close1;
        this.close2 = close2;
        this.close3 = close3;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etPhoneWelcome = etPhoneWelcome;
        this.flCard = flCard;
        this.ivLogo = ivLogo;
        this.ivQq = ivQq;
        this.ivWechat = ivWechat;
        this.loginClose = loginClose;
        this.msgInput = msgInput;
        this.pageAccount = pageAccount;
        this.pageCode = pageCode;
        this.pageLogin = pageLogin;
        this.pagePhone = pagePhone;
        this.player = player;
        this.tvChangeAccountTips = tvChangeAccountTips;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvPhone = tvPhone;
        this.tvPhone2 = tvPhone2;
        this.tvProtocol = tvProtocol;
        this.tvProtocol2 = tvProtocol2;
        this.tvResend = tvResend;
        this.tvSend = tvSend;
        this.tvTime = tvTime;
        this.tvWrongTips = tvWrongTips;
        this.tvWrongTips2 = tvWrongTips2;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot as true adds the login tree to root. Passing false uses root only
        // for layout params, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_login through the binding machinery, which creates the
        // matching subclass. That is why the cast to this type holds.
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component, then inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached and without XML layout
        // params.
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Adds the default component for callers that have none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_login, because the base bind picks the binding class
        // from that layout id before the cast.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
