/*
 * Loads one page of the user's purchased courses for a course type and passes it to the view. The
 * request runs on the IO scheduler and the result arrives on the main thread, where the view is
 * updated.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.MybugFragmentContract
import com.sylelio.doukou.mvp.model.ClassListBean
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MybuyFragmentPresenter :MybugFragmentContract.Presenter(){
    override fun getDetail(pageNum: Int, pageSize: Int,courseType: Int) {
        val api = RetrofitHelper.getApi()
        api.getOrderList(pageSize,pageNum,courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<ClassListBean>(activity){
                override fun onSuccess(bean: ClassListBean?) {
                    // A null bean and a bean with an empty list both count as errors, so the view
                    // shows its error state instead of an empty page.
                    if (bean != null && bean.list.size>0)
                    view?.setData(bean)
                    else
                        view?.loadError()
                }

                override fun onFailure(code: Int, message: String) {
                    super.onFailure(code, message)
                    view?.loadError()
                }


            })
    }
}
