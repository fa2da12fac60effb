/*
 * Declares the profile view and presenter: getData fills setData with a UserInfoBean, while
 * getServicePhone has no view callback of its own in this contract.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.UserInfoBean;

public interface MineContract {

    interface View extends IBaseView {
        void setData(UserInfoBean user);
    }

    abstract class Presenter extends BasePresenter<MineContract.View> {
        public abstract void getData();
        public abstract void getServicePhone();
    }
}
