/*
 * About us: the app's logo, name and installed version, and the user agreement.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            // The version comes from this app's own package info. If the lookup throws, the stack
            // trace is printed and the label keeps its layout text.
            tvVersion.setText("版本号：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Opens the bundled asset file directly rather than going through the local server. The
        // page URL and the screen title travel as extras.
        findViewById(R.id.tv_agreement).setOnClickListener(v -> startActivity(new Intent(mContext, WebActivity.class)
                .putExtra("url", "file:///android_asset/privacy.html").putExtra("title", "用户协议")));
    }

    /**
     * Left empty because this screen loads no remote data to refresh.
     */
    @Override
    protected void onRefresh() {

    }
}
