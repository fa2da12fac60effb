/*
 * Holds one course together with its classes, where each class carries a list of picture strings
 * and a separate list of selectable pictures. The only mutable state is ClassListBean's
 * pictureSelectList and PictureListBean's select flag, so callers can attach picture entries that
 * track selection. The outer class is not Serializable while both nested types are, so only a
 * class or a picture entry can be serialized on its own.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class AfterClassBean {

    private String courseId;
    private String courseName;
    private String samplePicture;
    private boolean comment;
    private String picture;
    private String type;
    private String campusName;
    private String itemId;
    private List<ClassListBean> classList;
    /**
     * Second list of the same ClassListBean type as classList; the two are kept independent.
     */
    private List<ClassListBean> loadClassList;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSamplePicture() {
        return samplePicture;
    }

    public boolean isComment() {
        return comment;
    }

    public String getPicture() {
        return picture;
    }

    public String getType() {
        return type;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getItemId() {
        return itemId;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public List<ClassListBean> getLoadClassList() {
        return loadClassList;
    }

    /**
     * Differs from the top-level ClassListBean in the same package; write
     * AfterClassBean.ClassListBean when both are in scope.
     */
    public static class ClassListBean implements Serializable {

        private String id;
        private String afterClassId;
        private String name;
        private String className;
        private long uploadTime;
        /**
         * pictureList holds plain strings and pictureSelectList wraps pictures with a selection
         * flag; they are separate fields, and nothing keeps them in step.
         */
        private List<String> pictureList;
        private List<PictureListBean> pictureSelectList;

        public String getId() {
            return id;
        }

        public String getAfterClassId() {
            return afterClassId;
        }

        public String getName() {
            return name;
        }

        public String getClassName() {
            return className;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public List<PictureListBean> getPictureSelectList() {
            return pictureSelectList;
        }

        public void setPictureSelectList(List<PictureListBean> pictureSelectList) {
            this.pictureSelectList = pictureSelectList;
        }
    }

    /**
     * Pairs one picture string with a selection flag, and both can be changed through setters.
     */
    public static class PictureListBean implements Serializable {

        private String pic;
        private boolean select;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
