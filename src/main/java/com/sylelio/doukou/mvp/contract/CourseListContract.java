/*
 * Declares the all-courses screen's view and presenter: getAll pages through every course, while
 * getDetail pages within a cid and status. Both answer with a CourseListBean for setData or with
 * loadError.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.CourseListBean;

/**
 * @Description: 全部课程页面Contract
 */
public interface CourseListContract {

    interface View extends IBaseView {
        void setData(CourseListBean courseListBean);
        void loadError();
    }

    abstract class Presenter extends BasePresenter<CourseListContract.View> {
        public abstract void getAll(int page, int limit);
        public abstract void getDetail(int page, int limit, String cid, String status);
    }
}
