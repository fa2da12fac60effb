// Stand-in for the Shanyan one-key-login SDK's OpenLoginAuthListener (com.chuanglan.shanyan_sdk.listener), not served by Maven Central.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
