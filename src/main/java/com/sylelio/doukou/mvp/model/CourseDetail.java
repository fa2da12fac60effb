/*
 * Holds the full detail of one course as a Serializable object. It combines scalar course fields,
 * audit fields (add, update and delete times and ids, plus isDel), and lists of options, coupons,
 * comments and installment plans. The nested ParamListBean and ItemsBean describe an installment
 * plan and its per-period rows, and TeacherCampusListBean is a separate entry with an id and
 * display strings. Every accessor reads or writes one field directly, so lists are stored and
 * returned by reference and unset fields keep Java defaults. Several fields use different types
 * from CollectListBean.ListBean: id and the prices are Strings here, and courseTime and
 * disCommission are ints.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the three lists typed with
 * GoodsDetail.ServiceListBean, CouponListBean and EvaluateListBean.ListBean. If any element in
 * them is not Serializable, writeObject throws NotSerializableException.
 */
public class CourseDetail implements Serializable {


    private int addId;
    /**
     * addTime, updateTime and deleteTime are Strings, unlike the long timestamps in
     * CollectListBean.ListBean. Ordering by them compares text unless they are parsed first.
     */
    private String addTime;
    private int allowStaging;
    /**
     * buy, collection, commssion, haveCampus and haveTeacher are booleans that default to false
     * when never set. A missing value therefore reads the same as an explicit false.
     */
    private boolean buy;
    private boolean collection;
    /**
     * commentCount is an int kept apart from commentVoList, so its value need not equal the list's
     * size.
     */
    private int commentCount;
    private boolean commssion;
    private String copyrightProtection;
    private String courseCover;
    private String courseDescribe;
    private String courseDifficulty;
    /**
     * courseDisPrice and coursePrice are Strings, so any arithmetic needs a parse first.
     * Double.parseDouble, for example, throws NumberFormatException on a non-numeric string and
     * NullPointerException on null.
     */
    private String courseDisPrice;
    private String courseDisTimeEn;
    private String courseDisTimeSt;
    private int courseInSize;
    private String courseName;
    private String coursePrice;
    private int courseSaleCount;
    private String courseSn;
    private int courseState;
    private String courseStyle;
    /**
     * courseTime is an int here, so a fractional value such as 1.5 cannot be held. The list model
     * stores it as a double.
     */
    private int courseTime;
    private String courseTitle;
    private String courseType;
    private int deleteId;
    private String deleteTime;
    private String details;
    /**
     * disCommission is an int here, unlike the double in the list model and unlike
     * expectedCommissionIncome, which is a String.
     */
    private int disCommission;
    /**
     * expectedCommissionIncome is text. A caller that only displays it needs no conversion, but
     * one that sums it must parse it.
     */
    private String expectedCommissionIncome;
    private String goodFeel;
    private boolean haveCampus;
    private boolean haveTeacher;
    /**
     * id is a String here, while addId, updateId, deleteId and the list model's id are ints, so
     * comparing ids across models needs a conversion.
     */
    private String id;
    /**
     * isDel is an int flag kept next to deleteTime and deleteId. Nothing here derives any of these
     * from the others.
     */
    private int isDel;
    /**
     * A single String, not a list; any splitting into separate names is left to whoever reads it.
     */
    private String serviceCommitmentNames;
    private String updateTime;
    private int updateId;
    /**
     * These element types are defined in other model classes. The lists are null until set and
     * share the caller's list object.
     */
    private List<GoodsDetail.ServiceListBean> optionVOList;
    private List<CouponListBean> smsCouponList;
    private List<EvaluateListBean.ListBean> commentVoList;

    /**
     * Installment plans for the course. Each ParamListBean holds plan-level values and its
     * ItemsBean rows.
     */
    private List<ParamListBean> paramList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseDisPrice() {
        return courseDisPrice;
    }

