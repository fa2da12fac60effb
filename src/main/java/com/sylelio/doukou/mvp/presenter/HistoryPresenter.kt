/*
 * Loads the user's history list from the API and deletes one entry or all entries, pushing results
 * back to the bound view. Each call runs its request on the IO scheduler and delivers the result
 * on the Android main thread through a BaseObserver tied to the current activity, so view
 * callbacks run on the UI thread. Deleting one entry asks the view to refresh itself, while
 * deleting everything reloads the list directly through getData.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.HistoryContract
import com.sylelio.doukou.mvp.model.HistoryBean
import com.sylelio.doukou.network.RetrofitHelper
import com.sylelio.doukou.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HistoryPresenter : HistoryContract.Presenter() {
    override fun getData(pageNum: Int, pageSize: Int) {
        // The API receives pageSize first and pageNum second, followed by a constant 1.
        RetrofitHelper.getApi().getHistory(pageSize, pageNum, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<HistoryBean>(getActivity()) {
                    override fun onSuccess(list: HistoryBean?) {
                        // A null body and a body with zero entries are handled the same way, so
                        // the view shows its empty state instead of an empty list.
                        if (list != null && list.list.size > 0) {
                            getView()?.setData(list)
                        } else {
                            getView()?.isEmpty()
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                        // After the base observer handles the failure, the view is also switched
                        // to its empty state, so a failed load looks the same as an empty history.
                        getView()?.isEmpty()
                    }
                })
    }

    fun deleteHistory(id: String) {
        RetrofitHelper.getApi().deleteHistory(id, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(getActivity()) {
                    override fun onSuccess(list: Any) {
                        ToastUtil.showShort(getActivity(), "删除成功！")
                        // The view decides how to reload; this presenter does not fetch again
                        // after a single delete.
                        getView()?.notifyData()
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                    }
                })
    }

    fun deleteAllHistory() {
        RetrofitHelper.getApi().deleteAllHistory(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(getActivity()) {
                    override fun onSuccess(list: Any) {
                        ToastUtil.showShort(getActivity(), "删除成功！")
                        // Reloads page 1 with a page size of 1000, so the view is refreshed
                        // through the same setData or isEmpty branches as a normal load.
                        getData(1,1000)
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                    }
                })
    }
}
