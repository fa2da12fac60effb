/*
 * Holds one page of a paged list of courses. The paging numbers sit on the outer object, and each
 * course is a ListBean in list. Every accessor reads or writes its field directly, so nothing here
 * checks that pageNum stays within totalPage or that list holds at most pageSize items; callers
 * that page must compare these values themselves. Fields that are never set keep Java defaults (0,
 * false or null), so list may be null rather than empty.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class CollectListBean {


    /**
     * pageNum, pageSize, totalPage and total are plain ints, and no relation between them is
     * derived or enforced. For example, total 45 with pageSize 10 fits totalPage 5, but totalPage
     * is stored as received, not computed.
     */
    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    /**
     * Null until setList is called. The getter returns the same list object, so changes made
     * through it show up in this bean.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One course row within the page. Money fields are doubles here. Time appears twice:
     * courseDisTimeSt and courseDisTimeEn as Strings, and courseDisTimeStart, courseDisTimeEnd and
     * nowTime as longs, with no code converting between the two forms.
     */
    public static class ListBean {

        private int id;
        private int courseId;
        private String courseSn;
        private String courseName;
        private String courseDescribe;
        private String courseCover;
        /**
         * coursePrice, courseDisPrice and disCommission are binary doubles, so a value such as 0.1
         * is stored approximately. Formatting or summing them can show tiny rounding errors.
         */
        private double coursePrice;
        private double courseDisPrice;
        private double disCommission;
        /**
         * allowStaging is an int rather than a boolean, so it can hold any int value; nothing here
         * limits it to two states.
         */
        private int allowStaging;
        private String courseType;
        private String courseStyle;
        private String courseDifficulty;
        private double courseTime;
        private String refundInstructions;
        private String copyrightProtection;
        private String courseTitle;
        private int courseState;
        private int courseSaleCount;
        private String details;
        private int courseInSize;
        /**
         * buy (a boolean) and isBuy (an int) are separate fields with separate accessors. Setting
         * one never changes the other, so code that reads both must keep them in step itself.
         */
        private boolean buy;
        private int isBuy;
        private boolean collection;
        private boolean commssion;
        private String courseDisTimeSt;
        private String courseDisTimeEn;
        /**
         * courseDisTimeStart, courseDisTimeEnd and nowTime are longs, so a check such as start <=
         * nowTime <= end needs no parsing. The String time fields above would have to be parsed
         * before any such comparison.
         */
        private long courseDisTimeStart;
        private long courseDisTimeEnd;
        private long nowTime;
        /**
         * The accessors isSelected and setSelected follow boolean property naming, so the property
         * is named selected while the field is isSelected. A tool that maps by field and one that
         * maps by property would therefore use different keys. The field starts false.
         */
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseSn() {
            return courseSn;
        }

        public void setCourseSn(String courseSn) {
            this.courseSn = courseSn;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public void setCourseDescribe(String courseDescribe) {
            this.courseDescribe = courseDescribe;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public double getCourseDisPrice() {
            return courseDisPrice;
        }

        public void setCourseDisPrice(double courseDisPrice) {
            this.courseDisPrice = courseDisPrice;
        }

        public double getDisCommission() {
            return disCommission;
        }

        public void setDisCommission(double disCommission) {
            this.disCommission = disCommission;
        }

        public int getAllowStaging() {
            return allowStaging;
        }

        public void setAllowStaging(int allowStaging) {
            this.allowStaging = allowStaging;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseStyle() {
            return courseStyle;
        }

        public void setCourseStyle(String courseStyle) {
            this.courseStyle = courseStyle;
        }

        public String getCourseDifficulty() {
            return courseDifficulty;
        }

        public void setCourseDifficulty(String courseDifficulty) {
            this.courseDifficulty = courseDifficulty;
        }

        public double getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(double courseTime) {
            this.courseTime = courseTime;
        }

        public String getRefundInstructions() {
            return refundInstructions;
        }

        public void setRefundInstructions(String refundInstructions) {
            this.refundInstructions = refundInstructions;
        }

        public String getCopyrightProtection() {
            return copyrightProtection;
        }

        public void setCopyrightProtection(String copyrightProtection) {
            this.copyrightProtection = copyrightProtection;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public int getCourseState() {
            return courseState;
        }

        public void setCourseState(int courseState) {
            this.courseState = courseState;
        }

        public int getCourseSaleCount() {
            return courseSaleCount;
        }

        public void setCourseSaleCount(int courseSaleCount) {
            this.courseSaleCount = courseSaleCount;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getCourseInSize() {
            return courseInSize;
        }

        public void setCourseInSize(int courseInSize) {
            this.courseInSize = courseInSize;
        }

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }

        /**
         * Returns the int as stored, which can be any value, not only 0 or 1. Nothing here maps it
         * to or from buy.
         */
        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public boolean isCommssion() {
            return commssion;
        }

        public void setCommssion(boolean commssion) {
            this.commssion = commssion;
        }

        public String getCourseDisTimeSt() {
            return courseDisTimeSt;
        }

        public void setCourseDisTimeSt(String courseDisTimeSt) {
            this.courseDisTimeSt = courseDisTimeSt;
        }

        public String getCourseDisTimeEn() {
            return courseDisTimeEn;
        }

        public void setCourseDisTimeEn(String courseDisTimeEn) {
            this.courseDisTimeEn = courseDisTimeEn;
        }

        public long getCourseDisTimeStart() {
            return courseDisTimeStart;
        }

        public void setCourseDisTimeStart(long courseDisTimeStart) {
            this.courseDisTimeStart = courseDisTimeStart;
        }

        public long getCourseDisTimeEnd() {
            return courseDisTimeEnd;
        }

        public void setCourseDisTimeEnd(long courseDisTimeEnd) {
            this.courseDisTimeEnd = courseDisTimeEnd;
        }

        public long getNowTime() {
            return nowTime;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }


        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
