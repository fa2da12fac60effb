/*
 * Loads the user's coupons for one use status and hands them to the view: the request runs on an
 * IO thread, the result is delivered on the main thread, and the view gets either the list or an
 * empty-state call.
 */
package com.sylelio.doukou.mvp.presenter;

import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.contract.CouponContract;
import com.sylelio.doukou.mvp.model.CouponListBean;
import com.sylelio.doukou.network.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponPresenter extends CouponContract.Presenter{

    @Override
    public void getData(int type) {
        RetrofitHelper.getApi().couponList(1,200, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<CouponListBean> data) {

                        // A null list and a zero-length list both go to isEmpty, so setData never
                        // receives an empty list.
                        if (data != null && data.size()> 0){
                            getView().setData(data);
                        }else{
                            getView().isEmpty();
                        }
                    }
                });
    }
}
