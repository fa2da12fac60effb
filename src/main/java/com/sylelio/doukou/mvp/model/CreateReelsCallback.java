/*
 * Holds a single url string, readable only through getUrl.
 */
package com.sylelio.doukou.mvp.model;

public class CreateReelsCallback {

    private String url;

    public String getUrl() {
        return url;
    }
}