    public void setCourseDisPrice(String courseDisPrice) {
        this.courseDisPrice = courseDisPrice;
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

    public int getDisCommission() {
        return disCommission;
    }

    public void setDisCommission(int disCommission) {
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

    public int getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(int courseTime) {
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getAddId() {
        return addId;
    }

    public void setAddId(int addId) {
        this.addId = addId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public int getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(int deleteId) {
        this.deleteId = deleteId;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getCourseInSize() {
        return courseInSize;
    }

    public void setCourseInSize(int courseInSize) {
        this.courseInSize = courseInSize;
    }

    public String getExpectedCommissionIncome() {
        return expectedCommissionIncome;
    }

    public void setExpectedCommissionIncome(String expectedCommissionIncome) {
        this.expectedCommissionIncome = expectedCommissionIncome;
    }

    public boolean isCommssion() {
        return commssion;
    }

    public void setCommssion(boolean commssion) {
        this.commssion = commssion;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's plans.
     */
    public List<ParamListBean> getParamList() {
        return paramList;
    }

    public void setParamList(List<ParamListBean> paramList) {
        this.paramList = paramList;
    }

    public String getServiceCommitmentNames() {
        return serviceCommitmentNames;
    }

    public void setServiceCommitmentNames(String serviceCommitmentNames) {
        this.serviceCommitmentNames = serviceCommitmentNames;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public List<GoodsDetail.ServiceListBean> getOptionVOList() {
        return optionVOList;
    }

    public void setOptionVOList(List<GoodsDetail.ServiceListBean> optionVOList) {
        this.optionVOList = optionVOList;
    }

    public List<CouponListBean> getSmsCouponList() {
        return smsCouponList;
    }

    public void setSmsCouponList(List<CouponListBean> smsCouponList) {
        this.smsCouponList = smsCouponList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getGoodFeel() {
        return goodFeel;
    }

    public void setGoodFeel(String goodFeel) {
        this.goodFeel = goodFeel;
    }

    public List<EvaluateListBean.ListBean> getCommentVoList() {
        return commentVoList;
    }

    public void setCommentVoList(List<EvaluateListBean.ListBean> commentVoList) {
        this.commentVoList = commentVoList;
    }

    public boolean isHaveCampus() {
        return haveCampus;
    }

    public void setHaveCampus(boolean haveCampus) {
        this.haveCampus = haveCampus;
    }

    public boolean isHaveTeacher() {
        return haveTeacher;
    }

    public void setHaveTeacher(boolean haveTeacher) {
        this.haveTeacher = haveTeacher;
    }

    /**
     * Declared after the accessors that use it. Java fields are visible throughout the class
     * regardless of position, so moving this line changes nothing.
     */
    private String refundInstructions;

    /**
     * One installment plan. allPeriod and allAmout are Strings for the plan as a whole, and items
     * lists the individual period rows.
     */
    public static class ParamListBean implements Serializable{
        private String allPeriod;
        private String allAmout;
        private List<ItemsBean> items;

        public String getAllPeriod() {
            return allPeriod;
        }

        public void setAllPeriod(String allPeriod) {
            this.allPeriod = allPeriod;
        }

        public String getAllAmout() {
            return allAmout;
        }

        public void setAllAmout(String allAmout) {
            this.allAmout = allAmout;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One period row of a plan. allPeriod is an int here, while the enclosing ParamListBean
         * stores allPeriod as a String, so comparing the two needs a conversion, e.g.
         * Integer.parseInt("12") == 12.
         */
        public static class ItemsBean implements Serializable{

            private int allPeriod;
            /**
             * courseId and id are ints, unlike CourseDetail.id, which is a String.
             */
            private int courseId;
            private int id;
            /**
             * All amount-like values in the row (installmentAmout, installmentPayAmout,
             * installmentPrice, installmentRatio and nowAmout) are Strings, and none of them is
             * checked or parsed here.
             */
            private String installmentAmout;
            private String installmentPayAmout;
            private String installmentPrice;
            private String installmentRatio;
            private String nowAmout;
            /**
             * paymentDayDate is kept as text, while paymentLatDays is an int count; no code here
             * relates the two.
             */
            private String paymentDayDate;
            private int paymentLatDays;
            /**
             * period and allPeriod are independent ints. Nothing here enforces period <= allPeriod
             * or that either one is positive.
             */
            private int period;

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

            public String getInstallmentRatio() {
                return installmentRatio;
            }

            public void setInstallmentRatio(String installmentRatio) {
                this.installmentRatio = installmentRatio;
            }

            public String getInstallmentPrice() {
                return installmentPrice;
            }

            public void setInstallmentPrice(String installmentPrice) {
                this.installmentPrice = installmentPrice;
            }

            public String getInstallmentAmout() {
                return installmentAmout;
            }

            public void setInstallmentAmout(String installmentAmout) {
                this.installmentAmout = installmentAmout;
            }

            public String getInstallmentPayAmout() {
                return installmentPayAmout;
            }

            public void setInstallmentPayAmout(String installmentPayAmout) {
                this.installmentPayAmout = installmentPayAmout;
            }

            public int getPaymentLatDays() {
                return paymentLatDays;
            }

            public void setPaymentLatDays(int paymentLatDays) {
                this.paymentLatDays = paymentLatDays;
            }

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public int getAllPeriod() {
                return allPeriod;
            }

            public void setAllPeriod(int allPeriod) {
                this.allPeriod = allPeriod;
            }

            public String getNowAmout() {
                return nowAmout;
            }

            public void setNowAmout(String nowAmout) {
                this.nowAmout = nowAmout;
            }

            public String getPaymentDayDate() {
                return paymentDayDate;
            }

            public void setPaymentDayDate(String paymentDayDate) {
                this.paymentDayDate = paymentDayDate;
            }
        }
    }
    /**
     * A Serializable entry with an int id and String display fields: icon, personName, teachTime,
     * motto, campusName, distance and allAddress.
     */
    public static class TeacherCampusListBean implements Serializable {

        private int id;
        private String icon;
        private String personName;
        private String teachTime;
        private String motto;
        private String campusName;
        /**
         * distance is a String, so it carries whatever units or formatting it was given. It cannot
         * be sorted numerically without parsing.
         */
        private String distance;
        private String allAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getTeachTime() {
            return teachTime;
        }

        public void setTeachTime(String teachTime) {
            this.teachTime = teachTime;
        }

        public String getMotto() {
            return motto;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAllAddress() {
            return allAddress;
        }

        public void setAllAddress(String allAddress) {
            this.allAddress = allAddress;
        }
    }


}
