/*
 * Fetches the course category list and hands it to the main view as tabs, running the request on
 * the IO scheduler and delivering the result on the main thread.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.MainContract
import com.sylelio.doukou.mvp.model.CourseType
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainPresenter : MainContract.Presenter() {
    override fun getTabList() {
        RetrofitHelper.getApi().courseList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<CourseType>>(getActivity()) {
                    override fun onSuccess(list: List<CourseType>?) {
                        // A null or empty list produces no view call, so any existing tabs are
                        // left unchanged.
                        if (list != null && list.isNotEmpty()) {
                            getView()?.setTabList(list)
                        }
                    }
                })
    }
}
