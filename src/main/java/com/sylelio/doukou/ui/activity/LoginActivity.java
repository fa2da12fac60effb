/*
 * Runs the login screen as a set of pages (login, bind phone, SMS code, account choice) layered
 * over a looping background video, and passes user actions to LoginPresenter. The presenter
 * answers through the LoginContract.View callbacks (setCode, setCode2, setData, mergeAccount,
 * changeAccout, loginSuccess), which switch pages with showPage. A third-party login whose user
 * info has no beauty id logs in at once. Otherwise the user binds a phone: enter the number,
 * receive a code, then merge or rebind accounts. The field info carries the pending third-party
 * user between these steps. Back navigation and the close buttons return to the login page and
 * drop it.
 */
package com.sylelio.doukou.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpActivity;
import com.sylelio.doukou.databinding.ActivityLoginBinding;
import com.sylelio.doukou.mvp.contract.LoginContract;
import com.sylelio.doukou.mvp.model.AccountListInfo;
import com.sylelio.doukou.mvp.model.ThirdUserInfo;
import com.sylelio.doukou.mvp.model.TokenBean;
import com.sylelio.doukou.mvp.model.UserData;
import com.sylelio.doukou.mvp.presenter.LoginPresenter;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.CustomVideoView;
import com.sylelio.doukou.widget.TextWatcherImpl;
import com.sylelio.doukou.widget.VerificationCodeInput;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, ActivityLoginBinding>
        implements LoginContract.View {
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.et_phone_welcome)
    EditText mEtPhoneWelcome;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.page_login)
    FrameLayout mPageLogin;
    @BindView(R.id.msg_input)
    VerificationCodeInput mMsgInput;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_resend)
    TextView mTvResend;
    @BindView(R.id.page_code)
    FrameLayout mPageCode;
    @BindView(R.id.page_account)
    FrameLayout mPageAccount;
    @BindView(R.id.tv_phone2)
    TextView mTvPhone2;
    @BindView(R.id.avatar1)
    SimpleDraweeView mAvatar1;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.btn_change_account)
    Button mBtnChangeAccount;
    @BindView(R.id.page_phone)
    FrameLayout mPagePhone;
    @BindView(R.id.avatar2)
    SimpleDraweeView mAvatar2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.btn_change_phone)
    Button mBtnChangePhone;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.close1)
    ImageView mClose1;
    @BindView(R.id.close2)
    ImageView mClose2;
    @BindView(R.id.close3)
    ImageView mClose3;
    @BindView(R.id.player)
    CustomVideoView mPlayer;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_protocol2)
    TextView mTvProtocol2;
    @BindView(R.id.fl_card)
    FrameLayout mFlCard;
    @BindView(R.id.tv_change_account_tips)
    TextView mTvChangeAccountTips;
    @BindView(R.id.tv_wrong_tips)
    TextView mTvWrongTips;
    @BindView(R.id.tv_wrong_tips2)
    TextView mTvWrongTips2;

    /**
     * Social platforms built by initPlatforms from the list array, in that order; index 0 is what
     * the WeChat icon and the one-key screen's WeChat callback log in with.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();
    private UserData userData;
    /**
     * Third-party user waiting for a phone to be bound; set by setData only when it has a beauty
     * id, and cleared whenever the flow returns to the login page.
     */
    private ThirdUserInfo info;
    /**
     * Resend countdown for the send-code label on the login page; kept so a new request or
     * onDestroy can cancel the running one.
     */
    private CountDownTimer mCodeTimer;
    /**
     * Resend countdown on the code page, kept separately so both countdowns can run without
     * replacing each other.
     */
    private CountDownTimer mCode2Timer;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).init();
        setContentView(R.layout.activity_login);
        // Views must be bound before initView registers listeners on them, and platforms must be
        // filled before any callback reads index 0.
        ButterKnife.bind(this);
        initPlatforms();
        initView();
        // The progress dialog stays up until the one-key SDK reports back; both SDK callbacks
        // below hide it.
        showInfoProgressDialog(this, null);
        RxPermissions rxPermissions = new RxPermissions(this);
        // The subscriber ignores the grant result, so the one-key login screen is configured and
        // opened whether or not the phone-state permission was granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(EnvironmentUtil.getCJSConfig(getApplicationContext(), new EnvironmentUtil.OnClickListener() {
                @Override
                public void onWechat() {
                    mPresenter.getThirdData(platforms.get(0).mPlatform);
                }

                @Override
                public void onAlipay() {

                }

                @Override
                public void onClose() {
                    onBackPressed();
                }
            }));
            OneKeyLoginManager.getInstance().openLoginAuth(false, (i, s) -> {
                hideInfoProgressDialog();
                Log.e("VVV", "getAuthCode=" + i + "result=" + s);
            }, (i, s) -> {
                // 1000 means the one-key login returned a usable result
                if (i == 1000) {
                    mPresenter.noSecretLogin(s);
                }
                hideInfoProgressDialog();
            });
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {

    }

    protected void initView() {
        hideTitle();
        showPage(mPageLogin);
        mBindingView.loginClose.setOnClickListener(v -> onBackPressed());
        // Editing the phone re-evaluates both the send-code label and the login button, since both
        // depend on the number.
        mEtPhone.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                verifyPhone();
                verifyLogin();
            }
        });
        mEtPhoneWelcome.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                verifyNext();
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                verifyLogin();
            }
        });
        // The WeChat icon starts the same third-party login as the one-key screen's WeChat button.
        mIvWechat.setOnClickListener(v -> mPresenter.getThirdData(platforms.get(0).mPlatform));
    }

    /**
     * Turns the send-code label into a working button only for a number that passes
     * isChinaPhoneLegal; otherwise tapping it shows a toast.
     */
    private void verifyPhone() {
        String phone = mEtPhone.getText().toString();
        if (StringUtil.isChinaPhoneLegal(phone)) {
            mTvSend.setTextColor(Color.parseColor("#FFC99A"));
            // Reads the field again at tap time, so the request uses the current text.
            mTvSend.setOnClickListener(v -> mPresenter.getCode(mEtPhone.getText().toString(), true));
        } else {
            mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.cbf));
            mTvSend.setOnClickListener(v -> ToastUtil.showShort(mContext, "请输入正确的手机号"));
        }
    }

    /**
     * Enables login only for a valid phone plus a code of exactly 6 characters; e.g. "12345" keeps
     * it disabled.
     */
    private void verifyLogin() {
        String phone = mEtPhone.getText().toString();
        String code = mEtPassword.getText().toString();
        boolean phoneRight = StringUtil.isChinaPhoneLegal(phone);
        boolean codeRight = !TextUtils.isEmpty(code) && code.length() == 6;
        mBtnLogin.setEnabled(phoneRight && codeRight);
        // The listener is replaced on every edit and captures the phone and code read just above.
        mBtnLogin.setOnClickListener(v ->
                mPresenter.login(phone, code)
        );
    }

    /**
     * The next-button click requests a code for the welcome number and clears any digits left in
     * the code boxes from an earlier attempt.
     */
    private void verifyNext() {
        String phone = mEtPhoneWelcome.getText().toString();
        boolean phoneRight = StringUtil.isChinaPhoneLegal(phone);
        mBtnNext.setEnabled(phoneRight);
        mBtnNext.setOnClickListener(v -> {
            mPresenter.getCode(phone, false);
            mMsgInput.clearText();
        });
    }

    @Override
    public void setCode() {
        mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.cbf));
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        // 60 s countdown ticking every 300 ms; the label shows whole seconds by integer division,
        // e.g. 59700 ms displays 59s.
        mCodeTimer = new CountDownTimer(60000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSend.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                // Removing the listener on each tick blocks resending until onFinish, where
                // verifyPhone reattaches one based on the number then in the field.
                mTvSend.setOnClickListener(null);
            }

            @Override
            public void onFinish() {
                mTvSend.setText("重新获取");
                verifyPhone();
            }
        };
        mCodeTimer.start();
    }

    @Override
    public void setCode2() {
        // Shows the code page for the number typed on the phone page and restarts that page's
        // resend countdown.
        showPage(mPageCode);
        String phone = mEtPhoneWelcome.getText().toString();
        mTvPhone.setText(phone);
        mTvResend.setTextColor(ContextCompat.getColor(mContext, R.color.c99));
        if (mCode2Timer != null) {
            mCode2Timer.cancel();
        }
        mCode2Timer = new CountDownTimer(60000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvResend.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                mTvResend.setOnClickListener(null);
            }

            @Override
            public void onFinish() {
                mTvResend.setText("重新获取");
                // Resend is re-armed only for a legal number; the phone captured when this method
                // ran is used, not later edits.
                if (StringUtil.isChinaPhoneLegal(phone)) {
                    mTvResend.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    mTvResend.setOnClickListener(v -> mPresenter.getCode(phone, false));
                }
            }
        };
        mCode2Timer.start();
        // When all code digits are entered, the phone, code and pending user's beauty id go to the
        // first bind step.
        mMsgInput.setOnCompleteListener(code -> mPresenter.bindLoginOne(phone, code, info.getBeautyId()));
    }

    @Override
    public void loginSuccess(TokenBean bean) {
        // Token head and token are saved before MainActivity starts, then the one-key auth
        // activity and this one are closed.
        SharedPreUtil.saveString("tokenHead", bean.getTokenHead());
        SharedPreUtil.saveString("token", bean.getToken());
        startActivity(new Intent(this, MainActivity.class));
        OneKeyLoginManager.getInstance().finishAuthActivity();
        finish();
    }

    /**
     * userData is kept either way so mergeAccount can show the third-party nickname and avatar
     * later.
     */
    @Override
    public void setData(ThirdUserInfo info, UserData userData) {
        this.userData = userData;
        // No beauty id means the third-party info already carries a token, so it is wrapped in a
        // TokenBean and logged in directly.
        if (TextUtils.isEmpty(info.getBeautyId())) {
            loginSuccess(new TokenBean(info.getTokenHead(), info.getToken()));
        } else {
            this.info = info;
            showPage(mPagePhone);
        }
    }

    /**
     * Account page in merge mode: the second card and change-account tips are hidden, and the
     * button sends bind mode 1 with the telephone, auth code and beauty id from info.
     */
    @Override
    public void mergeAccount(AccountListInfo info) {
        showPage(mPageAccount);
        mTvChangeAccountTips.setVisibility(View.INVISIBLE);
        mFlCard.setVisibility(View.INVISIBLE);
        mTvPhone2.setText("手机账户  " + mEtPhoneWelcome.getText().toString() + "  已存在，是否确认将微信账号合并至该账户");
        if (userData != null) {
            mTvName1.setText(userData.getNickname());
            FrescoUtil.loadHead(userData.getHeadimgurl(), mAvatar1);
        }
        mTvTime.setText(info.getCreateTime() + "通过手机号注册");
        mBtnChangeAccount.setText("确认合并");
        mBtnChangeAccount.setOnClickListener(v -> mPresenter.bindLoginTwo(info.getTelephone(), info.getAuthCode(), info.getBeautyId(), 1));
    }

    /**
     * Account page in rebind mode: entries styled "old" fill the first card, "new" the second, and
     * any other style is skipped.
     */
    @Override
    public void changeAccout(List<AccountListInfo> list) {
        showPage(mPageAccount);
        mTvChangeAccountTips.setVisibility(View.VISIBLE);
        mFlCard.setVisibility(View.VISIBLE);
        mTvPhone2.setText("手机账户  " + mEtPhoneWelcome.getText().toString() + "  已绑定下方微信");
        for (AccountListInfo accountListInfo : list) {
            if ("old".equals(accountListInfo.getStyle())) {
                FrescoUtil.loadHead(accountListInfo.getIcon(), mAvatar1);
                mTvName1.setText(accountListInfo.getUserName());
                mTvTime.setText(accountListInfo.getCreateTime() + "已绑定");
            } else if ("new".equals(accountListInfo.getStyle())) {
                FrescoUtil.loadHead(accountListInfo.getIcon(), mAvatar2);
                mTvName2.setText(accountListInfo.getUserName());
            }
        }
        mBtnChangeAccount.setText("切换绑定");
        // Rebinding sends mode 2 using the telephone, auth code and beauty id of the first list
        // entry.
        mBtnChangeAccount.setOnClickListener(v -> mPresenter.bindLoginTwo(list.get(0).getTelephone(), list.get(0).getAuthCode(), list.get(0).getBeautyId(), 2));
    }

    /**
     * Candidate platforms; order matters because callers take the first entry.
     */
    private SHARE_MEDIA[] list = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};

    private void initPlatforms() {
        platforms.clear();
        for (SHARE_MEDIA e : list) {
            // Entries whose string form matches GENERIC's are left out of platforms.
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(e.toSnsPlatform());
            }
        }
    }

    @OnClick({R.id.btn_change_phone, R.id.close1, R.id.close2, R.id.close3, R.id.tv_protocol, R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Changing phone returns to the phone page with an empty number and a disabled next
            // button, since clearing the text leaves the last enabled state.
            case R.id.btn_change_phone:
                showPage(mPagePhone);
                mEtPhoneWelcome.setText("");
                mBtnNext.setEnabled(false);
                break;
            // Each close button abandons the bind flow, going back to the login page and dropping
            // the pending user.
            case R.id.close1:
            case R.id.close2:
            case R.id.close3:
                showPage(mPageLogin);
                info = null;
                break;
            case R.id.tv_protocol:
            case R.id.tv_protocol2:
                // Both protocol links open the same bundled HTML page in WebActivity.
                startActivity(new Intent(mContext, WebActivity.class).putExtra("url", "file:///android_asset/privacy.html").putExtra("title", "用户协议"));
                break;
        }
    }

    /**
     * Exactly one of the four pages is visible after this call; v is expected to be one of them.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showPage(View v) {
        mPageAccount.setVisibility(View.GONE);
        mPageCode.setVisibility(View.GONE);
        mPagePhone.setVisibility(View.GONE);
        mPageLogin.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
        // The root background drawable and the video are used only behind the login page; other
        // pages drop the background and pause playback.
        mBaseBinding.rlRootRoot.setBackground(v == mPageLogin ? ContextCompat.getDrawable(mContext, R.drawable.bg_login_video) : null);
        if (v == mPageLogin) {
            playVideo();
        } else {
            mPlayer.pause();
        }
    }

    /**
     * Reloads the video from the app's raw resources and restarts it on each completion so it
     * loops.
     */
    private void playVideo() {
        // background video bundled as a raw resource
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131623937");
        mPlayer.setVideoURI(uri);
        mPlayer.start();
        mPlayer.setOnCompletionListener(mp -> mPlayer.start());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video even when a page other than login is showing.
        mPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // Both countdowns are cancelled before the views go away, so later ticks do not update a
        // destroyed screen.
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        if (mCode2Timer != null) {
            mCode2Timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back from any bind-flow page returns to the login page and clears the pending user; only
        // from the login page does back close the activity.
        if (mPageAccount.getVisibility() == View.VISIBLE
                || mPageCode.getVisibility() == View.VISIBLE
                || mPagePhone.getVisibility() == View.VISIBLE) {
            showPage(mPageLogin);
            info = null;
        } else {
            finish();
        }
    }
}
