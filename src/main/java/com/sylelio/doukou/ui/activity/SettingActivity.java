/*
 * Settings screen that shows the current cache size and offers personal info, account security,
 * logout and cache clearing. All clicks arrive in onViewClicked. Clearing the cache goes through a
 * confirmation dialog, clears the cache synchronously, then posts a message to mHandler. The
 * handler re-reads the cache size and shows a toast.
 */
package com.sylelio.doukou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.AppManager;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.util.CleanCacheUtil;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.ToastUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.cache_amount_tv)
    TextView cacheAmountTv;
    /**
     * Message code that handleMessage matches in order to refresh the size after clearing.
     */
    private static final int CLEAR_CACHE = 0x111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        try {
            // A failure while measuring the cache is only printed, so the text view keeps its
            // layout text.
            cacheAmountTv.setText(CleanCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLEAR_CACHE) {
                try {
                    cacheAmountTv.setText(CleanCacheUtil.getTotalCacheSize(SettingActivity.this));
                    ToastUtil.showShort(SettingActivity.this, "清除成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onRefresh() {

    }

    @OnClick({R.id.tv_personal_info, R.id.tv_account, R.id.tv_loginOut, R.id.clear_cache_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_loginOut:
                // Open activities are finished and stored preferences cleared before LoginActivity
                // is started.
                AppManager.getInstance().finishAllActivity();
                SharedPreUtil.clear();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_account:
                startActivity(new Intent(mContext, AccountSecurityActivity.class));
                break;
            case R.id.tv_personal_info:
                startActivity(new Intent(mContext, PersonalInfoActivity.class));
                break;
            case R.id.clear_cache_fl:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否确认清除缓存？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialogInterface, i) -> clearCache());
                builder.create().show();
                break;
        }
    }

    private void clearCache() {
        // clearAllCache runs on the calling thread, and the message is sent afterwards, so the
        // size is re-read only after clearing has returned.
        CleanCacheUtil.clearAllCache(this);
        mHandler.sendEmptyMessage(CLEAR_CACHE);
    }
}
