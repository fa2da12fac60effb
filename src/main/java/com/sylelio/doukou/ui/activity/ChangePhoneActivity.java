/*
 * Lets the user replace the stored phone number. It shows the current number from shared
 * preferences, checks a new number as it is typed, and requests an SMS code for it with a
 * 60-second resend lock. It then submits the number and the code to the server. Text watchers on
 * both fields drive verifyPhone and showSetRightBtn, which share curPhoneStr and the isCounting
 * flag. On success the returned token and the new phone are stored and the screen closes.
 */
package com.sylelio.doukou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.TokenBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.TextWatcherImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.cur_phone_tv)
    TextView curPhoneTv;

    @BindView(R.id.change_phone_et)
    EditText phoneEt;

    @BindView(R.id.clear_phone_iv)
    ImageView clearIv;

    @BindView(R.id.change_code_et)
    EditText codeEt;

    @BindView(R.id.get_code_tv)
    TextView getCodeTv;

    /**
     * Loaded once in initView and empty when nothing is saved; both checks reject a new number
     * equal to it, so the current phone cannot be resubmitted.
     */
    private String curPhoneStr;

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setTitle("更改手机号");
        initView();
    }

    /**
     * True from a successful code request until the countdown finishes; while it is set,
     * verifyPhone attaches no click listener, so the code button stays inert.
     */
    private boolean isCounting = false;

    /** The running resend countdown, kept so it can be cancelled when the screen is destroyed. */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // The confirm button calls changePhone; showSetRightBtn runs right after so the button
        // starts disabled while both fields are empty.
        setBtnRight("确认", v -> changePhone());
        showSetRightBtn();

        curPhoneStr = SharedPreUtil.getString("userPhone", "");
        if (!TextUtils.isEmpty(curPhoneStr)) {
            String oldPhoneStr = "您的当前手机号是 +86 " + curPhoneStr;
            SpannableString spannableString = new SpannableString(oldPhoneStr);
            // Enlarges only the trailing number: with an 11-digit phone the full text has 24
            // characters, so the span covers characters 13 to 24.
            spannableString.setSpan(
                    new AbsoluteSizeSpan(17, true),
                    oldPhoneStr.length() - curPhoneStr.length(),
                    oldPhoneStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            curPhoneTv.setText(spannableString);
        }

        // Clearing the text fires the watcher below, which hides this icon again and disables
        // confirm.
        clearIv.setOnClickListener(v -> phoneEt.setText(null));
        phoneEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // verifyPhone refreshes the code button first; showSetRightBtn then re-evaluates
                // confirm, whose rule also depends on the phone.
                verifyPhone();
                showSetRightBtn();
            }
        });
        codeEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Only confirm depends on the code field, so the code button is not touched here.
                showSetRightBtn();
            }
        });
    }

    /**
     * Sends the typed code and phone with a fixed loginType of "1"; only the success path is
     * handled in this method.
     */
    private void changePhone() {
        final String phoneStr = phoneEt.getText().toString();
        String codeStr = codeEt.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("authCode", codeStr);
        params.put("telephone", phoneStr);
        params.put("loginType", "1");
        RetrofitHelper.getApi()
                .updateUserPhone(StringUtil.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TokenBean>(this) {
                    @Override
                    public void onSuccess(TokenBean result) {
                        // The server answers with new token parts, which replace the stored ones
                        // before the new phone is saved and the screen finishes.
                        SharedPreUtil.saveString("tokenHead",result.getTokenHead());
                        SharedPreUtil.saveString("token",result.getToken());
                        SharedPreUtil.saveData("userPhone",phoneStr);
                        ToastUtil.showShort(ChangePhoneActivity.this, "更改成功");
                        ChangePhoneActivity.this.finish();
                    }
                });
    }

    /**
     * Shows the clear icon for any non-empty input and arms the code button only for a legal
     * number that differs from the current one and has no countdown running.
     */
    private void verifyPhone() {
        final String phoneStr = phoneEt.getText().toString();
        clearIv.setVisibility(phoneStr.length() > 0 ? View.VISIBLE : View.GONE);
        if (StringUtil.isChinaPhoneLegal(phoneStr) && !TextUtils.isEmpty(phoneStr) && !phoneStr.equals(curPhoneStr) && !isCounting) {
            getCodeTv.setTextColor(Color.parseColor("#FFC99A"));
            // The listener captures phoneStr as it is now; every later text change replaces it, so
            // a request always uses the latest valid number.
            getCodeTv.setOnClickListener(v -> {
                RetrofitHelper.getApi()
                        .getMsgCode(phoneStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<Object>(this) {
                            @Override
                            public void onSuccess(Object result) {
                                // The countdown starts only once the server reports success.
                                setCode();
                            }
                        });
            });
        } else {
            getCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.cbf));
            // During a countdown setCode has already removed the listener and it must stay
            // removed, so only the color changes.
            if (!isCounting) {
                getCodeTv.setOnClickListener(v -> ToastUtil.showShort(mContext, "请输入正确的手机号"));
            }
        }
    }

    /**
     * Locks the code button for a 60-second resend countdown and then lets verifyPhone restore it.
     */
    final void setCode() {
        isCounting = true;
        getCodeTv.setOnClickListener(null);
        getCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.cbf));
        // 60000 ms in total with a tick every 300 ms; seconds are integer-divided, so 59700 ms
        // shows 59s, and ticking faster than once a second keeps the label from skipping a number.
        countDownTimer = new CountDownTimer(60000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTv.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // The flag is cleared before verifyPhone so that it can reattach the request
                // listener if the current input is still valid.
                isCounting = false;
                getCodeTv.setText("重新获取");
                verifyPhone();
            }
        };
        countDownTimer.start();
    }

    /**
     * Enables confirm only when the phone is non-empty, legal and different from the current one
     * and a code has been typed; otherwise it greys the button out.
     */
    private void showSetRightBtn() {
        final String phoneStr = phoneEt.getText().toString();
        String codeStr = codeEt.getText().toString();
        if (!TextUtils.isEmpty(phoneStr) && StringUtil.isChinaPhoneLegal(phoneStr) && !phoneStr.equals(curPhoneStr) && !TextUtils.isEmpty(codeStr)) {
            mBaseBinding.commonTitle.btnRight.setEnabled(true);
            mBaseBinding.commonTitle.btnRight.setTextColor(Color.parseColor("#FB4E90"));
        } else {
            mBaseBinding.commonTitle.btnRight.setEnabled(false);
            mBaseBinding.commonTitle.btnRight.setTextColor(Color.parseColor("#666666"));
        }
    }
}
