package com.sylelio.doukou.mvp.model;

import java.util.List;

public class TeacherListEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean extends CourseDetail.TeacherCampusListBean {
    }
}
