// Stand-in for Umeng's UMShareConfig (com.umeng.socialize), not served by Maven Central.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
