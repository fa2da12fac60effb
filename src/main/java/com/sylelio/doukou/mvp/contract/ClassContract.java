/*
 * Declares the course list screen's view and presenter: getData takes a category id and a state,
 * and the view receives either setData with the list or isEmpty.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.ClassListBean;

/**
 * @Description: 我的课程列表页面Contract
 */
public interface ClassContract {

    interface View extends IBaseView {
        void setData(ClassListBean classList);

        void isEmpty();
    }

    abstract class Presenter extends BasePresenter<ClassContract.View> {
        public abstract void getData(int categoryId, int state);
    }
}
