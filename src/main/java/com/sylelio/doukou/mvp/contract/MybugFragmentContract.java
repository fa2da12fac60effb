/*
 * Declares a paged course list view and presenter: getDetail takes page, limit and stype, and
 * answers with setData carrying a ClassListBean or with loadError.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.ClassListBean;

public interface MybugFragmentContract {

    interface View extends IBaseView {
        void setData(ClassListBean myBugCourseBean);
        void loadError();
    }

    abstract class Presenter extends BasePresenter<MybugFragmentContract.View> {
        public abstract void getDetail(int page, int limit, int stype);
    }
}
