/*
 * Describes one order notice. It holds a SmsNoticeProductBean with the order's state, times,
 * receiver and delivery details, plus a countdown value and the order's line items, which reuse
 * OrderListBean.ListBean.ItemsBean. Neither class has setters.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class NoticeProductBean {

    private SmsNoticeProductBean smsNoticeProduct;
    /**
     * countDownTime is held as a raw long; nothing here converts it or counts it down.
     */
    private long countDownTime;
    /**
     * The items reuse the order list's item type, so they also carry its settable selected flag
     * and quantity.
     */
    private List<OrderListBean.ListBean.ItemsBean> itemList;

    public SmsNoticeProductBean getSmsNoticeProduct() {
        return smsNoticeProduct;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public List<OrderListBean.ListBean.ItemsBean> getItemList() {
        return itemList;
    }

    public static class SmsNoticeProductBean {

        /**
         * type is a raw int, and no constants for it are defined here.
         */
        private int type;
        /**
         * The five times are primitive longs, so any one that is never set reads as 0 rather than
         * null.
         */
        private long createTime;
        private long payTime;
        private long deliveryTime;
        private long receiveTime;
        private long handleTime;
        private String orderId;
        private String orderSn;
        /**
         * The receiver address is split into province, city, region and detail strings; nothing
         * here joins them.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverRegion;
        private String receiverDetailAddress;
        private String receiverName;
        private String phone;
        /**
         * deliverySn and deliveryCompany are plain strings, and returnAmount is also a string
         * rather than a number.
         */
        private String deliverySn;
        private String deliveryCompany;
        private String handleNote;
        private String returnAmount;

        public int getType() {
            return type;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public long getHandleTime() {
            return handleTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public String getReceiverRegion() {
            return receiverRegion;
        }

        public String getReceiverDetailAddress() {
            return receiverDetailAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getPhone() {
            return phone;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getHandleNote() {
            return handleNote;
        }

        public String getReturnAmount() {
            return returnAmount;
        }
    }
}
