/*
 * Describes one recommendation block: a type int, a title and a list of items. Each item carries
 * course fields (id, cover, name, sale count, and price, describe and DisPrice strings) and link
 * fields (url, urlType, externalLink, group name and id), so one item class serves blocks of any
 * type.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class RecommendListBean {

    private int type;
    private String title;
    private List<ItemsBean> items;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * courseId is an int here, while other model classes such as GoodsList keep their ids as
         * strings.
         */
        private int courseId;
        private String courseCover;
        private String courseName;
        private int courseSaleCount;
        /**
         * coursePrice and courseDisPrice are strings, so comparing prices requires parsing first.
         */
        private String coursePrice;
        private String courseDescribe;
        private String courseDisPrice;
        private String url;
        private int urlType;
        private String externalLink;
        private String groupName;
        /**
         * groupId is a long here, whereas MallHomeContent keeps its groupId as a string.
         */
        private long groupId;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseSaleCount() {
            return courseSaleCount;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public String getCourseDisPrice() {
            return courseDisPrice;
        }

        public String getUrl() {
            return url;
        }

        public int getUrlType() {
            return urlType;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public String getGroupName() {
            return groupName;
        }

        public long getGroupId() {
            return groupId;
        }
    }
}
