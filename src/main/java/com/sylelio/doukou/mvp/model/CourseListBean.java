/*
 * Holds a serializable page of courses that exposes only totalPage and the entry list; pageNum,
 * pageSize and total have no getters. Each ListBean is a read-only course summary with an id,
 * cover, name, price string, sale count and group name.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements Serializable {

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

    public static class ListBean implements Serializable {

        private int id;
        private String courseCover;
        private String courseName;
        /**
         * coursePrice is a String while courseSaleCount is an int.
         */
        private String coursePrice;
        private int courseSaleCount;
        private String groupName;

        public int getId() {
            return id;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public int getCourseSaleCount() {
            return courseSaleCount;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
