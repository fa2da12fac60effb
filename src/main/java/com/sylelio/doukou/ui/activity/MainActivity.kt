/*
 * Hosts the bottom tab bar and swaps four tab fragments inside one container. Every tab click goes
 * through selectFragment. It creates the tab's fragment on first use and records it in mFragments.
 * It then calls replaceFragment to show that fragment and hide all others, and refreshTabState to
 * mark only the matching tab. The message and mine tabs switch only when hasLogin() returns true.
 * On start it also checks for app updates and initializes one-key login. Back presses on an empty
 * back stack need two presses within two seconds before all activities are closed.
 */
package com.sylelio.doukou.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.sylelio.doukou.R
import com.sylelio.doukou.common.AppManager
import com.sylelio.doukou.common.BaseActivity
import com.sylelio.doukou.common.BaseFragment
import com.sylelio.doukou.ui.fragment.MainFragment
import com.sylelio.doukou.ui.fragment.MallFragment
import com.sylelio.doukou.ui.fragment.MessageFragment
import com.sylelio.doukou.ui.fragment.MineFragment
import com.sylelio.doukou.util.AppUpdateUtil
import com.sylelio.doukou.util.ToastUtil
import com.sylelio.doukou.widget.MyLinear
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Timer
import java.util.TimerTask

class MainActivity : BaseActivity() {

    private var mainFragment: MainFragment? = null
    private var mineFragment: MineFragment? = null
    private var messageFragment: MessageFragment? = null
    private var mallFragment: MallFragment? = null

    /**
     * Every tab fragment created so far, in creation order. replaceFragment only hides or shows
     * fragments in this list, so a fragment must be appended here before it can be displayed.
     */
    private var mFragments = arrayListOf<BaseFragment>()


