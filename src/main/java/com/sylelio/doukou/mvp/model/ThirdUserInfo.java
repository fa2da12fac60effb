/*
 * Read-only result holding a beautyId together with a tokenHead and token pair, the same pair that
 * TokenBean carries.
 */
package com.sylelio.doukou.mvp.model;

public class ThirdUserInfo {

    private String beautyId;
    private String tokenHead;
    private String token;

    public String getBeautyId() {
        return beautyId;
    }

    public String getTokenHead() {
        return tokenHead;
    }

    public String getToken() {
        return token;
    }
}
