package com.sylelio.doukou.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 下载新版本apk，下载完成后打开安装
 */
public class ApkDownloadUtil {

    private static final String CHANNEL_ID = "apk_download";
    private static final int NOTIFY_ID = 1001;

    public static void download(FragmentActivity activity, String apkUrl, String versionName) {
        Context context = activity.getApplicationContext();
        File apk = new File(context.getExternalCacheDir(), "doukou_" + versionName + ".apk");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ToastUtil.showShort(context, "开始下载新版本");
        FileDownloader.setup(context);
        FileDownloader.getImpl().create(apkUrl)
                .setPath(apk.getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (AppUpdateUtil.showNotification && totalBytes > 0) {
                            showProgress(nm, context, "正在下载新版本", (int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        nm.cancel(NOTIFY_ID);
                        install(context, apk);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        nm.cancel(NOTIFY_ID);
                        ToastUtil.showShort(context, "下载失败");
                    }
                }).start();
    }

    private static void showProgress(NotificationManager nm, Context context, String title, int percent) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        nm.notify(NOTIFY_ID, builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setProgress(100, percent, false)
                .setOngoing(true)
                .build());
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (AppUpdateUtil.needFitAndroidN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName(), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
