// Stand-in for Umeng's share (com.umeng.socialize.ShareAction), a share service that needs the WeChat app and
// Umeng's servers and is not served by Maven Central. share() and open() answer "not available" through
// onError on the main thread, and keep each answer in `answered` (the platform and the listener it went to)
// for tests to read.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareAction {
    public static final List<Map.Entry<SHARE_MEDIA, UMShareListener>> answered = new ArrayList<>();
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public void share() {
        SHARE_MEDIA platform = mPlatform;
        UMShareListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, new Throwable("share service not available"));
            answered.add(new AbstractMap.SimpleEntry<>(platform, listener));
        });
    }

    public void open(ShareBoardConfig config) {
        mPlatform = mDisplayList[0];
        share();
    }
}
