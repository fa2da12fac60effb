/*
 * Loads course lists for the view in two ways: getAll passes an empty string to searchProduct, and
 * getDetail narrows the list by a search type and an option id. Both run the request on an IO
 * thread and deliver the result on the main thread. Any non-null result goes to setData even when
 * it holds no courses. A null result or a failed request calls loadError instead.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.CourseListContract
import com.sylelio.doukou.mvp.model.CourseListBean
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CourseListPresenter : CourseListContract.Presenter() {

    override fun getAll(pageNum: Int, pageSize: Int) {
        // searchProduct receives an empty string as its first argument, followed by page number
        // and then page size.
        RetrofitHelper.getApi().searchProduct("",pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CourseListBean?>(activity) {
                    override fun onSuccess(bean: CourseListBean?) {
                        // Unlike the order and collection presenters, an empty list is not an
                        // error here; only a null bean is.
                        if (bean != null) {
                            view?.setData(bean)
                        } else {
                            view?.loadError()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                        view?.loadError()
                    }
                })
    }

    override fun getDetail(pageNum: Int, pageSize: Int, searchType: String, optionId: String) {
        // searchType and optionId are forwarded unchanged; this method does no checking of them.
        RetrofitHelper.getApi().getCourseDetailList(pageNum, pageSize, searchType, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CourseListBean?>(activity) {
                    override fun onSuccess(bean: CourseListBean?) {
                        if (bean != null) {
                            view?.setData(bean)
                        } else {
                            view?.loadError()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                        view?.loadError()
                    }
                })
    }
}
