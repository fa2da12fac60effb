/*
 * A do-nothing share listener for the share SDK, so a caller can subclass it and override only the
 * platform callbacks it needs.
 */
package com.sylelio.doukou.widget;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享回调空实现，按需覆写
 */
public class UMShareListenerImpl implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
