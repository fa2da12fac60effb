/*
 * Records the screen size into shared DoukouApplication fields. After a two-second delay it opens
 * MainActivity and finishes itself with a fade. The delayed step posts a message to handler, which
 * navigates only if this activity's lifecycle is still at least CREATED.
 */
package com.sylelio.doukou.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.sylelio.doukou.DoukouApplication
import com.sylelio.doukou.util.EnvironmentUtil

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 19 the real display size is read; otherwise resources.displayMetrics is used.
        // In both cases the virtual bar height is subtracted from the stored height.
        if (Build.VERSION.SDK_INT >= 19) {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(dm)
            DoukouApplication.screenWidth = dm.widthPixels
            DoukouApplication.screenHeight = dm.heightPixels - EnvironmentUtil.getVirtualBarHeight(this)
        } else {
            val dm = resources.displayMetrics
            DoukouApplication.screenWidth = dm.widthPixels
            DoukouApplication.screenHeight = dm.heightPixels - EnvironmentUtil.getVirtualBarHeight(this)
        }
        // The runnable does not navigate itself. It forwards to handler so the lifecycle check
        // runs at the moment of navigation.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                handler.sendEmptyMessage(10086)
            }
        }, 2000)
    }

    private val handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg?.what == 10086) {
                // Once the activity is destroyed its state is DESTROYED, which is below CREATED,
                // so a late message does nothing.
                if (!this@SplashActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    return
                }
                login()
            }
        }
    }


    fun login() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        // Called right after startActivity and finish so the fades replace the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
