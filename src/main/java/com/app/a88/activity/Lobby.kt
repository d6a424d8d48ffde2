/*
 * Runs the lobby screen: it shows the user's balance, a scrolling notice and the list of game
 * tables, and keeps them current. Each resume, and each tap on a filter tab, fetches the lobby
 * data over REST. Between onResume and onPause it also applies live socket messages, which arrive
 * as local broadcasts with the action "wsData", and connection events, which arrive over EventBus.
 * The REST path and the socket path share tableAdapter, and whichever runs first creates it.
 * Logout, token expiry and server failure all leave the screen through Login or Line.
 */
package com.app.a88.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.R
import com.app.a88.adapter.LobbyAdapter
import com.app.a88.api.ApiModel
import com.app.a88.base.BaseActivity
import com.app.a88.data.Constants
import com.app.a88.databinding.ActivityLobbyBinding
import com.app.a88.dialog.LoaderDialog
import com.app.a88.dialog.MenuDialog
import com.app.a88.dialog.RedBag
import com.app.a88.module.GameTable
import com.app.a88.module.Gunner
import com.app.a88.module.LobbyData
import com.app.a88.module.RedPacket
import com.app.a88.module.ResponseData
import com.app.a88.module.WebSocketData
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.app.a88.utils.NoticeUtil
import com.app.a88.utils.ToastUtil
import com.app.a88.utils.ToastUtils
import com.app.a88.webSocket.WebSocketManager
import com.app.a88.webSocketDataModule.NewGameWebSocketData
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The list starts hidden. The loader and the red packet dialogs are shown through
 * supportFragmentManager.
 */
class Lobby : BaseActivity() {
    lateinit var binding: ActivityLobbyBinding
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Stays null until the first lobby response or the first table socket message arrives. Both
     * paths check for null, so only one adapter is ever attached.
     */
    var tableAdapter: LobbyAdapter? = null
    /**
     * A single dialog instance is reused for every tap. The isAdded check keeps a second tap from
     * showing it again while it is already on screen.
     */
    private val menuDialog = MenuDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLobbyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tableRv.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        (binding.tableRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.tableRv.layoutManager = layoutManager

        if (Constants.user != null) {
            binding.lobbyUsername.text = Constants.user.code
        }

        // Wires the filter tabs before the socket connects. The first data load happens later, in
        // onResume.
        setupMenu()
        // 初始化菜单按钮点击事件
        binding.menuBtn.setOnClickListener {
            menuDialog.setFragmentManager(supportFragmentManager)
            if (!menuDialog.isAdded) menuDialog.show(supportFragmentManager, "menuDialog")
        }
        // If there is no token, this finishes the activity right after onCreate starts.
        connectWebSocket()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntentServiceResultReceived(result: IntentServiceResult) {
        when (result.result) {
            BussEventCode.LOGOUT -> {
                disconnectWebSocket()
                intentToActivity(Login::class.java)
            }
            BussEventCode.WS_DISCONNECTED -> {
                binding.wsConnectingOverlay.visibility = View.VISIBLE
            }
            BussEventCode.WS_CONNECTED -> {
                binding.wsConnectingOverlay.visibility = View.GONE
            }
            // After a reconnect, reloads the full table list with the all-games filter, but only
            // when the screen is in the foreground. In the background, onResume does the reload
            // later.
            BussEventCode.WS_RECONNECTED -> {
                binding.wsConnectingOverlay.visibility = View.GONE
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    loadGame("", 0)
                }
            }
            else -> {}
        }
    }

    // 接收 WebSocket 消息的广播接收器
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val stringExtra = intent.getStringExtra("deskDataList")

