package com.app.a88.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.platform.app.InstrumentationRegistry
import com.app.a88.AppStart
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.module.GameTable
import com.app.a88.module.WebSocketData
import com.app.a88.webSocket.WebSocketManager
import com.app.a88.webSocketDataModule.NewGameWebSocketData
import com.google.gson.Gson
import gameserver.GameServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowChoreographer

/**
 * The member at a table of the stand-in [server]: Lobby → tap the table's row → its first limit → Game, as the
 * member does (the lobby then goes to the background, as on a phone). Records the socket messages relayed to Game.
 */
class AtTable(val server: GameServer, table: Int = GameServer.BACCARAT_TABLE) {
    val game: Game
    /** Every socket message with a gameTable that reached the phone since Game opened, in order. */
    val messages = mutableListOf<Pair<String, GameTable>>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val json = intent.getStringExtra("deskDataList")
            val table = Gson().fromJson(json, NewGameWebSocketData::class.java).gameTable ?: return
            messages.add(Gson().fromJson(json, WebSocketData::class.java).type to table)
        }
    }

    init {
        AppStart.declareSounds()
        // frames come only as the phone's clock moves: an endless view animation (a winning spot's WinAnim) would
        // otherwise move the clock frame by frame whenever the looper idles, until the animation ends
        ShadowChoreographer.setPaused(true)
        val lobby: Lobby = Phone.lobby(server)
        val rv = lobby.binding.tableRv
        Phone.idle(3000) { WebSocketManager.getInstance().isConnected && rv.findViewHolderForAdapterPosition(table - 1) != null }
        rv.findViewHolderForAdapterPosition(table - 1)!!.itemView.performClick()
        Phone.idle(300)
        rv.findViewHolderForAdapterPosition(table - 1)!!.itemView.findViewById<View>(R.id.limit1).performClick()
        game = Phone.next(lobby)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(lobby)
        Phone.idle(3000) { game.binding.gameid.text.isNotEmpty() }
        LocalBroadcastManager.getInstance(game).registerReceiver(receiver, IntentFilter("wsData"))
    }

    /** Steps [table] and waits until the phone has handled its message ([type], or any); returns its gameTable. */
    fun step(type: String?, table: Int = Constants.currentDesk.id): GameTable {
        val seen = messages.size
        server.step(table)
        val got = { messages.drop(seen).firstOrNull { type == null || it.first == type } }
        Phone.idle(3000) { got() != null }
        return got()!!.second
    }

    /** Stakes of this member on the open round of the table, placed from another phone. */
    fun bet(stakes: String) = with(Constants.currentDesk) {
        post("common/lottery/saveBet?memberId=${Constants.user.id}&tableId=$id&shoeNo=${expand.shoeNo}" +
                "&juNo=${expand.juNo}&gameNo=${expand.gameNo}&$stakes&token=${Constants.user.token}")
    }

    fun post(path: String): String {
        val request = Request.Builder().url(server.url() + path).post(ByteArray(0).toRequestBody()).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** A socket message as WebSocketManager relays it to the screens. */
    fun send(json: String) {
        LocalBroadcastManager.getInstance(game).sendBroadcast(Intent("wsData").putExtra("deskDataList", json))
        Phone.idle(300)
    }

    /** Leaves the phone as it was: Game stopped in the background, the socket closed, the server stopped. */
    fun leave() {
        LocalBroadcastManager.getInstance(game).unregisterReceiver(receiver)
        if (!game.isFinishing) with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(game); callActivityOnStop(game) }
        Constants.USER_OUT = false
        WebSocketManager.getInstance().disconnect()
        server.close()
    }
}
