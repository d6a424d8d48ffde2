/*
 * Keeps one process-wide WebSocket session to a server path built from a token, forwards each text
 * message as a local broadcast and announces connection changes on EventBus. connect opens the
 * socket asynchronously. The library callbacks hop to a main-looper handler and act only when they
 * belong to the current ws: a successful connection starts a ping loop, and an error or close
 * schedules a delayed reconnect. reconnect, the ping loop and disconnect share that handler and
 * the stored context and token, so removing a runnable from the handler stops it. disconnect
 * cancels pending work, drops the socket and resets the first-connection flag.
 */
package com.app.a88.webSocket

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.a88.data.Constants
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class WebSocketManager {
    companion object {
        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private val instance = lazy { WebSocketManager() }
        @JvmStatic fun getInstance(): WebSocketManager = instance.value
    }

    /**
     * The current socket. Callbacks compare their own socket to it by identity, so events from
     * replaced sockets are dropped.
     */
    private var ws: WebSocket? = null

    // 單 handler，避免到處 new
    private val handler = Handler(Looper.getMainLooper())

    // runnable 存起來，disconnect/重連可取消
    private var reconnectRunnable: Runnable? = null
    /**
     * Holds the active ping loop so stopPing can remove it before a new loop starts or the socket
     * is cleared.
     */
    private var pingRunnable: Runnable? = null
    private var mContext: Context? = null

    // ping 間隔（毫秒）
    private val pingInterval: Long = 15_000

    // 重連間隔（毫秒）
    private val reconnectDelayMs: Long = 5_000

    // 是否曾經連上過，用來區分「第一次連上」「斷線後重連」
    private var hasConnectedBefore: Boolean = false
    /**
     * Read by the reconnect runnable when it fires, so it uses the most recent token passed to
     * connect or reconnect. disconnect sets it to null.
     */
    private var lastToken: String? = null

    //  提供對外查詢是否已連線
    val isConnected: Boolean get() {
        // Copied to a local so the null check and the isOpen read see the same socket.
        val socket = ws
        return (socket != null && socket.isOpen)
    }

    /**
     * 連接 WebSocket
     * @param context 用於發送本地廣播及重連
     * @param token 用於建立 websocket 的 path 參數
     */
    fun connect(context: Context, token: String) {
        // 儲存 context，供重連使用
        mContext = context
        // The context and token are stored even when the early return below skips connecting.
        lastToken = token

        // 已連線則不重複連
        if (ws != null && ws!!.isOpen) {
            return
        }

        try {
            val wsEndpoint = "ws://" + Constants.DefaultWS + "/websocketUserServer/" + token
            val factory = WebSocketFactory()
            factory.connectionTimeout = 8000
            val socket = factory.createSocket(wsEndpoint)

            socket.addListener(object : WebSocketAdapter() {
                // Each non-null message goes out as a local broadcast with action wsData, carrying
                // the raw text under the extra deskDataList.
                override fun onTextMessage(websocket: WebSocket?, message: String?) {
                    message?.let {
                        val intent = Intent("wsData")
                        intent.putExtra("deskDataList", message)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        Log.i("webSocket", message)
                    }

                }
                // 以下回調在庫的線程上：交給主線程（disconnect 與 runnable 所在），且只處理目前的 ws
                override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
                    handler.post {
                        // When connect runs on the main thread, ws is assigned before this posted
                        // block runs, so the current socket passes this check.
                        if (websocket !== ws) return@post
                        startPing()
                        // 通知 UI
                        EventBus.getDefault().post(IntentServiceResult(BussEventCode.WS_CONNECTED, ""))
                        // WS_CONNECTED is posted on every successful connection. WS_RECONNECTED
                        // follows only from the second connection on; the first connection sets
                        // the flag instead.
                        if (hasConnectedBefore) {
                            EventBus.getDefault().post(IntentServiceResult( BussEventCode.WS_RECONNECTED, ""))
                        } else {
                            hasConnectedBefore = true
                        }
                    }
                }

                override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
                    handler.post {
                        // Errors from replaced sockets, or errors after USER_OUT is set, are
                        // ignored. Otherwise the UI gets WS_DISCONNECTED and a retry is scheduled
                        // with the token this socket was created with.
                        if (websocket === ws && !Constants.USER_OUT) {
                            EventBus.getDefault().post(IntentServiceResult(BussEventCode.WS_DISCONNECTED, ""))
                            reconnect(token)
                        }
                    }
                }

                override fun onDisconnected(websocket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
                    handler.post {
                        // Close events follow the same rule as connect errors, so a server close
                        // also triggers a retry after 5000 ms.
                        if (websocket === ws && !Constants.USER_OUT) {
                            EventBus.getDefault().post(IntentServiceResult(BussEventCode.WS_DISCONNECTED, ""))
                            reconnect(token)
                        }
                    }
                }
            })
            // Returns at once; results arrive through the listener above.
            socket.connectAsynchronously()
            ws = socket
        } catch (e: IOException) {
            e.printStackTrace()
            // 連線建立時發生例外，再嘗試重連（若之前曾連上）
            if (hasConnectedBefore && !Constants.USER_OUT && token.isNotEmpty()) {
                reconnect(token)
            }
        }
    }

    /**
     * 內部使用：5 秒後重連
     * - 用 runnable 管理，避免到處 new
     */
    internal fun reconnect(token: String) {
        // 若目前使用者已要求登出，就不要重連（避免 loop）
        if (Constants.USER_OUT) return

        // 若已存在排程，先取消再重新排程（避免堆積）
        lastToken = token
        // At most one retry is pending at a time. Each call replaces the scheduled one, so a burst
        // of errors pushes the attempt to 5000 ms after the last call.
        reconnectRunnable?.let { handler.removeCallbacks(it) }
        reconnectRunnable = Runnable {
            // Cleared on entry so the field only ever references a runnable that is still waiting.
            reconnectRunnable = null
            val ctx = mContext
            val t = lastToken

            // The context and token are read when the retry fires. With no context nothing
            // happens, and a null or empty token abandons the retry.
            if (ctx != null) {
                if (t.isNullOrEmpty()) return@Runnable
                // Dropping the old socket first is what lets connect proceed, because connect
                // returns early while ws is open.
                clearConnectionOnly()   //清掉沒用的ws器

                connect(ctx, t)
            }
        }
        handler.postDelayed(reconnectRunnable!!, reconnectDelayMs)
    }

    // release 只關連線，不動排程/Context
    private fun clearConnectionOnly() {
        // With no socket nothing is done, including stopping the ping loop.
        val current = ws ?: return
        stopPing()
        // 讓舊的連線安靜退場（不觸發舊 listener）
        current.clearListeners()
        // Because the listeners were removed above, this close never reaches onDisconnected and so
        // schedules no reconnect.
        current.disconnect()
        ws = null
    }

    /**
     * 斷開連接並清理資源
     *
     */
    fun disconnect() {
        // 取消排程重連
        reconnectRunnable?.let { handler.removeCallbacks(it) }
        reconnectRunnable = null

        // 取消目前連線
        lastToken = null
        // Posted even when no socket exists.
        EventBus.getDefault().post(IntentServiceResult(BussEventCode.WS_DISCONNECTED, ""))
        clearConnectionOnly()

        // The next successful connect counts as a first connection and posts no WS_RECONNECTED.
        hasConnectedBefore = false
    }

    //每隔 pingInterval 發送一次 ping
    internal fun startPing() {
        // Serialized once per loop, so every ping sends the same JSON text.
        val pingJson = Gson().toJson(Ping())

        // Stopping first keeps at most one ping loop on the handler.
        stopPing()
        pingRunnable = object : Runnable {
            override fun run() {
                // When the socket is gone or closed, the loop ends by not rescheduling itself. For
                // a socket that opens at 0 ms, pings go out at 15000 ms, 30000 ms and so on.
                if (ws == null || !ws!!.isOpen) return

                ws?.sendText(pingJson)

                handler.postDelayed(this, pingInterval)

                Log.i("webSocket", "ping sent: " + pingJson)
            }
        }

        handler.postDelayed(pingRunnable!!, pingInterval)
    }

    private fun stopPing() {
        pingRunnable?.let {
            handler.removeCallbacks(it)
            pingRunnable = null
        }
    }
}
