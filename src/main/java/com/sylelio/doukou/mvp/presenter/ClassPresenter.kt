/*
 * Fetches one page of orders on an IO thread and delivers it to the view on the main thread. A
 * list with items goes to setData; a null result, an empty list or a failed request all call
 * isEmpty.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.ClassContract
import com.sylelio.doukou.mvp.model.ClassListBean
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClassPresenter : ClassContract.Presenter() {

    override fun getData(pageNum: Int, pageSize: Int) {
        // getOrderList takes page size before page number, the reverse of this method's
        // parameters, and the third argument is fixed at 1.
        RetrofitHelper.getApi().getOrderList(pageSize, pageNum, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ClassListBean?>(activity) {
                    override fun onSuccess(bean: ClassListBean?) {
                        // A non-null bean whose list has zero items is treated the same as a null
                        // bean.
                        if (bean != null && bean.list.size > 0) {
                            view?.setData(bean)
                        } else {
                            view?.isEmpty()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        // super.onFailure runs first so the base observer's own failure handling
                        // is kept before the view shows the empty state.
                        super.onFailure(code, message)
                        view?.isEmpty()
                    }
                })
    }
}
