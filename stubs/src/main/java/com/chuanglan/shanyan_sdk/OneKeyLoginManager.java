// Stand-in for the Shanyan one-key-login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), a sign-in service
// that needs a carrier network and is not served by Maven Central. Every call answers "not available" on the
// main thread, so the app stays on its SMS/password login. Only tests set `answer` (the result JSON of a tap on
// the one-key button) to simulate a carrier that knows the number.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int UNAVAILABLE = -1;
    private static final String MESSAGE = "one-key login service not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static final int SUCCESS = 1000;
    public static String answer;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, InitListener listener) {
        post(() -> listener.getInitStatus(UNAVAILABLE, MESSAGE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean finishOnClick, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String a = answer;
        if (a == null) {
            post(() -> openListener.getOpenLoginAuthStatus(UNAVAILABLE, MESSAGE));
            return;
        }
        post(() -> {
            openListener.getOpenLoginAuthStatus(SUCCESS, "auth page opened");
            loginListener.getOneKeyLoginStatus(SUCCESS, a);
        });
    }

    public void finishAuthActivity() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
