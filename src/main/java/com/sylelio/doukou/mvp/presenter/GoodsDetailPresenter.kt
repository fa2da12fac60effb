/*
 * Drives the goods detail screen. It loads the detail, adds the item to the collection or removes
 * it, adds a chosen SKU to the cart, offers to dial the customer service number, and shares a link
 * to the item through Umeng to WeChat, Moments or a share board. Network calls run on an IO thread
 * and report back on the main thread through a BaseObserver built with the presenter's activity.
 * The share link and the poster both take the item id from the "id" extra of the activity's
 * intent.
 */
package com.sylelio.doukou.mvp.presenter

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.sylelio.doukou.R
import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.mvp.contract.GoodsDetailContract
import com.sylelio.doukou.mvp.model.CourseDetail
import com.sylelio.doukou.mvp.model.GoodsDetail
import com.sylelio.doukou.network.RetrofitHelper
import com.sylelio.doukou.ui.dialog.PosterDialog
import com.sylelio.doukou.ui.dialog.ShareBoardDialog
import com.sylelio.doukou.util.StringUtil
import com.sylelio.doukou.util.ToastUtil
import com.sylelio.doukou.widget.UMShareListenerImpl
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsDetailPresenter : GoodsDetailContract.Presenter() {

    override fun share(type: Int, title: String?, detail: String?) {
        // Copying activity into a local lets the null check smart-cast it for the rest of the
        // method, including the share-board callbacks; with no activity, nothing is shared.
        val activity = this.activity
        if (activity != null) {
            //分享回调
            val listener = object : UMShareListenerImpl() {}
            //分享链接预览
            val shareUrl = "http://h5.share.example/index.html?id=" + activity.intent.getStringExtra("id")

            // The web card carries the title, the logo thumbnail and the description; if the
            // intent has no "id" extra, string concatenation puts the text "null" into the url.
            val web = UMWeb(shareUrl)
            web.title = title
            //分享的图标
            val umImage = UMImage(activity, R.drawable.icon_logo_share)
            web.setThumb(umImage)
            web.setDescription(detail)
            // Only types 1, 2 and 3 act; any other value builds the card but shares nothing.
            when (type) {
                //微信
                1 -> {
                    ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(listener)
                            .share()
                }
                //朋友圈
                2 -> {
                    // Same as the WeChat case but aimed at the Moments platform.
                    ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(listener)
                            .withMedia(web)
                            .share()
                }
                //分享面板
                3 -> {
                    // The board does no sharing itself: its WeChat and Moments buttons call back
                    // into share with type 1 or 2 and the same title and detail, so they never
                    // reopen the board.
                    ShareBoardDialog.showDialog(activity.supportFragmentManager)
                            .setShareListener(object : ShareBoardDialog.OnShareListener {
                                override fun onWechat() = share(1, title, detail)

                                override fun onMoment() = share(2, title, detail)

                                override fun onCopy() {
                                    // Copies exactly the url that would be shared, id included.
                                    StringUtil.copyClipString(activity, shareUrl)
                                }

                                override fun onGenerate() {
                                    // The poster gets a CourseDetail that holds only the intent id
                                    // and the title as its course name.
                                    val courseDetail = CourseDetail()
                                    courseDetail.id = activity.intent.getStringExtra("id")
                                    courseDetail.courseName = title

                                    PosterDialog.showDialog(activity.supportFragmentManager, courseDetail)
                                }
                            })
                }
            }
        }
    }

    /**
     * A collect value of true adds the product and false removes it, and both calls send the fixed
     * value 2. The view receives the requested state only on success and hears nothing when the
     * request fails.
     */
    override fun collectGoods(collect: Boolean, productId: String) {
        if (collect) {
            RetrofitHelper.getApi().addCollection(productId, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            object : BaseObserver<Any?>(activity) {
                                override fun onSuccess(info: Any?) {
                                    view?.collectSuccess(collect)
                                }
                            }
                    )
        } else {
            RetrofitHelper.getApi().deleteCollection(productId, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            object : BaseObserver<Any?>(activity) {
                                override fun onSuccess(info: Any?) {
                                    view?.collectSuccess(collect)
                                }
                            }
                    )
        }
    }

    /**
     * Fetches the service number and asks the user before opening the dialer with it; ACTION_DIAL
     * only fills in the number, so no call starts until the user places it. A null number shows no
     * dialog.
     */
    override fun callCS() {
        RetrofitHelper.getApi()
                .getServicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String?>(activity) {
                    override fun onSuccess(info: String?) {
                        if (info != null) {
                            val builder = AlertDialog.Builder(activity)
                            builder.setMessage("是否立即拨打客服电话？\n$info")
                            builder.setPositiveButton("拨打") { _, _ ->
                                val uri = Uri.parse("tel:$info")
                                val dialIntent = Intent(Intent.ACTION_DIAL, uri)
                                activity.startActivity(dialIntent)
                            }
                            builder.setNegativeButton("取消", null)
                            builder.show()
                        }
                    }
                })
    }

    /**
     * The map is turned into a request body by StringUtil.getRequestBody. itemType is fixed at
     * "0", and the quantity is sent as text, so 3 becomes "3".
     */
    override fun joinCart(sku: GoodsDetail.PmsSkuStockVOListBean) {
        val map: MutableMap<String, String> = HashMap()
        map["itemType"] = "0"
        map["productId"] = sku.productId
        map["skuId"] = sku.id
        map["quantity"] = sku.quantity.toString()

        RetrofitHelper.getApi().cartAdd(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(activity) {
                    override fun onSuccess(bean: Any) {
                        // Only success gives the user feedback; a failure is left to the base
                        // observer.
                        ToastUtil.showShortCenter(activity, "添加购物车成功")
                    }
                })
    }

    /**
     * A null detail and a failed request both end in isEmpty.
     */
    override fun getData(id: String) {
        RetrofitHelper.getApi().getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<GoodsDetail?>(activity) {
                    override fun onSuccess(bean: GoodsDetail?) {
                        if (bean != null) {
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
}
