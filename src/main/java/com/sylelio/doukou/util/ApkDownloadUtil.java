/*
 * Hands an APK download to a new VersionDialog, built for the given activity and URL, and shows it
 * at once.
 */
package com.sylelio.doukou.util;

import androidx.fragment.app.FragmentActivity;

import com.sylelio.doukou.ui.dialog.VersionDialog;

/**
 * 下载新版本apk：打开下载框，由它下载并打开安装
 */
public class ApkDownloadUtil {

    public static void download(FragmentActivity activity, String apkUrl, String versionName) {
        new VersionDialog(activity, apkUrl).show();
    }
}
