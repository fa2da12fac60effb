/*
 * Holds one page of history entries. Each entry combines course fields (cover, name, price) with
 * product fields (pic, name, price), an id, a productId and a seeTime string. Of the paging
 * counters, only totalPage has an accessor.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class HistoryBean {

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

    public static class ListBean {

        private String seeTime;
        private String id;
        private String productId;
        private String courseCover;
        private String courseName;
        private String coursePrice;
        private String pic;
        private String name;
        private String price;

        public String getSeeTime() {
            return seeTime;
        }

        /**
         * seeTime is the only entry field with a setter, so a caller can replace the time string
         * in place; every other field stays as it was filled.
         */
        public void setSeeTime(String seeTime) {
            this.seeTime = seeTime;
        }

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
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

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
