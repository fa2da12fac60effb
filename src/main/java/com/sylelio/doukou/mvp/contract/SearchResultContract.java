/*
 * Declares the search results view and presenter, which load products and courses separately. Both
 * loaders take page, limit, keyword and sort. loadProductList feeds GoodsList.ListBean items to
 * setProductData, loadCourseList feeds CourseListBean.ListBean items to setCourseData, and either
 * may end in the shared loadError.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.mvp.model.GoodsList;

import java.util.List;

/**
 * @Description: 搜索结果页面Contract
 */
public interface SearchResultContract {

    interface View extends IBaseView {
        void setCourseData(List<CourseListBean.ListBean> courseList);
        void setProductData(List<GoodsList.ListBean> productList);
        void loadError();
    }

    abstract class Presenter extends BasePresenter<SearchResultContract.View> {
        public abstract void loadProductList(int page, int limit, String keyword, int sort);
        public abstract void loadCourseList(int page, int limit, String keyword, int sort);
    }
}
