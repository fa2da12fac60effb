/*
 * A tokenHead and token pair with getters only; there are no setters, so the values stay as a
 * constructor gave them.
 */
package com.sylelio.doukou.mvp.model;

public class TokenBean {

    private String tokenHead;
    private String token;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public TokenBean() {
    }

    public TokenBean(String tokenHead, String token) {
        this.tokenHead = tokenHead;
        this.token = token;
    }

    public String getTokenHead() {
        return tokenHead;
    }

    public String getToken() {
        return token;
    }
}
