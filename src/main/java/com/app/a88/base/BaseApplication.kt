/*
 * Sets up the process before any activity runs. Preferences are opened first, because BaseActivity
 * reads the language from SharedHelper as soon as it attaches. It then sets up toasts and crash
 * reporting. It links the WebSocket to process visibility: ProcessLifecycleOwner sends ON_START
 * when the app comes to the foreground and ON_STOP once it is fully in the background.
 */
package com.app.a88.base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.app.a88.data.Constants
import com.app.a88.helper.SharedHelper
import com.app.a88.utils.ToastUtils
import com.app.a88.webSocket.WebSocketManager
import com.tencent.bugly.crashreport.CrashReport

class BaseApplication : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()

        SharedHelper.init(this, "MyPrefs")
        ToastUtils.init(this)
        // bugly  初始化
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
        // 注册生命周期监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            // 前台事件
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onMoveToForeground() {

                // A connection is made only for a logged-in user whose token is non-null; the
                // token's !! relies on this check.
                if (Constants.user != null && Constants.user?.token != null) {
                    WebSocketManager.getInstance().connect(
                        this@BaseApplication, Constants.user?.token!!
                    )
                }
            }

            // 后台事件
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onMoveToBackground() {
                // Disconnects on every move to the background, even if no connection was made.
                WebSocketManager.getInstance().disconnect()
            }
        })


    }


}
