/*
 * Generic response envelope with getters only: a numeric code, a message text and a payload of
 * type T.
 */
package com.sylelio.doukou.network;

public class HttpResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
