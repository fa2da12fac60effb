/*
 * Loads pages of collected items and deletes selected ones, with each request run on an IO thread
 * and its result handled on the main thread. A page with items goes to setData, while a null page,
 * an empty page or a failed load calls isEmpty. A successful delete calls deleteSucceed; a failed
 * delete reaches only the base observer, and the view gets no callback.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.CollectContract
import com.sylelio.doukou.mvp.model.CollectListBean
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollectPresenter : CollectContract.Presenter() {

    override fun getData(pageNum: Int, pageSize: Int) {
        // Unlike ClassPresenter, this call passes page number before page size; the trailing 1 is
        // fixed.
        RetrofitHelper.getApi().CollectClassList(pageNum, pageSize, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CollectListBean?>(activity) {
                    override fun onSuccess(bean: CollectListBean?) {
                        if (bean != null && bean.list.size > 0) {
                            view?.setData(bean)
                        } else {
                            view?.isEmpty()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                        view?.isEmpty()
                    }
                })
    }

    override fun deleteCollect(list: MutableList<String>) {
        // The list's toString output has its brackets stripped to give a comma-separated string,
        // so ["a", "b"] becomes "a, b", with the space after each comma kept.
        RetrofitHelper.getApi().deleteCollect(list.toString().replace("[", "").replace("]",""), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(activity) {
                    override fun onSuccess(o: Any) {
                        view?.deleteSucceed()

                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)

                    }
                })
    }
}
