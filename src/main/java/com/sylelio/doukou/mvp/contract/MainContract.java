/*
 * Declares the main screen's view and presenter: getTabList takes no arguments and passes the
 * course categories to setTabList as a list of CourseType.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.CourseType;

import java.util.List;

public interface MainContract {

    interface View extends IBaseView {
        void setTabList(List<CourseType> tabList);
    }

    abstract class Presenter extends BasePresenter<MainContract.View> {
        public abstract void getTabList();
    }
}
