/*
 * Bank card record with three string fields, read through getters; no setters or constructor
 * assign them.
 */
package com.sylelio.doukou.mvp.model;

public class BankCardBean {

    private String bankCardNo;
    private String bankName;
    private String name;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getName() {
        return name;
    }
}
