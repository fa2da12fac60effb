/*
 * Loads one page of goods for a category, sorted by the given field and direction. The request
 * runs on an IO thread and the result goes to the view on the main thread. Any non-null page, even
 * an empty one, goes to setData. A null page or a failed request calls loadError.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.GoodsListContract
import com.sylelio.doukou.mvp.model.GoodsList
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsListPresenter : GoodsListContract.Presenter() {
    
    override fun getDetail(
        pageNum: Int,
        pageSize: Int,
        categoryId: String,
        orderField: String,
        orderType: String
    ) {
        // All five arguments are forwarded unchanged, in the same order as this method's
        // parameters.
        RetrofitHelper.getApi().mallCategory(pageNum, pageSize, categoryId, orderField, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<GoodsList?>(activity) {
                    override fun onSuccess(bean: GoodsList?) {
                        if (bean != null) {
                            view?.setData(bean)
                        } else {
                            view?.loadError()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        // super.onFailure runs first so the base observer's handling is kept
                        // before the view is told to show the error.
                        super.onFailure(code, message)
                        view?.loadError()
                    }
                })
    }
}
