/*
 * Drives the goods order detail screen: it fetches one order, and confirms receipt, cancels,
 * deletes or calls customer service for it. Receipt, cancel and delete each first ask the user in
 * an AlertDialog built on the presenter's activity, and only the positive button starts the
 * network call. Every request runs on the IO scheduler and reports back on the main thread, where
 * dialogs, toasts and view updates happen. After a cancel the order is reloaded through getData,
 * while a delete closes the activity.
 */
package com.sylelio.doukou.mvp.presenter

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri

import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.OrderGoodsDetailContract
import com.sylelio.doukou.mvp.model.OrderListBean
import com.sylelio.doukou.network.RetrofitHelper
import com.sylelio.doukou.ui.activity.ConfirmReceiveActivity
import com.sylelio.doukou.util.StringUtil
import com.sylelio.doukou.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class OrderGoodsDetailPresenter : OrderGoodsDetailContract.Presenter(){
    override fun confirmReceive(orderId: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("是否确认收货？")
        // The request starts only from the positive button; the negative button has a null
        // listener, so it just dismisses the dialog.
        builder.setPositiveButton("是") { _, _ ->
            val api = RetrofitHelper.getApi()
            api.confirmReceive(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any>(activity) {
                        override fun onSuccess(bean: Any?) {

                            // On success the user is sent to ConfirmReceiveActivity with no extras
                            // on the Intent, and this screen stays open underneath.
                            activity.startActivity(Intent(activity,ConfirmReceiveActivity::class.java))
                        }

                    })
        }
        builder.setNegativeButton("否",null)
        builder.show()
    }

    override fun cancelOrder(orderId: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("是否要取消订单？")
        builder.setPositiveButton("是") { _, _ ->
           val map = HashMap<String, String>()
            // Cancel and delete share the operateOrder endpoint and differ only by the operate
            // value: "1" here, "2" in deleteOrder.
            map["operate"] = "1"
            map["orderId"] = orderId
            val api = RetrofitHelper.getApi()
            api.operateOrder(StringUtil.getRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any>(activity) {
                        override fun onSuccess(bean: Any?) {
                            ToastUtil.showShortCenter(activity,"取消成功")
                          // Reloads the order from the server so the view picks up whatever state
                          // it has after the cancel rather than keeping the old copy.
                          getData(orderId)
                        }

                    })
        }
        builder.setNegativeButton("否",null)
        builder.show()
    }

    override fun deleteOrder(orderId: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("确认删除订单")
        builder.setMessage("删除之后将无法恢复")
        builder.setPositiveButton("确认") { _, _ ->
            val map = HashMap<String, String>()
            map["operate"] = "2"
            map["orderId"] = orderId
            val api = RetrofitHelper.getApi()
            api.operateOrder(StringUtil.getRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any>(activity) {
                        override fun onSuccess(bean: Any?) {
                            ToastUtil.showShortCenter(activity,"删除成功")
                           // The order is gone, so the detail screen is closed rather than
                           // refreshed.
                           activity.finish()
                        }

                    })
        }
        builder.setNegativeButton("取消",null)
        builder.show()
    }

    override fun callCS() {
        val api = RetrofitHelper.getApi()
        // The phone number is fetched before any dialog appears; if it comes back null, nothing is
        // shown at all.
        api.servicePhone.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>(activity) {
                    override fun onSuccess(info: String?) {
                          if (info != null){
                              val builder = AlertDialog.Builder(activity)
                              builder.setMessage("是否立即拨打客服电话？\n" + info)
                              builder.setPositiveButton("拨打") { _, _ ->
                                  val uri = Uri.parse("tel:${info}")
                                  val intent = Intent(Intent.ACTION_DIAL, uri)
                                  activity.startActivity(intent)
                              }
                              builder.setNegativeButton("取消", null)
                              builder.show()
                          }
                    }

                })
    }
    override fun getData(orderId: String) {
        RetrofitHelper.getApi().getGoodsOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<OrderListBean.ListBean>(activity){
                    override fun onSuccess(bean: OrderListBean.ListBean?) {
                        // A null order and a failed request both end in isEmpty, so the view
                        // cannot tell them apart.
                        if (bean != null)
                            view?.setData(bean)
                        else
                            view?.isEmpty()
                    }

                    override fun onFailure(code: Int, message: String) {
                        super.onFailure(code, message)
                        view?.isEmpty()
                    }

                })
    }
}
