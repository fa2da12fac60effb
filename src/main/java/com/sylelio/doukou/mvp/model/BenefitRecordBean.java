/*
 * Benefit record naming a product and buyer, with the money amount kept as a string; getters only.
 */
package com.sylelio.doukou.mvp.model;

public class BenefitRecordBean {

    private String productName;
    private String buyerName;
    private String money;

    public String getProductName() {
        return productName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getMoney() {
        return money;
    }
}
