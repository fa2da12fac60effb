/*
 * Handles the login screen: one-tap login from a JSON result, SMS-code login, third-party sign-in
 * through the share SDK, and binding a phone number to an account. Every network call runs on the
 * IO scheduler, returns on the main thread, and reports to the view through a BaseObserver bound
 * to the current activity. Third-party sign-in is a chain: getThirdData authorizes and collects
 * the platform profile, serializes it to JSON and passes it to getUserInfo, which sends it to the
 * server. Phone binding takes two steps: the result of bindLoginOne decides whether the view logs
 * in, offers a merge or offers a switch, and bindLoginTwo carries out that choice.
 */
package com.sylelio.doukou.mvp.presenter

import android.util.Log
import com.google.gson.Gson
import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.LoginContract
import com.sylelio.doukou.mvp.model.AccountBindingResponse
import com.sylelio.doukou.mvp.model.LoginCallback
import com.sylelio.doukou.mvp.model.TokenBean
import com.sylelio.doukou.mvp.model.ThirdUserInfo
import com.sylelio.doukou.mvp.model.UserData
import com.sylelio.doukou.network.RetrofitHelper
import com.sylelio.doukou.util.LogUtil
import com.sylelio.doukou.util.StringUtil
import com.sylelio.doukou.util.ToastUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import okhttp3.RequestBody

class LoginPresenter : LoginContract.Presenter() {
    override fun noSecretLogin(result : String?) {
        // The incoming JSON is parsed into LoginCallback, given loginType "1", and serialized
        // again, so the request body carries the original fields plus the type.
        val loginInfo = Gson().fromJson(result, LoginCallback::class.java)
        loginInfo.loginType = "1"
        val json = Gson().toJson(loginInfo)
        LogUtil.e("retrofit", json)
        // Creating the body with a null media type sends the JSON without a content type of its
        // own.
        RetrofitHelper.getApi().noSecretLogin(RequestBody.create(null, json)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TokenBean>(getActivity()) {
                    override fun onSuccess(tokenBean: TokenBean?) {
                        tokenBean?.let { getView()?.loginSuccess(it) }
                    }
                })
    }

    /**
     * 获取第三方信息
     */
    override fun getThirdData(media: SHARE_MEDIA) {
        val config = UMShareConfig()
        // Authorization is required before user info is fetched, and the config is set before
        // getPlatformInfo so that the fetch uses it.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(getActivity()).setShareConfig(config)
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), media, object : UMAuthListener {
            override fun onStart(shareMedia: SHARE_MEDIA) {
                LogUtil.e("umeng", "开始授权")
            }

            override fun onComplete(shareMedia: SHARE_MEDIA, code: Int, map: Map<String, String>) {
                val data = UserData()
                // Platform map keys are copied into UserData fields; a key missing from the map
                // leaves its field null, and Gson leaves null fields out when serializing by
                // default.
                data.openid = map["openid"]
                data.unionid = map["unionid"]
                data.nickname = map["name"]
                data.headimgurl = map["iconurl"]
                data.country = map["country"]
                data.city = map["city"]
                val json = Gson().toJson(data)
                LogUtil.e("umeng", json)
                getUserInfo(json)
            }

            override fun onError(shareMedia: SHARE_MEDIA, code: Int, throwable: Throwable) {
                // Errors and cancellation are only logged; the view gets no callback, so the
                // screen stays as it was.
                LogUtil.e("umeng", Log.getStackTraceString(throwable) + "错误码：" + code)
            }

            override fun onCancel(shareMedia: SHARE_MEDIA, code: Int) {
                LogUtil.e("umeng", "取消授权")
            }
        })
    }

    /**
     * 获取第三方账号信息
     */
    override fun getUserInfo(dataStr: String) {
        val map = HashMap<String, String>()
        map["loginType"] = "1"
        // The profile goes to the server as one JSON string nested inside the outer map, not as
        // separate fields.
        map["userInfo"] = dataStr
        RetrofitHelper.getApi().getWxUserInfo(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ThirdUserInfo>(getActivity()) {
                    override fun onSuccess(userInfo: ThirdUserInfo) {
                        // The same dataStr is parsed back into UserData, so the view receives the
                        // local profile alongside the server's ThirdUserInfo.
                        getView()?.setData(userInfo, Gson().fromJson(dataStr, UserData::class.java))
                    }
                })

    }

    override fun getCode(telephone: String, login: Boolean) {
        RetrofitHelper.getApi().getMsgCode(telephone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(getActivity()) {
                    override fun onSuccess(value: Any) {
                        // The server's response value is shown as the toast text via toString.
                        ToastUtil.showShort(getActivity(), value.toString())
                        // The login flag only picks which view callback fires: setCode when true,
                        // setCode2 otherwise.
                        if (login) {
                            getView()?.setCode()
                        } else {
                            getView()?.setCode2()
                        }
                    }
                })
    }

    override fun login(telephone: String, authCode: String) {
        val map = HashMap<String, String>()
        map["telephone"] = telephone
        map["authCode"] = authCode
        map["loginType"] = "1"
        RetrofitHelper.getApi().login(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TokenBean>(getActivity()) {
                    override fun onSuccess(tokenBean: TokenBean?) {
                        tokenBean?.let { getView()?.loginSuccess(it) }
                    }
                })
    }

    override fun bindLoginOne(telephone: String, authCode: String, beautyId: String) {
        val map = HashMap<String, String>()
        map["telephone"] = telephone
        map["authCode"] = authCode
        map["beautyId"] = beautyId
        map["loginType"] = "1"
        RetrofitHelper.getApi().bindPhoneLoginOne(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AccountBindingResponse>(getActivity()) {
                    override fun onSuccess(tokenBean: AccountBindingResponse) {
                        try {
                            // type 0 passes userInfo to loginSuccess, type 1 passes only list[0]
                            // to mergeAccount, and any other value passes the whole list to
                            // changeAccout. If type is 1 and list is empty, list[0] throws and the
                            // catch ends the callback, so the view is not notified.
                            if (tokenBean.type == 0) {
                                getView()?.loginSuccess(tokenBean.userInfo)
                            } else if (tokenBean.type==1){
                                getView()?.mergeAccount(tokenBean.list[0])
                            }else{
                                getView()?.changeAccout(tokenBean.list)
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
    }

    override fun bindLoginTwo(telephone: String, authCode: String, beautyId: String, operationType: Int) {
        val map = HashMap<String, String>()
        map["telephone"] = telephone
        map["authCode"] = authCode
        map["beautyId"] = beautyId
        // Only operationType 1 maps to consolidatedAccount; every other value, such as 0 or 2,
        // maps to switchBinding.
        map["operationType"] = if (operationType == 1) "consolidatedAccount" else "switchBinding"
        map["loginType"] = "1"
        RetrofitHelper.getApi().bindPhoneLoginTwo(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TokenBean>(getActivity()) {
                    override fun onSuccess(tokenBean: TokenBean?) {
                        tokenBean?.let { getView()?.loginSuccess(it) }
                    }
                })
    }
}
