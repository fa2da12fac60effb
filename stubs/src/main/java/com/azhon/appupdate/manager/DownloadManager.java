// Stand-in for AppUpdate 3.x's DownloadManager (com.azhon.appupdate.manager), not served by Maven Central.
// download() fetches the APK into downloadPath/apkName on a background thread and reports to the listener on
// the main thread; release() stops a running download.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager sInstance;
    private final Context mContext;
    private String mApkName, mApkUrl, mDownloadPath;
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private volatile boolean mReleased;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    public static DownloadManager getInstance() {
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        mDownloadPath = downloadPath;
        return this;
    }

    /**
     * The icon is ignored because no notification is shown; the library uses it as the download
     * notification's small icon.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public void release() {
        mReleased = true;
        if (sInstance == this) {
            sInstance = null;
        }
    }

    /**
     * There is no check that url, name and path are set, and no download service is used; the
     * library validates them first and runs the download in its own service.
     */
    public void download() {
        OnDownloadListener l = mConfiguration.getOnDownloadListener();
        boolean install = mConfiguration.isJumpInstallPage();
        File apk = new File(mDownloadPath, mApkName);
        String url = mApkUrl;
        new Thread(() -> fetch(url, apk, l, install)).start();
    }

    private void fetch(String url, File apk, OnDownloadListener l, boolean install) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(l::start);
        HttpURLConnection c = null;
        try {
            apk.getParentFile().mkdirs();
            c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode() + " for " + url);
            }
            int max = c.getContentLength(), done = 0, shown = -1;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                for (int n; !mReleased && (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = max > 0 ? (int) (done * 100L / max) : -1;
                    if (done < max && percent != shown) {
                        shown = percent;
                        int progress = done;
                        main.post(() -> l.downloading(max, progress));
                    }
                }
            }
            if (mReleased) {
                apk.delete();
                main.post(l::cancel);
                return;
            }
            int total = done;
            main.post(() -> {
                l.downloading(total, total);
                l.done(apk);
                if (install) {
                    ApkUtil.installApk(mContext, mContext.getPackageName(), apk);
                }
            });
        } catch (IOException e) {
            main.post(() -> l.error(e));
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
