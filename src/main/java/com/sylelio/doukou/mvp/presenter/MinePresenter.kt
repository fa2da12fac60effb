/*
 * Loads the current user's profile for the view and fetches the customer service phone number,
 * offering to dial it. Both requests run on the IO scheduler and return on the main thread, where
 * onSuccess builds and shows the dialog.
 */
package com.sylelio.doukou.mvp.presenter

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.MineContract
import com.sylelio.doukou.mvp.model.UserInfoBean
import com.sylelio.doukou.network.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MinePresenter : MineContract.Presenter() {
    override fun getData() {
        RetrofitHelper.getApi().userInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<UserInfoBean>(getActivity()) {
                    override fun onSuccess(info: UserInfoBean?) {
                        // A null profile is ignored and the view keeps its current data.
                        info?.let { getView()?.setData(info) }
                    }
                })
    }

    override fun getServicePhone() {
        RetrofitHelper.getApi().servicePhone.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>(getActivity()) {
                    override fun onSuccess(info: String?) {
                        info?.let {
                            // The dialog shows the number in its message; only the positive button
                            // opens the dialer with a tel: URI, and the negative button has a null
                            // listener, so it just closes the dialog.
                            val dialog = AlertDialog.Builder(getActivity())
                            dialog.setMessage("是否立即拨打客服电话？\n$info")
                            dialog.setPositiveButton("拨打", DialogInterface.OnClickListener { _, _ ->
                                val uri = Uri.parse("tel:$info")
                                // ACTION_DIAL only fills in the number in the dialer, so no call
                                // is placed until the user confirms there.
                                val intent = Intent(Intent.ACTION_DIAL, uri)
                                getActivity().startActivity(intent)
                            })
                            dialog.setNegativeButton("取消", null)
                            dialog.show()
                        }
                    }
                })
    }
}
