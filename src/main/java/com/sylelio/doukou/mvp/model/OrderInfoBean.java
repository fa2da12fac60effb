/*
 * Wraps one OrderInfo, under the field order, read-only.
 */
package com.sylelio.doukou.mvp.model;

public class OrderInfoBean {

    private OrderInfo order;

    public OrderInfo getOrder() {
        return order;
    }
}
