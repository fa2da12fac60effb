/*
 * Collects a withdrawal amount, an Alipay account, a real name and a phone number, enables the
 * submit button only while all four pass validation, and posts them as one request body. The
 * available balance comes in through the "totalAmount" intent extra and is the upper bound for the
 * amount; tapping the total label copies it into the amount field. Every edit in any of the four
 * fields reruns the same check through the activity's own TextWatcher, and a successful response
 * swaps the form layout for the success layout.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.common.MoneyValueFilter;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.withdraw_record_btn)
    Button recordBtn;
    @BindView(R.id.start_withdraw_ll)
    LinearLayout startWithdrawLl;
    @BindView(R.id.amount_et)
    EditText amountEt;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.alipay_account_et)
    EditText alipayAccountEt;
    @BindView(R.id.withdraw_name_et)
    EditText withdrawNameEt;
    @BindView(R.id.telephone_et)
    EditText telephoneEt;
    @BindView(R.id.withdraw_btn)
    Button withdrawBtn;
    @BindView(R.id.withdraw_success_ll)
    LinearLayout withdrawSuccessLl;
    /**
     * Balance passed in by the caller; it stays 0 when the extra is absent, and then no amount can
     * pass the check because every positive amount exceeds it.
     */
    private float curTotalAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        setTitle("提现");
        initView();
    }

    private void initView() {
        // Starts disabled because the check runs only after a text change, so an untouched form
        // must not be submittable.
        withdrawBtn.setEnabled(false);
        curTotalAmount = getIntent().getFloatExtra("totalAmount", 0);
        InputFilter[] filters = {new MoneyValueFilter()};
        amountEt.setFilters(filters);
        amountEt.addTextChangedListener(this);
        alipayAccountEt.addTextChangedListener(this);
        withdrawNameEt.addTextChangedListener(this);
        telephoneEt.addTextChangedListener(this);
        totalTv.setOnClickListener(v -> amountEt.setText(String.valueOf(curTotalAmount)));
        withdrawBtn.setOnClickListener((v) -> startWithdraw());
        recordBtn.setOnClickListener((v) -> {
            startActivity(new Intent(this, WithdrawRecordActivity.class));
            // The result is set before finishing so the activity that started this one receives
            // RESULT_OK.
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * Recomputes the button state from scratch on each edit. With a balance of 50, "50" is
     * accepted, while "0", "0.00" and "50.01" are rejected; an empty account or name, or a phone
     * number that StringUtil rejects, also keeps the button off.
     */
    private void checkAll() {
        String amountStr = amountEt.getText().toString();
        String alipayAccount = alipayAccountEt.getText().toString();
        String withdrawName = withdrawNameEt.getText().toString();
        String phone = telephoneEt.getText().toString();
        boolean validMoney = true;
        if (amountStr.isEmpty() || Float.valueOf(amountStr) == 0 || Float.valueOf(amountStr) > curTotalAmount) {
            validMoney = false;
        }
        boolean validAli = !alipayAccount.isEmpty();
        boolean validName = !withdrawName.isEmpty();
        boolean phoneValid = true;
        if(phone.isEmpty() || !StringUtil.isChinaPhoneLegal(phone)){
            phoneValid = false;
        }
        withdrawBtn.setEnabled(validMoney && validAli && validName && phoneValid);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkAll();
    }

    @Override
    protected void onRefresh() {
    }

    private void startWithdraw(){
        // Reads the fields again at tap time, so the request carries what the last check accepted;
        // the amount is sent as typed, not as a parsed float.
        String amountStr = amountEt.getText().toString();
        String alipayAccount = alipayAccountEt.getText().toString();
        String withdrawName = withdrawNameEt.getText().toString();
        String phone = telephoneEt.getText().toString();
        Map<String,String> params = new HashMap<>();
        params.put("alipayAccount",alipayAccount);
        params.put("money",amountStr);
        params.put("phone",phone);
        params.put("realname",withdrawName);
        RetrofitHelper.getApi()
                .startWithdraw(StringUtil.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                        startWithdrawLl.setVisibility(View.GONE);
                        withdrawSuccessLl.setVisibility(View.VISIBLE);
                    }
                });
    }
}
