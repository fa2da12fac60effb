/*
 * Builds a mostly write-only body: callers set the course id, name and sample picture plus a list
 * of class entries, and only that list and each entry's afterClassName can be read back.
 * SampleClassVOListBean carries one class's id, name, a single picture and a picture list, each
 * set separately.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class CreateReelsJson {

    private String courseId;
    private String courseName;
    private String samplePicture;
    private List<SampleClassVOListBean> sampleClassVOList;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setSamplePicture(String samplePicture) {
        this.samplePicture = samplePicture;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object; before
     * setSampleClassVOList is called it returns null.
     */
    public List<SampleClassVOListBean> getSampleClassVOList() {
        return sampleClassVOList;
    }

    public void setSampleClassVOList(List<SampleClassVOListBean> sampleClassVOList) {
        this.sampleClassVOList = sampleClassVOList;
    }

    public static class SampleClassVOListBean {

        private String afterClassId;
        private String afterClassName;
        private String picture;
        private List<String> pictureList;

        public void setAfterClassId(String afterClassId) {
            this.afterClassId = afterClassId;
        }

        public String getAfterClassName() {
            return afterClassName;
        }

        public void setAfterClassName(String afterClassName) {
            this.afterClassName = afterClassName;
        }

        /**
         * picture and pictureList are independent fields, and setting one leaves the other
         * unchanged.
         */
        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPictureList(List<String> pictureList) {
            this.pictureList = pictureList;
        }
    }
}
