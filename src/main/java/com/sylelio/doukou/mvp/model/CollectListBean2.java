/*
 * Holds one page of collected products, where only the entry list is readable and pageNum,
 * pageSize, totalPage and total have no getters. Each ListBean is read-only except for its
 * selected flag, which callers change through setSelected.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class CollectListBean2 {

    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String productId;
        private String pic;
        private String name;
        private String collectionNum;
        /**
         * price and linePrice are both Strings, so comparing them needs parsing by the caller.
         */
        private String price;
        private String linePrice;
        /**
         * useful is read-only, while selected below is the one settable field.
         */
        private boolean useful;
        private boolean selected;

        public String getProductId() {
            return productId;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public String getPrice() {
            return price;
        }

        public String getLinePrice() {
            return linePrice;
        }

        public boolean isUseful() {
            return useful;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
