/*
 * Holds order totals as four Strings: actualMoney and predictMoney, plus count and orderCount.
 * Because even the counts are text, adding them needs parsing first, and comparing them as text
 * ranks "9" above "10".
 */
package com.sylelio.doukou.mvp.model;

public class OrderAllBean {

    private String actualMoney;
    private String count;
    private String orderCount;
    private String predictMoney;

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getPredictMoney() {
        return predictMoney;
    }

    public void setPredictMoney(String predictMoney) {
        this.predictMoney = predictMoney;
    }
}
