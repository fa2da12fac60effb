/*
 * Describes one withdrawal record: a long createTime, a float recordMoney and an int status, with
 * no validation. A float holds about seven significant digits, so an amount such as 123456.78 may
 * lose its last cent.
 */
package com.sylelio.doukou.mvp.model;

public class WithdrawRecordBean {
    private long createTime;
    private float recordMoney;
    private int status;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getRecordMoney() {
        return recordMoney;
    }

    public void setRecordMoney(float recordMoney) {
        this.recordMoney = recordMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
