/*
 * Write-only request holder: a pay type, a receiveId and a list of items, where each item is a
 * couponId, a note and a list of ids. Neither class has getters, so these private values can only
 * be read back through reflection.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class MultiplePaysJson {

    private int payType;
    private String receiveId;
    private List<ItemsBean> items;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String couponId;
        private String note;
        private List<String> ids;

        public ItemsBean(String couponId, String note, List<String> ids) {
            this.couponId = couponId;
            this.note = note;
            this.ids = ids;
        }
    }
}
