/*
 * Read-only message detail that combines a commission part (amount string and time) with a course
 * part (title, campus, address and id), plus createTime and a type int.
 */
package com.sylelio.doukou.mvp.model;

public class MsgDetailsBean {

    /**
     * createTime and commissionTime are both longs; the amount and the ids stay strings.
     */
    private long createTime;
    /**
     * type is a raw int, and no constants for it are defined here.
     */
    private int type;
    private String commissionAmount;
    private long commissionTime;
    private String courseTitle;
    private String campusName;
    private String courseAdress;
    private String courseId;

    public long getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public long getCommissionTime() {
        return commissionTime;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getCourseAdress() {
        return courseAdress;
    }

    public String getCourseId() {
        return courseId;
    }
}
