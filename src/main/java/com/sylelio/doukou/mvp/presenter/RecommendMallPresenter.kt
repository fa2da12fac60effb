/*
 * Fetches the mall home content on the IO scheduler and hands it to the view on the main thread.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.RecommendMallContract
import com.sylelio.doukou.mvp.model.MallHomeContent
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecommendMallPresenter : RecommendMallContract.Presenter() {
    override fun getData() {
        RetrofitHelper.getApi().mallHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<MallHomeContent>(activity){
                override fun onSuccess(home: MallHomeContent?) {
                    // A null result is dropped silently: the view gets no call and keeps whatever
                    // it showed before.
                    if (home != null)
                    view?.setData(home)
                }

            })
    }
}
