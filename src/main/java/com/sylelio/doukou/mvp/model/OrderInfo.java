/*
 * Read-only holder for one orderSn string.
 */
package com.sylelio.doukou.mvp.model;

public class OrderInfo {

    private String orderSn;

    public String getOrderSn() {
        return orderSn;
    }
}
