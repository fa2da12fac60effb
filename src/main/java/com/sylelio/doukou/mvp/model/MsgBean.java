/*
 * Read-only message summary: icon and content strings, flag and smsType ints, and updateTime as a
 * long.
 */
package com.sylelio.doukou.mvp.model;

public class MsgBean {

    private String icon;
    private int flag;
    private int smsType;
    private String content;
    /**
     * updateTime is a raw long number, not a formatted string.
     */
    private long updateTime;

    public String getIcon() {
        return icon;
    }

    public int getFlag() {
        return flag;
    }

    public int getSmsType() {
        return smsType;
    }

    public String getContent() {
        return content;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
