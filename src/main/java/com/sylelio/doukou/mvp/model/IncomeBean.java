/*
 * Pairs two money values, predictMoney and actualMoney, both Strings stored and returned
 * unchanged. Any parsing needed for arithmetic is left to the caller.
 */
package com.sylelio.doukou.mvp.model;

public class IncomeBean {

    private String predictMoney;
    private String actualMoney;

    public String getPredictMoney() {
        return predictMoney;
    }

    public void setPredictMoney(String predictMoney) {
        this.predictMoney = predictMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }
}
