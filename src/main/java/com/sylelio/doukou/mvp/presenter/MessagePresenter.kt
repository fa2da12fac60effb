/*
 * Loads the message list and shows either the messages or the view's empty state, requesting on
 * the IO scheduler and delivering on the main thread.
 */
package com.sylelio.doukou.mvp.presenter

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.MessageContract
import com.sylelio.doukou.mvp.model.MsgBean
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessagePresenter : MessageContract.Presenter() {
    override fun getData() {
        RetrofitHelper.getApi().msgList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<MsgBean>>(getActivity()) {
                    override fun onSuccess(bean: List<MsgBean>?) {
                        // Null and an empty list both lead to isEmpty, so on success the view gets
                        // exactly one of the two callbacks.
                        if (bean != null && bean.isNotEmpty()) {
                            getView().setData(bean)
                        } else {
                            getView().isEmpty()
                        }
                    }
                })
    }
}