    companion object {
        // Lives in the companion, so it is shared across instances. It is true only during the
        // two-second window after the first back press, which doubleClick2Exit reads to decide
        // whether to exit.
        var isExit = false

        /**
         * 首页Tab
         */
        private const val PAGE_MAIN = 0

        /**
         * 消息Tab
         */
        private const val PAGE_MESSAGE = 2

        /**
         * 个人中心Tab
         */
        private const val PAGE_MINE = 3

        /**
         * 商城Tab
         */
        private const val PAGE_MALL = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpdate(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()
    }

    private fun initView() {
        hideTitle()
        findViewById<MyLinear>(R.id.tab_main).setOnClickListener {
            selectFragment(PAGE_MAIN)
        }
        findViewById<MyLinear>(R.id.tab_message).setOnClickListener {
            if (hasLogin()){
                selectFragment(PAGE_MESSAGE)
            }

        }
        findViewById<MyLinear>(R.id.tab_mine).setOnClickListener {
            if (hasLogin()) {
                selectFragment(PAGE_MINE)
            }
        }
        findViewById<MyLinear>(R.id.tab_mall).setOnClickListener {
            selectFragment(PAGE_MALL)
        }
        for (fragment in supportFragmentManager.fragments) {
            when (fragment) {
                is MainFragment -> { mainFragment = fragment; mFragments.add(fragment) }
                is MineFragment -> { mineFragment = fragment; mFragments.add(fragment) }
                is MessageFragment -> { messageFragment = fragment; mFragments.add(fragment) }
                is MallFragment -> { mallFragment = fragment; mFragments.add(fragment) }
            }
        }
        // Shows the home tab on first launch; later clicks on the listeners above go through the
        // same selectFragment path.
        selectFragment(PAGE_MAIN)

        //检测版本更新
        AppUpdateUtil.getUpdateInfo(false, this)

        // Phone info is pre-fetched only inside the init callback, after the READ_PHONE_STATE
        // request. The subscribe lambda ignores whether the permission was granted, so the
        // pre-fetch is attempted either way.
        OneKeyLoginManager.getInstance().init(applicationContext, "YOUR_SHANYAN_APP_ID", "YOUR_SHANYAN_APP_KEY",
            InitListener { code, result ->
                Log.e("VVV","初始化code=" + code + "result==" + result)
                RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe {
                    OneKeyLoginManager.getInstance().getPhoneInfo(GetPhoneInfoListener { code, result ->
                        Log.e("VVV","预取号code=" + code + "result=" + result)
                    })
                }
            })
    }


    /**
     * Example: the first selection of PAGE_MALL creates MallFragment, appends it to mFragments,
     * and replaceFragment adds it to content_layout while hiding the others. Selecting it again
     * skips creation and only shows it.
     */
    private fun selectFragment(page: Int) {
        when (page) {
            PAGE_MAIN -> {
                if (mainFragment == null) {
                    mainFragment = MainFragment()
                    mainFragment?.let {
                        mFragments.add(it)
                    }
                }
                replaceFragment(mainFragment)
            }
            PAGE_MINE -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                    mineFragment?.let {
                        mFragments.add(it)
                    }
                }
                replaceFragment(mineFragment)
            }
            PAGE_MESSAGE -> {
                if (messageFragment == null) {
                    messageFragment = MessageFragment()
                    messageFragment?.let {
                        mFragments.add(it)
                    }
                }
                replaceFragment(messageFragment)
            }
            PAGE_MALL -> {
                if (mallFragment == null) {
                    mallFragment = MallFragment()
                    mallFragment?.let {
                        mFragments.add(it)
                    }
                }
                replaceFragment(mallFragment)
            }
            else -> {
                // An unknown page falls back to the home tab. refreshTabState below still receives
                // the original value and makes the same fallback.
                selectFragment(PAGE_MAIN)
            }
        }
        refreshTabState(page)
    }

    /**
     * 刷新Tabbar的Tab状态
     */
    private fun refreshTabState(page: Int) {
        // All four tabs are cleared first so that exactly one ends up selected.
        findViewById<MyLinear>(R.id.tab_main).isSelected = false
        findViewById<MyLinear>(R.id.tab_mall).isSelected = false
        findViewById<MyLinear>(R.id.tab_message).isSelected = false
        findViewById<MyLinear>(R.id.tab_mine).isSelected = false
        when (page) {
            PAGE_MESSAGE -> {
                findViewById<MyLinear>(R.id.tab_message).isSelected = true
            }
            PAGE_MAIN -> {
                findViewById<MyLinear>(R.id.tab_main).isSelected = true
            }
            PAGE_MINE -> {
                findViewById<MyLinear>(R.id.tab_mine).isSelected = true
            }
            PAGE_MALL -> {
                findViewById<MyLinear>(R.id.tab_mall).isSelected = true
            }
            else -> {
                refreshTabState(PAGE_MAIN)
            }
        }
    }


    private fun replaceFragment(selectFragment: Fragment?) {
        // Builds a single transaction: the chosen fragment is added on first use and shown
        // afterward, and every other recorded fragment is hidden. Tabs created earlier are kept
        // rather than recreated.
        synchronized(this) {
            val ft = supportFragmentManager.beginTransaction()
            for (baseFragment in mFragments) {
                if (baseFragment == selectFragment) {
                    if (!baseFragment.isAdded) {
                        ft.add(R.id.content_layout, baseFragment)
                    } else {
                        ft.show(baseFragment)
                    }
                } else {
                    ft.hide(baseFragment)
                }
            }
            // Lets the switch go through even after the activity's state has been saved, but that
            // change can be lost if the activity is later restored.
            ft.commitAllowingStateLoss()
        }
    }


    override fun onRefresh() {

    }


    /**
     * An intent delivered here may carry the boolean extras "main" and "mall". Each one performs
     * the matching tab's click, so selectFragment runs as for a user tap. If both are true, mall
     * is clicked last and ends up selected.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val gotoMain = intent?.getBooleanExtra("main", false)
        val gotoTab = intent?.getBooleanExtra("mall", false)
        if (gotoMain != null) {
            if (gotoMain) {
                findViewById<MyLinear>(R.id.tab_main).performClick()
            }
        }
        if (gotoTab != null) {
            if (gotoTab) {
                findViewById<MyLinear>(R.id.tab_mall).performClick()
            }
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        // 回退栈为空时走双击退出，否则先交给Fragment处理返回键
        if (fragmentManager.backStackEntryCount < 1) {
            doubleClick2Exit()
        } else {
            // Each BaseFragment gets a chance to consume the press, and the first one returning
            // true stops it. If none does, the default handling runs.
            for (fragment in fragments) {
                if (fragment is BaseFragment) {
                    if (fragment.onBackPressed()) {
                        return
                    }
                }
            }
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The first press sets isExit and shows a hint. A Timer thread clears the flag after 2000 ms,
     * so only a second press inside that window reaches AppManager and finishes all activities.
     */
    private fun doubleClick2Exit() {
        if (!isExit) {
            isExit = true
            ToastUtil.showShort(this, getString(com.sylelio.doukou.R.string.click_again_back))
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }, 2000)
        } else {
            AppManager.getInstance().finishAllActivity()
        }

    }

    /**
     * Toggles the unread badge. GONE rather than INVISIBLE, so the hidden badge takes no layout
     * space.
     */
    fun setShowHideRedDot(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.main_un_read_iv).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.main_un_read_iv).visibility = View.GONE
        }
    }

}
