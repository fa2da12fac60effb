/*
 * Loads the mall home content and passes it to the view as its tab data, with the request on the
 * IO scheduler and the result on the main thread.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.MallContract
import com.sylelio.doukou.mvp.model.MallHomeContent
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MallPresenter : MallContract.Presenter() {
    override fun getTabList() {
        RetrofitHelper.getApi().mallHome().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<MallHomeContent>(getActivity()) {
                    override fun onSuccess(home: MallHomeContent?) {
                        // A null body is ignored and the view is not notified.
                        home?.let { getView()?.setTabList(home) }
                    }
                })
    }

}
