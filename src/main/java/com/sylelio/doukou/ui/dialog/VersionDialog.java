/*
 * Centered dialog that downloads an APK from the URL given to the constructor and then installs
 * it. Tapping the confirm button calls update, which configures the appupdate DownloadManager with
 * a listener. The listener turns start, progress, completion and error events into messages for
 * handler, which updates the progress bar and the button text. When the download finishes, the
 * button's click action is replaced so that a later tap installs the file saved by done().
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.sylelio.doukou.R;
import com.sylelio.doukou.util.ToastUtil;

import java.io.File;

public class VersionDialog extends Dialog {
    /**
     * Kept separately from getContext() and used for the download manager, the toast and
     * installation.
     */
    private Context context;
    private ProgressBar progressBar;
    private TextView tv_hint;
    private DownloadManager manager;
    private TextView btn_confirm;
    TextView tv_couponAmount, tv_overdueTime;
    FrameLayout lay_coupon;
    private String url;
    /**
     * Set by done(). The install click checks it for null, because the button is re-enabled from
     * downloading() and done() is a separate callback.
     */
    private File mApk;

    public VersionDialog(Context context, String url) {
        super(context, R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_version, null);
        progressBar = v.findViewById(R.id.progressBar);
        btn_confirm = v.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update();
            }
        });

        setContentView(v);
    }

    /**
     * Built with the no-argument Handler constructor, so it delivers messages on the looper of the
     * thread that constructs the dialog. The download callbacks post here, so the views are
     * touched only on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message sets max and progress from arg1 and arg2. Empty messages carry zeros,
            // so the start and finish messages reset the bar to 0 of 0.
            progressBar.setMax(msg.arg1);
            progressBar.setProgress(msg.arg2);
            if (msg.arg1 > 0) {
                // The percentage is computed in float and truncated: arg2 512 of arg1 2048 gives
                // 0.25 times 100, shown as 25. The arg1 > 0 check skips empty messages and avoids
                // dividing by zero.
                btn_confirm.setText("正在下载" + (int) ((float) msg.arg2 / msg.arg1 * 100) + "%");
            }
            // 1111 comes from start(). The button is disabled so it cannot start another download,
            // and the bar is shown.
            if (msg.what == 1111) {
                btn_confirm.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
            }
            // 2222 comes from downloading() once progress reaches max. The click action is swapped
            // from update to installing the saved file.
            if (msg.what == 2222) {
                btn_confirm.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                btn_confirm.setText("下载完成");
                btn_confirm.setOnClickListener(view -> {
                    if (mApk != null) {
                        ApkUtil.installApk(context, context.getPackageName(), mApk);
                    }
                });
            }
            // 3 comes from error(); the dialog shows a short toast and closes.
            if (msg.what == 3) {
                ToastUtil.showShort(context, "下载错误");
                dismiss();
            }
        }
    };

    public void update() {
        UpdateConfiguration configuration = new UpdateConfiguration().setShowNotification(true).setJumpInstallPage(true);
        configuration.setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void start() {
                Log.e("===", "1");
                handler.sendEmptyMessage(1111);
            }

            @Override
            public void downloading(int max, int progress) {
                // Progress messages have what set to 0, so only the bar and the text update. A
                // call where progress equals max is turned into the finish message instead.
                if (progress < max) {
                    Message msg = new Message();
                    msg.arg1 = max;
                    msg.arg2 = progress;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2222);
                }

            }

            @Override
            public void done(File apk) {
                mApk = apk;
            }

            @Override
            public void cancel() {

            }

            @Override
            public void error(Exception e) {
                handler.sendEmptyMessage(3);
            }
        });
        try {
            // The previous DownloadManager instance is released before a new one is taken. Any
            // exception from this step is printed and ignored, so the new download still starts.
            DownloadManager.getInstance().release();
            progressBar.setProgress(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        manager = DownloadManager.getInstance(context);
        // The file is named after the app_name string plus .apk and saved under AppUpdate in
        // external storage. download() starts it with the configuration and listener built above.
        manager.setApkName(context.getResources().getString(R.string.app_name) + ".apk")
                .setApkUrl(url)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")
                .setSmallIcon(R.drawable.ic_logo)
                .setConfiguration(configuration)
                .download();
    }

}
