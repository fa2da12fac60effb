/*
 * Declares the search screen's view and presenter: getData(query) passes the results and the same
 * query string back to setData, or calls isEmpty. showHistory lets the view show past searches.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.CourseListBean;

/**
 * @Description: 搜索页面Contract
 */
public interface SearchContract {

    interface View extends IBaseView {
        void setData(CourseListBean courseListBean, String query);
        void showHistory();
        void isEmpty();
    }

    abstract class Presenter extends BasePresenter<SearchContract.View> {
        public abstract void getData(String query);
    }
}
