// Stand-in for Umeng's social login (com.umeng.socialize.UMShareAPI), a sign-in service that needs the WeChat,
// QQ or Weibo apps and Umeng's servers and is not served by Maven Central. getPlatformInfo answers
// "not available" through onError on the main thread. Only tests set `answer` (the profile the platform
// hands back) to simulate a completed sign-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    public static Map<String, String> answer;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (answer != null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, answer);
                return;
            }
            listener.onError(platform, ACTION_GET_PROFILE, new Exception("sign-in service not available"));
        });
    }
}
