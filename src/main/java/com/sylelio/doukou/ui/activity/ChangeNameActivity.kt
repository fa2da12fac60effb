/*
 * Screen for editing either the user's real name or the nickname. The changeType intent extra
 * picks the mode once in initView, which fills the title, hint and field from the locally stored
 * value. toChangeName then checks the trimmed input and sends it to the matching update API. On
 * success it saves the new value locally, returns RESULT_OK and closes. The fields set in initView
 * are read later by the text watcher and by toChangeName, so initView must run before either of
 * them.
 */
package com.sylelio.doukou.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.sylelio.doukou.R
import com.sylelio.doukou.common.BaseActivity
import com.sylelio.doukou.common.BaseObserver
import com.sylelio.doukou.network.RetrofitHelper
import com.sylelio.doukou.util.SharedPreUtil
import com.sylelio.doukou.util.StringUtil
import com.sylelio.doukou.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_change_name.*

class ChangeNameActivity : BaseActivity() {

    // Set from the intent in initView. A value of 1 means real name, and any other value,
    // including the default 0 when the extra is absent, means nickname.
    private var changeType: Int? = null
    private var typeTitle: String? = null
    // Holds the stored name at open time. It is never updated on this screen, since the screen
    // finishes after a successful save.
    private var preName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_name)
        hideTitle()
        initView()
    }

    override fun onRefresh() {
    }

    fun initView() {
        changeType = intent.getIntExtra("changeType", 0)
        when (changeType) {
            1 -> {
                typeTitle = "真实姓名"
                preName = SharedPreUtil.getString("userRealName", "")
            }
            else -> {
                typeTitle = "昵称"
                preName = SharedPreUtil.getString("userNickName", "")
            }
        }
        if (!TextUtils.isEmpty(preName)) {
            change_clear_iv.visibility = View.VISIBLE
        }
        change_title_tv.text = "更改%s".format(typeTitle)
        change_name_et.hint = "请输入新%s".format(typeTitle)
        //返回
        change_back_iv.setOnClickListener { finish() }
        //保存
        change_save_tv.setOnClickListener { toChangeName() }
        //删除文字，清空编辑框
        change_clear_iv.setOnClickListener {
            change_name_et.setText(null)
        }
        //自动赋值名字
        change_name_et.setText(preName)
        // The watcher is attached after the field is prefilled, so setting preName does not
        // trigger it, and it only reacts to later edits.
        change_name_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    change_clear_iv.visibility = View.INVISIBLE
                    change_save_tv.isEnabled = false
                } else {
                    change_clear_iv.visibility = View.VISIBLE
                    //输入的时候和保存按钮变色
                    if (editable.toString() == preName)
                        change_save_tv.isEnabled = false
                    else change_save_tv.isEnabled = true
                }
            }
        })
    }

    private fun toChangeName() {
        // The input is trimmed before both checks and before sending, so input made only of
        // whitespace is treated as empty.
        val newName = change_name_et.text.toString().trim()
        if (newName.isEmpty())
            ToastUtil.showShort(this, "请输入新%s".format(typeTitle))
        else if (newName == preName)
            ToastUtil.showShort(this, "两次%s不能一样".format(typeTitle))
        else {
            val parmMap = HashMap<String, String>()
            when (changeType) {
                1 -> {
                    parmMap["realname"] = newName
                    RetrofitHelper.getApi().updateUserInfo(StringUtil.getRequestBody(parmMap))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<Any>(this) {
                                override fun onSuccess(t: Any?) {
                                    // The key written here matches the one initView reads for this
                                    // mode, so reopening the screen shows the new name.
                                    SharedPreUtil.saveData("userRealName", newName)
                                    ToastUtil.showShort(this@ChangeNameActivity, "修改成功")
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            })
                }
                else -> {
                    parmMap["nickname"] = newName
                    RetrofitHelper.getApi().updateUserNickname(StringUtil.getRequestBody(parmMap))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<Any>(this) {
                                override fun onSuccess(t: Any?) {
                                    SharedPreUtil.saveData("userNickName", newName)
                                    ToastUtil.showShort(this@ChangeNameActivity, "修改成功")
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            })
                }
            }
        }
    }

}
