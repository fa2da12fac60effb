/*
 * Describes a checkout: an AddressInfo plus a list of groups, each with a float total and its
 * items. Item prices are strings while the group total is a float, and this class does not derive
 * the total from the items. The nested CouponBean wraps a history list of CouponListBean and is
 * the only Serializable type here.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class PayProductBean {

    private AddressInfo address;
    private List<ListBean> list;

    public AddressInfo getAddress() {
        return address;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * allPrice is stored as received; nothing here multiplies item prices by quantities to
         * check it.
         */
        private float allPrice;
        private List<ItemsBean> items;

        public float getAllPrice() {
            return allPrice;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String productId;
            private String productPic;
            private String productName;
            private String productPrice;
            private String sp1;
            private String sp2;
            private String sp3;
            private int productQuantity;

            public String getProductId() {
                return productId;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getSp1() {
                return sp1;
            }

            public String getSp2() {
                return sp2;
            }

            public String getSp3() {
                return sp3;
            }

            public int getProductQuantity() {
                return productQuantity;
            }
        }
    }

    public static class CouponBean implements Serializable {

        private List<CouponListBean> historyList;

        public List<CouponListBean> getHistoryList() {
            return historyList;
        }
    }
}
