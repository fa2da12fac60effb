// Stand-in for Umeng's SnsPlatform (com.umeng.socialize.shareboard), not served by Maven Central.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
