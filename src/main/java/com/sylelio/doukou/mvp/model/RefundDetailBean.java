/*
 * Describes one refund request: identifiers, a status int, a reason, an amount and a description,
 * lists of evidence pictures, wait times, handling data, a company address and delivery tracking.
 * All nested classes are read-only. DeliveryDetailBean wraps a list of LogisticsDetailVO entries,
 * each a time and status pair with the same shape as OrderListBean.ListBean.LogisticsInfo but a
 * separate type.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class RefundDetailBean {

    private String id;
    private String returnSn;
    private int status;
    private String reason;
    private String amount;
    private String description;
    /**
     * pics and handleProofPics are lists of strings that may be null or empty, since nothing here
     * fills them.
     */
    private List<String> pics;
    private List<String> handleProofPics;
    /**
     * The two wait times are boxed Long and can be null, unlike handleTime and createTime, which
     * are primitive and read 0 when never set. Check them for null before unboxing.
     */
    private Long waitTimeLong;
    private Long waitBuyTimeLong;
    private long handleTime;
    private long createTime;
    private String handleNote;
    private String deliverySn;
    private CompanyAdressBean companyAdress;
    private DeliveryDetailBean deliveryDetail;

    public String getId() {
        return id;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<String> getHandleProofPics() {
        return handleProofPics;
    }

    public Long getWaitTimeLong() {
        return waitTimeLong;
    }

    public Long getWaitBuyTimeLong() {
        return waitBuyTimeLong;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHandleNote() {
        return handleNote;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public CompanyAdressBean getCompanyAdress() {
        return companyAdress;
    }

    public DeliveryDetailBean getDeliveryDetail() {
        return deliveryDetail;
    }

    public static class CompanyAdressBean {

        private String name;
        private String phone;
        private String area;
        private String detailAddress;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }

    public static class DeliveryDetailBean {

        private List<LogisticsDetailVO> logisticsVOList;

        public List<LogisticsDetailVO> getLogisticsVOList() {
            return logisticsVOList;
        }
    }

    /**
     * This is a separate type from LogisticsInfo, so a list of one can't hold the other without
     * converting.
     */
    public static class LogisticsDetailVO {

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
