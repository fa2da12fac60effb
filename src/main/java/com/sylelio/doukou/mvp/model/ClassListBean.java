/*
 * Holds one page of order entries, where pageNum, pageSize and total are stored but only totalPage
 * and the entry list have getters. Each ListBean describes one item with product data, course
 * style, campus, price, type, comment status and a list of AmorizesBean payment entries. Several
 * display fields of ListBean have setters, so callers can edit an entry after it is loaded.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ClassListBean {

    /**
     * pageNum, pageSize and total have no getters; only totalPage is exposed.
     */
    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Is Serializable while the page wrapper is not, so single entries can be serialized on their
     * own.
     */
    public static class ListBean implements Serializable {

        private String orderId;
        private String productId;
        private String productPic;
        private String productName;
        private String courseStyle;
        private String campusName;
        private String itemId;
        /**
         * productPrice is a String while unCoursePay is a double, so the two amounts are held in
         * different types.
         */
        private String productPrice;
        /**
         * itemType and commentItemStatus are raw ints that are not interpreted here.
         */
        private int itemType;
        private double unCoursePay;
        private int commentItemStatus;
        private List<AmorizesBean> amorizes;

        public String getOrderId() {
            return orderId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCourseStyle() {
            return courseStyle;
        }

        public void setCourseStyle(String courseStyle) {
            this.courseStyle = courseStyle;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public int getItemType() {
            return itemType;
        }

        public double getUnCoursePay() {
            return unCoursePay;
        }

        public int getCommentItemStatus() {
            return commentItemStatus;
        }

        public List<AmorizesBean> getAmorizes() {
            return amorizes;
        }

        /**
         * Pairs a payAmount string with an amorizeSn string, both read-only.
         */
        public static class AmorizesBean implements Serializable {

            private String payAmount;
            private String amorizeSn;

            public String getPayAmount() {
                return payAmount;
            }

            public String getAmorizeSn() {
                return amorizeSn;
            }
        }

        public static class CoursesBean {
        }
    }
}
