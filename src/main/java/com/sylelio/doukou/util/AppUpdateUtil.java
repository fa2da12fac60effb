/*
 * Checks a server for a newer app version and starts the APK download. getUpdateInfo fetches
 * version data, compares it with the installed version name through compareVersion, and shows a
 * prompt. After the user confirms and storage permission is granted, it builds a configured
 * instance whose update method downloads over WiFi at once, or asks first on other networks.
 * Forced updates block closing the prompt and close activities when refused.
 */
package com.sylelio.doukou.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.sylelio.doukou.common.AppManager;
import com.sylelio.doukou.mvp.model.VersionInfo;
import com.sylelio.doukou.network.HttpApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App更新下载类
 */
public class AppUpdateUtil {

    private final String TAG = "AppUpdateUtil";

    /**
     * Static, so the instance setter changes it for every instance, not only the one being
     * configured.
     */
    public static boolean needFitAndroidN = true;

    public static boolean showNotification = true;

    private FragmentActivity activity;

    private String apkPath = "";

    private String serverVersionName = "";

    private boolean isForce = false;

    private String localVersionName = "";


    /**
     * Reads the installed version name at construction, so each instance from from() carries it.
     */
    private AppUpdateUtil(FragmentActivity activity) {
        this.activity = activity;
        getAPPLocalVersion(activity);
    }

    //本地适配7.0
    public AppUpdateUtil needFitAndroidN(boolean needFitAndroidN) {
        // Writes the static field, so the choice persists for later instances as well.
        AppUpdateUtil.needFitAndroidN = needFitAndroidN;
        return this;
    }

    //实例化
    public static AppUpdateUtil from(FragmentActivity activity) {
        return new AppUpdateUtil(activity);
    }

    //下载更新apk地址
    public AppUpdateUtil apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    //是否显示通知
    public AppUpdateUtil showNotification(boolean showNotification) {
        // Like needFitAndroidN, this setter writes shared static state.
        AppUpdateUtil.showNotification = showNotification;
        return this;
    }

    //服务器版本
    public AppUpdateUtil serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    //是否强制升级
    public AppUpdateUtil isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    //获取本地版本名称
    private void getAPPLocalVersion(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
            // If the package lookup fails, localVersionName keeps its initial empty string.
            localVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    //开始更新
    public void update() {
        // On WiFi the download starts without a prompt; on any other network, or with no active
        // network, the user is asked first.
        if (isWifiConnected(activity)) {
            //开始下载
            ApkDownloadUtil.download(activity, apkPath, serverVersionName);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("目前手机不是WiFi状态\n确认是否继续下载更新？")
                    .setNegativeButton("取消", (dialog, which) -> {
                        //如果强制更新就关闭当前页面
                        if (isForce) {
                            // Refusing a forced update on mobile data closes the current activity,
                            // so the app is not left running on the old version.
                            activity.finish();
                        }
                    }).setPositiveButton("确定", (dialog, which) -> {
                //开始下载
                ApkDownloadUtil.download(activity, apkPath, serverVersionName);
            }).create().show();

        }
    }

    //判是否连接了WiFi
    public static boolean isWifiConnected(Context context) {
        // Reports true only when the active network's type is WiFi; no connectivity service or no
        // active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo wifiNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (wifiNetworkInfo != null) {
                if (wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            }
        }
        return false;
    }


    //请求服务器版本信息，有新版本时提示更新
    public static void getUpdateInfo(boolean showToast, FragmentActivity activity) {
        // The base URL comes from the "doukou.update.url" system property when set, otherwise from
        // the default shown.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("doukou.update.url", "http://dl.update.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


        // The request runs on the IO scheduler, and results arrive on the main thread so the
        // dialogs and toasts can be shown.
        retrofit.create(HttpApi.class)
                .getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionInfo>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionInfo info) {
                        // A prompt appears only when the server version is strictly newer (result
                        // 1); an equal or older version falls through to the optional toast.
                        if (compareVersion(info.getAndroid().getVersion(), AppUpdateUtil.from(activity).localVersionName) == 1) {
                            // 如果有新版本，自动显示新版本提示框
                            new AlertDialog.Builder(activity)
                                    //如果强制更新，点击dialog框或者系统的返回按钮不能够去掉dialog框
                                    .setCancelable(!info.getAndroid().isForce())
                                    .setTitle("发现新版本")
                                    .setMessage("是否确认更新?")
                                    .setPositiveButton("是", (dialog, which) -> {
                                        // The download starts only after both storage permissions
                                        // are granted.
                                        new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(permission -> {
                                                    if (permission) {
                                                        // Builds a fresh instance from the server data; the
                                                        // forced flag is passed through so that update can
                                                        // finish the activity if the user declines on mobile
                                                        // data.
                                                        AppUpdateUtil.from(activity)
                                                                .isForce(info.getAndroid().isForce())
                                                                .apkPath(info.getAndroid().getUrl())
                                                                .showNotification(true)
                                                                .update();
                                                    } else {
                                                        ToastUtil.showShort(activity, "请获取存储权限");
                                                        // Without storage permission a forced update cannot
                                                        // proceed, so all activities tracked by AppManager
                                                        // are finished.
                                                        if(info.getAndroid().isForce()){
                                                            AppManager.getInstance().finishAllActivity();
                                                        }
                                                    }

                                                });
                                    })
                                    .setNegativeButton(info.getAndroid().isForce() ? "" : "否", (dialog, which) -> {
                                        dialog.dismiss();
                                    }).show();


                        } else {
                            // showToast lets a user-triggered check report that no update exists,
                            // while a silent check shows nothing.
                            if (showToast)
                                ToastUtil.showShortCenter(activity, "当前已是最新版本");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the version request, including a failed parse, shows the
                        // same network hint.
                        ToastUtil.showShortCenter(activity, "请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 比较版本号的大小,前者大则返回1,后者大返回-1,相等则返回0
     *
     * @param version1 版本号1
     * @param version2 版本号2
     * @return int
     */
    public static int compareVersion(String version1, String version2) {
        // An empty server version counts as equal, so no update prompt is shown.
        if (TextUtils.isEmpty(version1)) {
            return 0;
        }
        if (version1.equals(version2)) {
            return 0;
        }
        // Each dot-separated part must parse as an integer, otherwise parseInt throws
        // NumberFormatException; version2 must be non-null.
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
        int diff = 0;
        // For example, "1.2.10" against "1.2.9" matches on 1 and 2, then gets diff 10 − 9 = 1 at
        // index 2 and returns 1; parts compare numerically, not as text.
        while (idx < minLength
                && (diff = Integer.parseInt(versionArr1[idx]) - Integer.parseInt(versionArr2[idx])) == 0) {//逐位比较
            idx++;
        }
        //如果已经分出大小，则直接返回，如果未分出大小，则看多出的子版本号是否大于0
        if (diff == 0) {
            // Trailing parts decide only if some part is above zero: "1.2.1" against "1.2" returns
            // 1, while "1.2" against "1.2.0" returns 0.
            for (; idx < versionArr1.length; idx++) {
                if (Integer.parseInt(versionArr1[idx]) > 0) {
                    return 1;
                }
            }
            for (; idx < versionArr2.length; idx++) {
                if (Integer.parseInt(versionArr2[idx]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of the first differing part matters, so 3 against 1 gives 1, whatever
            // the size of the gap.
            return diff > 0 ? 1 : -1;
        }
    }

}
