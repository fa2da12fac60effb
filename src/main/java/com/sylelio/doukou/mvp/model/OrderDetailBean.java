/*
 * Holds one page of order lines. Each line has a product name and picture, three money amounts
 * kept as strings (real, share and commission) and a status int. From the page, only list can be
 * read.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class OrderDetailBean {

    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String productName;
        private String productPic;
        private String realAmount;
        private String shareAmount;
        private String disCommission;
        /**
         * status is a raw int, and this class gives its values no meaning.
         */
        private int status;

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getShareAmount() {
            return shareAmount;
        }

        public String getDisCommission() {
            return disCommission;
        }

        public int getStatus() {
            return status;
        }
    }
}
