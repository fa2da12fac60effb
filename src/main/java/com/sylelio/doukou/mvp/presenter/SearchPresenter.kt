/*
 * Runs a product search and keeps the search history for the search screen. getData requests the
 * first page of up to 200 results on an IO thread. Back on the main thread, it opens
 * SearchResultActivity with the result and the query. saveSearchHistory rewrites a comma-separated
 * history string in shared preferences, newest first, and then asks the view to redraw the
 * history.
 */
package com.sylelio.doukou.mvp.presenter

import android.content.Intent
import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.SearchContract
import com.sylelio.doukou.mvp.model.CourseListBean
import com.sylelio.doukou.network.RetrofitHelper
import com.sylelio.doukou.ui.activity.SearchResultActivity
import com.sylelio.doukou.util.SharedPreUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class SearchPresenter : SearchContract.Presenter() {

    override fun getData(searchText: String) {
        val pageSize = 200
        val pageNum = 1
        RetrofitHelper.getApi().searchProduct(searchText, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CourseListBean>(activity) {
                    override fun onSuccess(bean: CourseListBean) {
                        val intent = Intent(activity, SearchResultActivity::class.java)
                        // The bean travels in the Intent as a Serializable extra under "data", and
                        // the query goes under "searchText" for the result screen.
                        intent.putExtra("data", bean as Serializable)
                        intent.putExtra("searchText", searchText)
                        activity.startActivity(intent)
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                    }
                })
    }

    //保存历史记录
    fun saveSearchHistory(inputText: String) {
        //查询历史记录
        val strHistory = SharedPreUtil.getString("searchHistory", "")
        // Each stored entry ends with a comma, so splitting "a,b," gives ["a","b",""], and
        // dropping the trailing empties leaves ["a","b"]. An empty store gives an empty list,
        // which takes the else branch.
        val arrHistory = strHistory.split(",").dropLastWhile { it.isEmpty() }.toMutableList()
        if (arrHistory.size > 0) {
            //移除重复项
            for (i in 0 until arrHistory.size) {
                if (inputText == arrHistory[i]) {
                    // Only the first match is removed. The break also stops the loop before it
                    // indexes the shortened list past its end.
                    arrHistory.removeAt(i)
                    break
                }
            }
            //添加到第一个
            arrHistory.add(0, inputText)
            //最多保存10个
            if (arrHistory.size > 10) {
                // If the stored list held at most 10 entries, the insert makes at most 11, and
                // this one removal brings it back to 10 by dropping the oldest entry.
                arrHistory.removeAt(arrHistory.size - 1)
            }
            //保存更新后的历史记录
            val sb = StringBuilder()
            for (i in arrHistory.indices) {
                sb.append(arrHistory[i] + ",")
            }
            SharedPreUtil.saveString("searchHistory", sb.toString())
        } else {
            //直接保存第一个历史记录
            SharedPreUtil.saveString("searchHistory", "$inputText,")
        }
        view?.showHistory()
    }
}
