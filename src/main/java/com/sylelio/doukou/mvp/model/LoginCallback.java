/*
 * Carries token and loginType; only loginType has a getter and setter, and token has neither.
 */
package com.sylelio.doukou.mvp.model;

public class LoginCallback {

    private String token;
    private String loginType;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
