// Stand-in for the Shanyan one-key-login SDK's auth-page theme (com.chuanglan.shanyan_sdk.tool), not served
// by Maven Central. The stand-in never shows an auth page, so the theme holds nothing.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
