/*
 * Account security: the bound phone number (tap to change it) and the bank card entry.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.util.SharedPreUtil;

public class AccountSecurityActivity extends BaseActivity {

    private TextView tvPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        setTitle("账号与安全");
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.lay_phone).setOnClickListener(v -> startActivity(new Intent(mContext, ChangePhoneActivity.class)));
        findViewById(R.id.tv_bank_card).setOnClickListener(v -> startActivity(new Intent(mContext, BankCardActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on return, so a number changed on ChangePhoneActivity shows at once.
        tvPhone.setText(SharedPreUtil.getString("userPhone", ""));
    }

    @Override
    protected void onRefresh() {

    }
}
