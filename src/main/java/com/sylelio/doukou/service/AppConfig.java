/*
 * Marked @Config so AndServer applies it while setting up the server. onConfig registers exactly
 * one website, backed by the app's asset files.
 */
package com.sylelio.doukou.service;

import android.content.Context;

import com.yanzhenjie.andserver.annotation.Config;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.AssetsWebsite;

/**
 * 本地服务器配置：以assets/web中的页面作为网站
 */
@Config
public class AppConfig implements WebConfig {

    @Override
    public void onConfig(Context context, Delegate delegate) {
        // The path is given relative to the assets folder, without an "assets" prefix, and
        // AssetsWebsite resolves it inside the APK.
        delegate.addWebsite(new AssetsWebsite(context, "/web"));
    }
}
