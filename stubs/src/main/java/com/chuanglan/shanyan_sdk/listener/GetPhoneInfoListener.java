// Stand-in for the Shanyan one-key-login SDK's GetPhoneInfoListener (com.chuanglan.shanyan_sdk.listener), not served by Maven Central.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
