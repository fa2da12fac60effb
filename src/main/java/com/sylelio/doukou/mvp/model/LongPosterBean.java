/*
 * Mutable holder for poster content: a course name, a detail name, a QR code URL string and a list
 * of photo strings, each with a getter and setter.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class LongPosterBean {

    private String courseName;
    private String detailName;
    private String qrCodeUrl;
    private List<String> photoList;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getPhotoList.
     */
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }
}
