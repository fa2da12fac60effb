/*
 * Runs the WebConfig stored for an app name against a new Delegate, then copies what it gathered
 * into the Register. Each website goes in as an adapter, and the multipart setting is applied.
 * Only "default" maps to a config, an AppConfig.
 */
package com.yanzhenjie.andserver.register;

import android.content.Context;

import com.sylelio.doukou.service.AppConfig;
import com.yanzhenjie.andserver.framework.config.Delegate;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigRegister implements OnRegister {

    private Map<String, WebConfig> mMap;

    public ConfigRegister() {
        this.mMap = new HashMap<>();
        mMap.put("default", new AppConfig());
    }

    @Override
    public void onRegister(Context context, String appName, Register register) {
        WebConfig webConfig = mMap.get(appName);
        if (webConfig != null) {
            // A new Delegate on each call keeps one registration's websites and multipart setting
            // apart from another's.
            Delegate delegate = Delegate.newInstance();
            webConfig.onConfig(context, delegate);

            List<Website> websiteList = delegate.getWebsites();
            if (!CollectionUtils.isEmpty(websiteList))
                for (Website website : websiteList)
                    register.addAdapter(website);

            // This runs even when no websites were gathered.
            register.setMultipart(delegate.getMultipart());
        }
    }
}
