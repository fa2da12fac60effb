/*
 * Read-only teacher profile: icon, name, motto and teachTime strings, plus two lists, one of works
 * and one of qualifications, where each entry is a name and an image string. The two nested entry
 * classes are Serializable, but TeacherInfo itself is not.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class TeacherInfo {

    private String icon;
    private String personName;
    private String motto;
    /**
     * teachTime is a string, not a number, so any duration arithmetic requires parsing first.
     */
    private String teachTime;
    private List<TeacherWorkParamListBean> teacherWorkParamList;
    private List<TeacherQualifyParamListBean> teacherQualifyParamList;

    public String getIcon() {
        return icon;
    }

    public String getPersonName() {
        return personName;
    }

    public String getMotto() {
        return motto;
    }

    public String getTeachTime() {
        return teachTime;
    }

    public List<TeacherWorkParamListBean> getTeacherWorkParamList() {
        return teacherWorkParamList;
    }

    public List<TeacherQualifyParamListBean> getTeacherQualifyParamList() {
        return teacherQualifyParamList;
    }

    /**
     * Works and qualifications have the same shape but separate types, so one list can't hold
     * both.
     */
    public static class TeacherWorkParamListBean implements Serializable {

        private String workName;
        private String workImg;

        public String getWorkName() {
            return workName;
        }

        public String getWorkImg() {
            return workImg;
        }
    }

    public static class TeacherQualifyParamListBean implements Serializable {

        private String qualifyName;
        private String qualifyImg;

        public String getQualifyName() {
            return qualifyName;
        }

        public String getQualifyImg() {
            return qualifyImg;
        }
    }
}
