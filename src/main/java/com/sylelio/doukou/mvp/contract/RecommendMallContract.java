/*
 * Declares a view and presenter in which getData loads MallHomeContent into setData; the mall home
 * contract uses the same model.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.MallHomeContent;

public interface RecommendMallContract {

    interface View extends IBaseView {
        void setData(MallHomeContent mallHomeContent);
    }

    abstract class Presenter extends BasePresenter<RecommendMallContract.View> {
        public abstract void getData();
    }
}
