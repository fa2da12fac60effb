/*
 * Declares the mall home view and presenter: getTabList hands the whole MallHomeContent to
 * setTabList, with no empty or error callback.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.MallHomeContent;

public interface MallContract {

    interface View extends IBaseView {
        void setTabList(MallHomeContent mallHomeContent);
    }

    abstract class Presenter extends BasePresenter<MallContract.View> {
        public abstract void getTabList();
    }
}
