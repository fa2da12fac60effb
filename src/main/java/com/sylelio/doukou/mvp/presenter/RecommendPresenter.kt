/*
 * Loads the recommendation list and, for a user with a saved token, the payment info for the
 * recommend screen. Each request runs on the IO scheduler and reaches the view on the main thread.
 * The two calls share no state, so they can be made in any order.
 */
package com.sylelio.doukou.mvp.presenter

import android.text.TextUtils

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.RecommendContract
import com.sylelio.doukou.mvp.model.RecommendListBean
import com.sylelio.doukou.network.RetrofitHelper
import com.sylelio.doukou.util.SharedPreUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecommendPresenter : RecommendContract.Presenter() {
    override fun getList() {
        val api = RetrofitHelper.getApi()
        api.getRecommendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<RecommendListBean>>(activity) {
                    override fun onSuccess(listBeans: List<RecommendListBean>?) {
                        // Null or empty lists are ignored and the view is left unchanged, so it
                        // never receives an empty list.
                        if (listBeans != null && !listBeans.isEmpty()) {
                            view?.setList(listBeans)
                        }
                    }

                })
    }

    override fun getPaymentInfo() {
        // Without a saved token no request is made, and the view is never told anything about
        // payment info.
        if (!TextUtils.isEmpty(SharedPreUtil.getString("token", ""))) {
            val api = RetrofitHelper.getApi()
            api.paymentInfo
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<String>(activity) {
                        override fun onSuccess(info: String) {
                            // TextUtils.isEmpty is true for both null and "", so either answer is
                            // reported as false with no text.
                            if (TextUtils.isEmpty(info)) {
                                view?.showPaymentInfo(false,null)
                            } else {
                                view?.showPaymentInfo(true, info)
                            }
                        }
                    })
        }
    }
}
