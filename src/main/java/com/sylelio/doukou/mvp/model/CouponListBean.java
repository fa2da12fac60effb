/*
 * Holds a serializable, read-only coupon record with an int id, a String amount and requirement,
 * two long time values and an int useStatus.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;

public class CouponListBean implements Serializable {

    private int id;
    private String amount;
    private String requirement;
    /**
     * beginUseTime and endTime are raw longs, with no conversion or range check.
     */
    private long beginUseTime;
    private long endTime;
    private int useStatus;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getRequirement() {
        return requirement;
    }

    public long getBeginUseTime() {
        return beginUseTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getUseStatus() {
        return useStatus;
    }
}