            val gson = Gson()
            val data = gson.fromJson(stringExtra, WebSocketData::class.java)
            val type = data.type?.uppercase(Locale.getDefault()) ?: ""
            Log.i("webSocketLobby", type)
            when (type) {
                "MEMBERAMOUNT" -> {
                    val gunner = gson.fromJson(stringExtra, Gunner::class.java)
                    // Pushed balances are truncated the same way as the REST balance.
                    val formattedBalance = formatBalanceWithoutDecimal(gunner.data.amount)
                    binding.lobybalancevalue.setText(formattedBalance)
                    ToastUtil.showToast(this@Lobby, data.content)
                }

                "RED" -> {
                    val redPacket = gson.fromJson(stringExtra, RedPacket::class.java)
                    // Only packets addressed to the current user are shown. They appear one at a
                    // time, as they arrive.
                    if (redPacket.userId == Constants.user.id) {
                        val rb = RedBag()
                        rb.setRedPacketData(
                            redPacket.userCode,
                            redPacket.amount,
                            redPacket.remark ?: "",
                            redPacket.endTime ?: ""
                        )
                        rb.setListener(object : RedBag.Listener {
                            override fun confirm(amount: Int) {
                            }
                        })
                        rb.show(supportFragmentManager, "RedBagDialog")
                    }
                }

                "NEWGAME", "STOPGAME", "NEWSHOE", "ENDGAME" -> {
                    val newGameWebSocketData =
                        gson.fromJson(stringExtra, NewGameWebSocketData::class.java)
                    // Only "G002" maps to type 1. Any other code, for example "G003", maps to 2.
                    val gameType = if (newGameWebSocketData.gameTable.gameTypeNo == "G002") 1 else 2
                    // If a table message arrives before the first lobby response, an empty adapter
                    // is created here. That response then fills it through setData.
                    if (tableAdapter == null) {
                        tableAdapter = LobbyAdapter(this@Lobby, mutableListOf())
                        binding.tableRv.adapter = tableAdapter
                    }
                    val gameTable: GameTable = newGameWebSocketData.gameTable
                    tableAdapter?.updatedesk(gameTable, gameType)
                }
                "USER-OUT" -> {
                    // Flags the logout and opens Line but leaves the socket connected.
                    // TOKEN-EXPIRED below does the same and also disconnects.
                    Constants.USER_OUT = true
                    val intent = Intent(this@Lobby, Line::class.java)
                    startActivity(intent)
                    Toast.makeText(this@Lobby, data.content, Toast.LENGTH_SHORT).show()
                }
                "TOKEN-EXPIRED" -> {
                    Constants.USER_OUT = true
                    val intent = Intent(this@Lobby, Line::class.java)
                    startActivity(intent)
                    Toast.makeText(
                        this@Lobby,
                        "长时间未操作，已自动登出，请您重新登录",
                        Toast.LENGTH_SHORT
                    ).show()
                    disconnectWebSocket()
                }
                else -> {
                    Log.w("webSocketLobby", "未处理的消息类型: $type")
                }
            }
            Log.i("wsData", type)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause. The screen therefore gets no
        // socket or EventBus updates while it is paused.
        EventBus.getDefault().register(this)
        // 注册广播接收器以接收 WebSocket 消息
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("wsData"))
        // Hidden now so that playAnimations can reveal the header and the list 200 ms later with
        // their entry animations.
        binding.lobbyHeader.visibility = View.GONE
        binding.tableRv.visibility = View.GONE
        // 播放动画
        playAnimations()
        // 重置菜单状态
        setSelected(binding.allGame)
        // 初始加载数据
        if (Constants.user != null && !WebSocketManager.getInstance().isConnected) {
            binding.wsConnectingOverlay.visibility = View.VISIBLE
        } else {
            binding.wsConnectingOverlay.visibility = View.GONE
        }
        // Every resume reloads all games, to match the tab reset just above.
        loadGame("", 0)
    }

    // WebSocket 连接管理
    private fun connectWebSocket() {
        val user = Constants.user
        // The token must be both non-null and non-empty. Otherwise the user is sent to Login.
        if (user != null && user.token?.isNotEmpty() == true) {
            WebSocketManager.getInstance().connect(this, user.token!!)
        } else {
            Log.e("Lobby", "用户未登录或 token 为空，无法连接 WebSocket")
            intentToActivity(Login::class.java)
            finish()
        }
    }

    fun disconnectWebSocket() {
        WebSocketManager.getInstance().disconnect()
    }

    // 加载游戏数据
    private fun loadGame(type: String, lobby: Int) {
        // Hidden again in both onResponse and onFailure. An error HTTP status or any other body
        // status only hides the loader and changes nothing else.
        LoaderDialog.show(supportFragmentManager)
        val call = ApiModel.getUserService().Lobby(type, lobby, Constants.user.token)
        call.enqueue(object : Callback<ResponseData<LobbyData>> {
            override fun onResponse(
                call: Call<ResponseData<LobbyData>>,
                response: Response<ResponseData<LobbyData>>,
            ) {
                LoaderDialog.hide()
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.status == 200) {
                        val lobbyData = responseBody.data
                        binding.lobybalancevalue.text =
                            formatBalanceWithoutDecimal(lobbyData.memberAmount)
                        // 设置滚动通知
                        binding.marquee.text = NoticeUtil.notice(lobbyData.noticeList)
                        // 保存数据
                        Constants.allDesks = lobbyData.gameTableList
                        Constants.LimitList = lobbyData.memberLimitList
                        // 更新游戏桌数据
                        if (tableAdapter == null) {
                            tableAdapter = LobbyAdapter(this@Lobby, lobbyData.gameTableList)
                            binding.tableRv.adapter = tableAdapter
                        } else {
                            // Replaces the whole table list, including any rows that socket
                            // messages added.
                            tableAdapter?.setData(lobbyData.gameTableList)
                        }
                        // 显示红包提示
                        val redPackets = responseBody.data.systemRedPacketLogList
                        // Red packets appear only on the first successful load after login. The
                        // flag is cleared only once the last packet is dismissed.
                        if (redPackets.isNotEmpty() && Constants.isFirstLogin) {
                            showRedPacketsSequentially(redPackets, 0)
                        }
                    } else if(responseBody != null && responseBody.status == 301) {
                        Constants.USER_OUT = true
                        WebSocketManager.getInstance().disconnect()
                        intentToActivity(Login::class.java)
                        ToastUtils.showShort("长时间未操作，已自动登出，请您重新登录")
                    }
                }
            }

            // A network or parsing failure drops the socket and sends the user to Line.
            override fun onFailure(call: Call<ResponseData<LobbyData>>, t: Throwable) {
                disconnectWebSocket()
                ToastUtils.showShort("连接服务器失败")
                intentToActivity(Line::class.java)
                LoaderDialog.hide()
            }
        })
    }
    // 顺序显示多个红包
    private fun showRedPacketsSequentially(packetList: List<RedPacket>, index: Int) {
        // Recurses through each dismissal until the index passes the end. For a list of 2: packet
        // 0 is shown, confirm shows 1, confirm calls with index 2, which clears the flag and
        // stops. If a packet is never confirmed, the flag stays true and the next load starts
        // again from packet 0.
        if (index >= packetList.size) {
            Constants.isFirstLogin = false // 只标记一次
            return
        }
        val redPacket = packetList[index]
        val rb = RedBag()
        rb.setRedPacketData(
            redPacket.userCode,
            redPacket.amount,
            redPacket.remark ?: "",
            redPacket.endTime ?: ""
        )
        rb.setListener(object : RedBag.Listener {
            override fun confirm(amount: Int) {
                // 用户关闭当前红包后，显示下一个
                showRedPacketsSequentially(packetList, index + 1)
            }
        })
        rb.show(supportFragmentManager, "RedBagDialog")
    }

    override fun onPause() {
        super.onPause()
        // Unregisters both channels, so no view updates arrive while the screen is not in the
        // foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
    }

    // 设置菜单点击事件
    private fun setupMenu() {
        // Each tab maps to a filter: 0 loads every table, 4 loads "G002" and 2 loads "G003". The
        // second argument of loadGame is always 0 for these tabs.
        val menuMappings = listOf(
            Pair(binding.allGame, 0),
            Pair(binding.baccarat, 4),
            Pair(binding.dragon, 2)
        )

        menuMappings.forEach { (view, lobby) ->
            view.setOnClickListener {
                setSelected(view)
                when (lobby) {
                    0 -> loadGame("", 0)
                    4 -> loadGame("G002", 0)
                    2 -> loadGame("G003", 0)
                    5 -> loadGame("", 1)
                }
            }
        }
    }

    // 设置菜单选中状态
    private fun setSelected(selectedView: View) {
        // The selected tab is also disabled, so tapping it again does not trigger another load.
        val menuViews = listOf(binding.allGame, binding.baccarat, binding.dragon)
        menuViews.forEach { view ->
            view.isSelected = view == selectedView
            view.isEnabled = view != selectedView
        }
    }

    // 播放进入动画
    private fun playAnimations() {
        // Posted on the main looper with a 200 ms delay, after onResume has hidden both views.
        Handler(Looper.getMainLooper()).postDelayed({
            val headerAnim = AnimationUtils.loadAnimation(this, R.anim.header_top_in)
            binding.lobbyHeader.apply {
                visibility = View.VISIBLE
                startAnimation(headerAnim)
            }

            val contentAnim = AnimationUtils.loadAnimation(this, R.anim.content_bottom_in)
            binding.tableRv.apply {
                visibility = View.VISIBLE
                startAnimation(contentAnim)
            }
        }, 200)
    }

    // 格式化余额（无小数）
    private fun formatBalanceWithoutDecimal(amount: Double): String {
        // toInt truncates toward zero, so 1234.99 becomes "1234" and -5.7 becomes "-5". Values
        // beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        return amount.toInt().toString()
    }
}
