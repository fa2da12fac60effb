/*
 * Handles the result of a teacher-campus list request for CourseDetailActivity. On success it
 * opens ChooseTeacherActivity with the list, sending type 2 and starting position 0.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.CourseDetail;

import java.io.Serializable;
import java.util.List;

class CourseDetailTeacherObserver extends BaseObserver<List<CourseDetail.TeacherCampusListBean>> {

    final CourseDetailActivity courseDetailActivity;

    CourseDetailTeacherObserver(CourseDetailActivity courseDetailActivity, FragmentActivity context) {
        super(context);
        this.courseDetailActivity = courseDetailActivity;
    }

    @Override
    public void onSuccess(List<CourseDetail.TeacherCampusListBean> list) {
        // The list is cast to Serializable to pass it as an extra, so the concrete list returned
        // must be serializable.
        courseDetailActivity.startActivity(new Intent(courseDetailActivity.mContext, ChooseTeacherActivity.class).putExtra("type", ChooseTeacherActivity.TYPE_PREVIEW).putExtra("position", 0).putExtra("list", (Serializable) list));
    }

}
