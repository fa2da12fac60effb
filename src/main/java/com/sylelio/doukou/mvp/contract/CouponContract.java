/*
 * Declares the coupon screen's view and presenter: getData(status) loads coupons for one status
 * and returns them to setData as a list, or calls isEmpty when there are none.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.CouponListBean;

import java.util.List;

/**
 * @Description: 我的优惠券页面Contract
 */
public interface CouponContract {

    interface View extends IBaseView {
        void setData(List<CouponListBean> couponListBeans);
        void isEmpty();
    }

    abstract class Presenter extends BasePresenter<CouponContract.View> {
        public abstract void getData(int status);
    }
}
