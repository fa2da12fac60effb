/*
 * Loads paged search results for courses and for products and hands them to the result view. Each
 * method calls its API on an IO thread and observes on the main thread. A non-empty list goes to
 * setCourseData or setProductData. A null bean, a null list, an empty list or a failed request all
 * end in loadError.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.SearchResultContract
import com.sylelio.doukou.mvp.model.CourseListBean
import com.sylelio.doukou.mvp.model.GoodsList
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchResultPresenter : SearchResultContract.Presenter() {
    override fun loadCourseList(pageNum: Int, pageSize: Int, keyword: String?, sort: Int) {
        RetrofitHelper.getApi().loadSearchCourseList(pageSize, pageNum, keyword, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CourseListBean>(activity) {
                    override fun onSuccess(bean: CourseListBean?) {
                        // A page with zero items is treated like a failure. The view cannot tell
                        // an empty result from a failed request, because both reach loadError.
                        if (bean?.list != null && bean.list!!.isNotEmpty()) {
                            view?.setCourseData(bean.list)
                        } else
                            view?.loadError()
                    }

                    override fun onFailure(code: Int, message: String) {
                        // The base observer's handling runs first, and then the view is told to
                        // show its error state. loadProductList below follows the same order.
                        super.onFailure(code, message)
                        view?.loadError()
                    }
                })
    }

    override fun loadProductList(pageNum: Int, pageSize: Int, keyword: String?, sort: Int) {
        RetrofitHelper.getApi().loadSearchProductList(pageSize, pageNum, keyword, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<GoodsList>(activity) {
                    override fun onSuccess(bean: GoodsList?) {
                        if (bean?.list != null && bean.list!!.isNotEmpty()) {
                            view?.setProductData(bean.list)
                        } else
                            view?.loadError()
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                        view?.loadError()
                    }
                })
    }
}
