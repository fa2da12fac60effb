/*
 * Holds one page of orders. Each order (ListBean) carries identifiers, receiver and payment data,
 * status codes, timestamps, one tracking entry and its line items. ListBean, ItemsBean and
 * LogisticsInfo are Serializable, so a whole order can pass through Java serialization, but the
 * outer page class is not. NoticeProductBean and LogisticsDetail reuse the nested ItemsBean and
 * LogisticsInfo types, so a change to either type reaches them too.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class OrderListBean {

    /**
     * Only totalPage and list have accessors; the other counters can't be read from outside.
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
     * Serializing an order serializes every non-transient field, so its nested types implement
     * Serializable, and the List fields need a serializable list instance at runtime.
     */
    public static class ListBean implements Serializable {

        private String orderId;
        private String orderSn;
        /**
         * payAmount is a string while couponAmount is a float, so combining the two requires
         * parsing first.
         */
        private String payAmount;
        private String receiverName;
        private String receiverPhone;
        private String address;
        private String note;
        private String deliverySn;
        /**
         * These are three separate int status codes, and this class gives none of their values a
         * meaning.
         */
        private int status;
        private int refundStatus;
        private int closedStatus;
        private float couponAmount;
        /**
         * The times are primitive longs, so any that is never set reads as 0. createTime and
         * createTimeLong, like receiveTime and receiveTimeLong, are stored separately, and nothing
         * here keeps each pair in step.
         */
        private long createTime;
        private long paymentTime;
        private long deliveryTime;
        private long receiveTime;
        private long createTimeLong;
        private long receiveTimeLong;
        /**
         * Holds a single tracking entry, whereas LogisticsDetail keeps a list of them.
         */
        private LogisticsInfo logisticsDetailVO;
        private List<ItemsBean> items;

        public String getOrderId() {
            return orderId;
        }

        /**
         * orderId and items are the only order fields with setters.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getNote() {
            return note;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public int getStatus() {
            return status;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public int getClosedStatus() {
            return closedStatus;
        }

        public float getCouponAmount() {
            return couponAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public long getCreateTimeLong() {
            return createTimeLong;
        }

        public long getReceiveTimeLong() {
            return receiveTimeLong;
        }

        public LogisticsInfo getLogisticsDetailVO() {
            return logisticsDetailVO;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * A line item of an order; NoticeProductBean also uses this type for its item list.
         */
        public static class ItemsBean implements Serializable {

            private String id;
            private String productId;
            private String productPic;
            private String productName;
            /**
             * productPrice is a float while productLinePrice is a string, so comparing them means
             * parsing the string first.
             */
            private float productPrice;
            private String productLinePrice;
            private int productQuantity;
            private String sp1;
            private String sp2;
            private String sp3;
            private String sps;
            private int commentItemStatus;
            private int status;
            /**
             * selected and productQuantity are the only item fields with setters, so they can be
             * changed after the item is filled; selected starts as false.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getProductName() {
                return productName;
            }

            public float getProductPrice() {
                return productPrice;
            }

            public String getProductLinePrice() {
                return productLinePrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            /**
             * No bounds are checked, so a zero or negative quantity is stored as given.
             */
            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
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

            public String getSps() {
                return sps;
            }

            public int getCommentItemStatus() {
                return commentItemStatus;
            }

            public int getStatus() {
                return status;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * One tracking step, a long time and a status string; LogisticsDetail shares this type for
         * its list.
         */
        public static class LogisticsInfo implements Serializable {

            private long time;
            private String status;

            public long getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
