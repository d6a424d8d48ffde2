/*
 * Runs the live screen for one card-game desk. An HTTP call (`gameApi`) loads a full snapshot of
 * the desk, and `setDesk` applies it. After that, table messages keep the bet panel, timer, road
 * map, result panel and balance up to date. These messages arrive as JSON on the local broadcast
 * action "wsData". App-wide EventBus events drive dialogs, video, the connection overlay and desk
 * changes. Shared state lives in `Constants`: the current desk, its limits, the user's amount and
 * the chip list, which `setDesk`, `newGame` and `newShoe` overwrite. The broadcast receiver is
 * live only from `onResume` to `onPause`, EventBus only from `onStart` to `onStop`, and each
 * resume reloads the snapshot.
 */
package com.app.a88.activity

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.a88.R
import com.app.a88.api.ApiModel
import com.app.a88.base.BaseActivity
import com.app.a88.data.Constants
import com.app.a88.databinding.ActivityGameBinding
import com.app.a88.dialog.LoaderDialog
import com.app.a88.dialog.Loading
import com.app.a88.dialog.MenuDialog
import com.app.a88.dialog.RedBag
import com.app.a88.dialog.SetChips
import com.app.a88.dialog.ShowLimit
import com.app.a88.module.GameData
import com.app.a88.module.GameExpand
import com.app.a88.module.GameRecord
import com.app.a88.module.GameTable
import com.app.a88.module.Gunner
import com.app.a88.module.RedPacket
import com.app.a88.module.ResponseData
import com.app.a88.module.ResultMember
import com.app.a88.module.WebSocketData
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.GameResult
import com.app.a88.utils.IntentServiceResult
import com.app.a88.utils.NoticeUtil
import com.app.a88.utils.ToastUtil
import com.app.a88.utils.ToastUtils
import com.app.a88.view.Sound
import com.app.a88.webSocket.WebSocketManager
import com.app.a88.webSocketDataModule.NewGameWebSocketData
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Dictionary
import java.util.Hashtable
import java.util.Locale

/**
 * Shows one desk at a time, identified by `Constants.currentDesk.id`. Every incoming game message
 * is compared against that id before it may change this screen.
 */
class Game : BaseActivity() {
    var conts = 0
    var gameRequest: Call<ResponseBody>? = null
    private val infohandler = Handler(Looper.getMainLooper()) // 初始化 Handler


    /**
     * Posts `hideResultRunnable`. `endGame` can post it more than once for the same round, and
     * each run only sets the same two views to GONE again.
     */
    private val resultHandler = Handler(Looper.getMainLooper())
    /**
     * 1 when the desk's game type is "G002", 2 for any other type. It selects the ask-road mode
     * and is handed to the bet view in `setDesk`.
     */
    private var gametype = 0
    lateinit var binding: ActivityGameBinding
    private var drawable: Drawable? = null
    private var movesize = 0
    private val currentResult: Dictionary<String, String> = Hashtable<String, String>()
    private var isTimerOver = false
    private var isTimerAlready = false
    private var animation: Animation? = null
    private var needRefresh: Boolean? = null
    private var currentGameData: GameData? = null
    private var changeGameType = 0
    private var currentGameID: String? = null

    /**
     * True while the change-desk panel is open. It is set only by the OPEN_CHANGE_DESK event and
     * cleared 500 ms after the panel is closed. While true, every NEWGAME, STOPGAME, NEWSHOE and
     * ENDGAME message is passed to the panel, whichever desk it concerns.
     */
    private var isOpenChangeDesk = false
    private var isFirstLoad = true
    private var isChangeFirstLoad = true
    private var currentGameResult: GameResult? = null
    /**
     * Stays 0 until the first chip setting is confirmed in this activity, then becomes 1, so the
     * hint animation plays only once.
     */
    private var firsttime=0
    /**
     * Super-six state of the bet view. The `super6Btn` click flips it, and the IS_SUPER6 event
     * overwrites it.
     */
    private var isShow=false

    /**
     * A single dialog instance reused for every SET_CHIP event. Its listener is replaced before
     * each show.
     */
    val chipsSetDialog=SetChips()
    private val menuDialog=MenuDialog()
    private val limitDialog=ShowLimit()
    /**
     * A no-argument `Handler` binds to the looper of the thread that builds it, which is the main
     * thread here because the activity is constructed there.
     */
    private val hxdhHandler= Handler()
    /**
     * Hides the chip hint 6000 ms after the first chip setting, posted from the SET_CHIP listener.
     */
    var hxdhrun=Runnable {
        binding.hxdh.visibility=View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Converts the `dp_520` dimension to pixels. This is the `translationX` the change-desk
        // panel slides to when opened; closing slides it back to 0.
        movesize = resources.getDimension(R.dimen.dp_520).toInt()
        binding.username.text = Constants.user.code
        binding.homeBtn.setOnClickListener {
            finish()
            firsttime=0
            // -1 clears the chip-picture selection shared through `Constants`. `onPause` resets it
            // the same way, so the next screen starts without a selected chip.
            Constants.currentChipsPic=-1

        }
        binding.changeDesk.setOnClickListener {
            // Slides the panel in and asks it to list the desks of the current desk's game type.
            changeDeskSwitch(true, movesize)
            binding.changeTable.loadData(Constants.currentDesk.gameTypeNo, 0)
        }
        binding.change.setOnClickListener { changeDeskSwitch(false, 0) }
        binding.gamesetting.setOnClickListener {
            menuDialog.setFragmentManager(supportFragmentManager)
            // The `isAdded` check keeps a second tap from showing a fragment that is already
            // added, which `FragmentManager` would reject with an exception.
            if (!menuDialog.isAdded) menuDialog.show(supportFragmentManager,"menuDialog")
        }


        binding.gameLimitBtn.setOnClickListener {
            limitDialog.show(supportFragmentManager,"limitDialog")
        }


        // Passes the negated state to the bet view, and builds the label from the old state before
        // flipping it. Example: `isShow` false, so super six is switched on, the button reads
        // "百家乐" and `isShow` becomes true. The IS_SUPER6 handler produces the same label for the
        // same state.
        binding.super6Btn.setOnClickListener {
            binding.bet.setSuperSixSwitch(!isShow)
            binding.super6Btn.text = if (isShow) "免佣百家乐" else "百家乐"
            isShow = !isShow
        }
    }


    fun disconnectWebSocket() {
        WebSocketManager.getInstance().disconnect()
    }

    /**
     * Starts a new round for the current desk. It replaces `Constants.currentDesk` with the pushed
     * table but carries over all 16 bet-limit fields (main, tie, pair, super six, dragon seven,
     * bear eight, big tiger, small tiger, each low and high). The limits set by `setDesk`
     * therefore survive every round, whatever the pushed table holds.
     */
    private fun newGame(data: GameTable) {

        if (data.id == Constants.currentDesk.id) {
            binding.chips.visibility = View.VISIBLE
            val newDownLimit = Constants.currentDesk.downLimit
            val newUpLimit = Constants.currentDesk.upLimit
            val newTieDownLimit = Constants.currentDesk.tieDownLimit
            val newTieUpLimit = Constants.currentDesk.tieUpLimit
            val newPairDownLimit = Constants.currentDesk.pairDownLimit
            val newPairUpLimit = Constants.currentDesk.pairUpLimit
            val newSuperSixDownLimit = Constants.currentDesk.superSixDownLimit
            val newSuperSixUpLimit = Constants.currentDesk.superSixUpLimit
            val newDragonSevenDownLimit = Constants.currentDesk.dragonSevenDownLimit
            val newDragonSevenUpLimit = Constants.currentDesk.dragonSevenUpLimit
            val newBearEightDownLimit = Constants.currentDesk.bearEightDownLimit
            val newBearEightUpLimit = Constants.currentDesk.bearEightUpLimit
            val newBigTigerDownLimit = Constants.currentDesk.bigTigerDownLimit
            val newBigTigerUpLimit = Constants.currentDesk.bigTigerUpLimit
            val newSmallTigerDownLimit = Constants.currentDesk.smallTigerDownLimit
            val newSmallTigerUpLimit = Constants.currentDesk.smallTigerUpLimit



            // The limit copies above must be read before this assignment, because after it
            // `currentDesk` refers to the new object and the old values are gone.
            Constants.currentDesk = data


            Constants.currentDesk.downLimit = newDownLimit
            Constants.currentDesk.upLimit = newUpLimit
            Constants.currentDesk.tieDownLimit = newTieDownLimit
            Constants.currentDesk.tieUpLimit = newTieUpLimit
            Constants.currentDesk.pairDownLimit = newPairDownLimit
            Constants.currentDesk.pairUpLimit = newPairUpLimit
            Constants.currentDesk.superSixDownLimit = newSuperSixDownLimit
            Constants.currentDesk.superSixUpLimit = newSuperSixUpLimit
            Constants.currentDesk.dragonSevenDownLimit = newDragonSevenDownLimit
            Constants.currentDesk.dragonSevenUpLimit = newDragonSevenUpLimit
            Constants.currentDesk.bearEightDownLimit = newBearEightDownLimit
            Constants.currentDesk.bearEightUpLimit = newBearEightUpLimit
            Constants.currentDesk.bigTigerDownLimit = newBigTigerDownLimit
            Constants.currentDesk.bigTigerUpLimit = newBigTigerUpLimit
            Constants.currentDesk.smallTigerDownLimit = newSmallTigerDownLimit
            Constants.currentDesk.smallTigerUpLimit = newSmallTigerUpLimit



            val result: GameExpand = data.expand

            binding.gameid.text = "游戏编号：" + result.gameNo + "　靴/局：" + result.shoeNo + "/" + result.juNo
            // The countdown comes from the message itself, so the timer restarts at the server's
            // value rather than a local constant.
            val time: Int = result.daoJiShiBetTime

           if (Constants.soundplay){
               Sound.playsound(this,R.raw.start_bet)
           }

            binding.gameTimer.setGameTimer(time)
            binding.bet.betOpen(true)

            // This only shows the button for "G002"; hiding it for other game types happens in
            // `setDesk`.
            if (Constants.currentDesk.gameTypeNo=="G002"){
                binding.super6Btn.visibility = View.VISIBLE
            }

            // Clears the previous round's chips after betting has been reopened.
            binding.bet.cleanBet()

        }

        // 如果需要更新桌子状态（比如 ChangeTable 正显示）
        if (isOpenChangeDesk) {
            binding.changeTable.updatedesk(data)
        }
    }

    /**
     * Closes betting on the current desk. The timer takes the message's countdown, pending bets
     * are cancelled and the bet view is locked. The chip bar is left as it is; the TIME_STOP event
     * hides it.
     */
    private fun stopGame(data: GameTable) {
        //停止下注
        if (data.id == Constants.currentDesk.id) {
            val result = data.expand
            val time: Int = result.daoJiShiBetTime
            binding.gameTimer.setGameTimer(time)

            if (Constants.soundplay){
                Sound.playsound(this,R.raw.stop_bet)
            }

            binding.bet.cancel()
            binding.bet.betOpen(false)
        }

        // 如果需要更新桌子状态（比如 ChangeTable 正显示）
        if (isOpenChangeDesk) {
            binding.changeTable.updatedesk(data)
        }
    }

    /**
     * Handles a new shoe on the current desk. It uses the same limit-preserving swap of
     * `Constants.currentDesk` as `newGame`, recomputes `gametype` and redraws the road map from
     * the shoe's result list. Betting and the timer are not touched.
     */
    private fun newShoe(data: GameTable) {

        if (data.id == Constants.currentDesk.id) {

            val newDownLimit = Constants.currentDesk.downLimit
            val newUpLimit = Constants.currentDesk.upLimit
            val newTieDownLimit = Constants.currentDesk.tieDownLimit
            val newTieUpLimit = Constants.currentDesk.tieUpLimit
            val newPairDownLimit = Constants.currentDesk.pairDownLimit
            val newPairUpLimit = Constants.currentDesk.pairUpLimit
            val newSuperSixDownLimit = Constants.currentDesk.superSixDownLimit
            val newSuperSixUpLimit = Constants.currentDesk.superSixUpLimit
            val newDragonSevenDownLimit = Constants.currentDesk.dragonSevenDownLimit
            val newDragonSevenUpLimit = Constants.currentDesk.dragonSevenUpLimit
            val newBearEightDownLimit = Constants.currentDesk.bearEightDownLimit
            val newBearEightUpLimit = Constants.currentDesk.bearEightUpLimit
            val newBigTigerDownLimit = Constants.currentDesk.bigTigerDownLimit
            val newBigTigerUpLimit = Constants.currentDesk.bigTigerUpLimit
            val newSmallTigerDownLimit = Constants.currentDesk.smallTigerDownLimit
            val newSmallTigerUpLimit = Constants.currentDesk.smallTigerUpLimit



            Constants.currentDesk = data

            Constants.currentDesk.downLimit = newDownLimit
            Constants.currentDesk.upLimit = newUpLimit
            Constants.currentDesk.tieDownLimit = newTieDownLimit
            Constants.currentDesk.tieUpLimit = newTieUpLimit
            Constants.currentDesk.pairDownLimit = newPairDownLimit
            Constants.currentDesk.pairUpLimit = newPairUpLimit
            Constants.currentDesk.superSixDownLimit = newSuperSixDownLimit
            Constants.currentDesk.superSixUpLimit = newSuperSixUpLimit
            Constants.currentDesk.dragonSevenDownLimit = newDragonSevenDownLimit
            Constants.currentDesk.dragonSevenUpLimit = newDragonSevenUpLimit
            Constants.currentDesk.bearEightDownLimit = newBearEightDownLimit
            Constants.currentDesk.bearEightUpLimit = newBearEightUpLimit
            Constants.currentDesk.bigTigerDownLimit = newBigTigerDownLimit
            Constants.currentDesk.bigTigerUpLimit = newBigTigerUpLimit
            Constants.currentDesk.smallTigerDownLimit = newSmallTigerDownLimit
            Constants.currentDesk.smallTigerUpLimit = newSmallTigerUpLimit





            gametype = if (data.gameTypeNo=="G002")1 else 2

            val road = data.expand.resultList
            binding.roadmapmain.setroad(road, Constants.currentDesk.gameTypeNo)

            // `setaskroad` receives the same value as `gametype` (1 or 2), which matches the
            // direct `setaskroad(gametype)` call in `setDesk`.
            if (gametype == 1) {
                binding.roadmapmain.setaskroad(1)
            } else {
                binding.roadmapmain.setaskroad(2)
            }

        }


        // 如果需要更新桌子状态（比如 ChangeTable 正显示）
        if (isOpenChangeDesk) {
            binding.changeTable.updatedesk(data)
        }

    }

    /**
     * Each broadcast carries one JSON message under "deskDataList". It is parsed once as
     * `WebSocketData` to read `type` and content. It is parsed again as `NewGameWebSocketData` for
     * the table, and RED and MEMBERAMOUNT parse it a third time into their own shapes. Handling
     * runs on the main thread, as `LocalBroadcastManager` delivers there.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getStringExtra("deskDataList")  // 获取广播中的 WebSocket 数据

            val gson = Gson()
            val socketData = gson.fromJson(data, WebSocketData::class.java)

            // Upper-casing makes type matching case-insensitive. A null type becomes "", which
            // falls through to the logging branch.
            val type = socketData.type?.uppercase(Locale.getDefault()) ?:""
            Log.i("webSocketData", type)


            val newGameWebSocketData = gson.fromJson(data, NewGameWebSocketData::class.java)


            when (type) {
                "NEWGAME" -> {
                    val gametable = newGameWebSocketData.gameTable
                    newGame(gametable)
                }

                "STOPGAME" -> {

                    val gametable = newGameWebSocketData.gameTable
                    stopGame(gametable)
                }

                "NEWSHOE" -> {
                    val gametable = newGameWebSocketData.gameTable
                    newShoe(gametable)

                }

                "ENDGAME" -> {
                    val gametable = newGameWebSocketData.gameTable
                    endGame(gametable)
                }

                "BET" -> {
                    val gametable = newGameWebSocketData.gameTable
                    onBetWs(gametable)
                }

                "RED" -> {
                    // A red packet is shown only when its `userId` equals the logged-in user's id.
                    // A missing remark or end time is passed as an empty string.
                    val redBean = gson.fromJson(data, RedPacket::class.java)
                    if (redBean.userId.equals(Constants.user.id)) {
                        val redBag = RedBag()
                        redBag.setRedPacketData(
                            redBean.userCode,
                            redBean.amount,
                            redBean.remark ?: "",
                            redBean.endTime?.toString() ?: ""
                        )
                        redBag.setListener(object : RedBag.Listener {
                            override fun confirm(value: Int) {
                            }
                        })
                        redBag.show(supportFragmentManager, "RedBagDialog")
                    }
                }

                "MEMBERAMOUNT"->{
                    val result = gson.fromJson(data, Gunner::class.java)
                    // MEMBERAMOUNT replaces the displayed balance with the pushed amount,
                    // truncated to a whole number, then toasts the message content.
                    binding.balancevalue.text = formatBalanceWithoutDecimal(result.data.amount)
                    ToastUtil.showToast(this@Game,socketData.content)
                }

                "USER-OUT" -> {
                    //会员离开或过期
                    Constants.USER_OUT = true
                    kotlin.run {
                        val intent = Intent(this@Game, Line::class.java)
                        startActivity(intent)
                    }
                    Toast.makeText(this@Game, socketData.content, Toast.LENGTH_SHORT).show()
                }

                "TOKEN-EXPIRED" -> {
                    //token已过期
                    Constants.USER_OUT = true
                    kotlin.run {
                        val intent = Intent(this@Game, Line::class.java)
                        startActivity(intent)
                    }
                    Toast.makeText(this@Game, "长时间未操作，已自动登出，请您重新登录", Toast.LENGTH_SHORT).show()
                    // The socket is disconnected only after the new activity has been requested
                    // and the toast queued.
                    disconnectWebSocket()
                }

                else -> {
                    Log.w("webSocketData", "未处理的消息类型: $type")
                }
            }
        }
    }


    /**
     * Messages broadcast while paused were dropped because the receiver was unregistered.
     * `gameApi` therefore reloads the whole desk snapshot on every resume. The overlay is set from
     * the current connection state, since connection events may have been missed as well.
     */
    override fun onResume() {
        super.onResume()

        // 检查 WebSocket 连接状态
        if (!WebSocketManager.getInstance().isConnected){
            binding.wsConnectingOverlay.visibility = View.VISIBLE
        } else {
            binding.wsConnectingOverlay.visibility = View.GONE
        }
        gameApi()
        // 注册广播接收者
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("wsData"))

    }

    /**
     * EventBus stays subscribed from `onStart` to `onStop`, a wider window than the receiver's.
     * Events such as WS_RECONNECTED can therefore arrive while the screen is paused.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()

        // Must pair with the `registerReceiver` in `onResume`, so that each resume registers the
        // receiver exactly once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        binding.bet.unregisterEventBus()

        Sound.stopsound()
        binding.playerView.stopAllPlayers()

        binding.gameTimer.stopTimer()

        Constants.currentChipsPic=-1

    }



    /**
     * Updates the balance when a BET message belongs to the logged-in member. There is no desk-id
     * check, so a bet by this member on any desk updates the balance. `UserPoint` keeps only the
     * integer part of the amount.
     */
    private fun onBetWs(data: GameTable) {
        val memberId = Constants.user.id.toInt()
        if (data.expand.memberId == memberId) {
            binding.balancevalue.text = formatBalanceWithoutDecimal(data.expand.amount)
            Constants.user.amount = data.expand.amount
            Constants.UserPoint = data.expand.amount.toInt()
        }
    }


    /**
     * Settles a round on the current desk. The last entry of `gameRecordList` is taken as this
     * round's result, so the list must hold at least one record; an empty list throws
     * `IndexOutOfBoundsException`.
     */
    private fun endGame(data: GameTable) {
        //游戏结果
        if (data.id == Constants.currentDesk.id) {
            val results = data.expand.gameRecordList
            val gameresult: GameRecord = results[data.expand.gameRecordList.size - 1]
            Log.i("gameresult", (gameresult.bankerOne).toString() + "--")
            // A record with a null or empty `bankerOne` is treated as a forced logout. After a
            // toast, the loader and `logoutApi` run 1200 ms later, and the early return skips all
            // settlement below.
            if (gameresult.bankerOne==null||gameresult.bankerOne.equals("")){
                Toast.makeText(
                    applicationContext,
                    "长时间未操作，自动退出，请重新登录",
                    Toast.LENGTH_SHORT
                ).show()
                //退出
                    Handler(Looper.getMainLooper()).postDelayed({
                        // 在这里调用需要延迟执行的方法
                        Loading.loadingShow(this@Game)
                        logoutApi()
                    }, 1200)
                return
            }

            // Every entry whose `memberId` matches the user overwrites the balance and the banner.
            // Example: `winResult` 250 shows "恭喜您，赢了！" and "250"; 0 or -100 shows "继续加油" with that
            // number.
            if (data.expand.winOrLoseList != null&& data.expand.winOrLoseList.size > 0) {
                val memberId = Constants.user.id.toInt()
                for (i in 0 until data.expand.winOrLoseList.size) {
                    val game: ResultMember = data.expand.winOrLoseList[i]
                    if (game.memberId == memberId) {
                        Constants.user.amount = game.amount
                        binding.balancevalue.text = formatBalanceWithoutDecimal(game.amount)
                        Constants.UserPoint = game.amount.toInt()
                        binding.showtitle.text = if (game.winResult > 0) "恭喜您，赢了！" else "继续加油"
                        binding.showvalue.text = game.winResult.toString()
                        binding.winorlost.visibility = View.VISIBLE
                        // hideResultRunnable hides both the win/lose banner and the result panel
                        // after 6 seconds.
                        resultHandler.postDelayed(hideResultRunnable, 6000)
                    }
                }
            }

            // The road map is redrawn before the bet view is cleared and locked, and the round's
            // results are passed to it. The result panel is then filled, animated and hidden 6000
            // ms later.
            val road = data.expand.resultList
            binding.roadmapmain.setroad(road, Constants.currentDesk.gameTypeNo)
            if (gametype == 1) {
                binding.roadmapmain.setaskroad(1)
            } else {
                binding.roadmapmain.setaskroad(2)
            }
            binding.bet.cleanBet()
            binding.bet.cancel()
            binding.bet.betOpen(false)
            binding.bet.Result(data.expand.resultList)
            binding.result.setData(gameresult)

            binding.result.visibility = View.VISIBLE

            binding.result.playanim()
            resultHandler.postDelayed(hideResultRunnable, 6000)
        }

        // 如果需要更新桌子状态（比如 ChangeTable 正显示）
        if (isOpenChangeDesk) {
            binding.changeTable.updatedesk(data)
        }


    }




    /**
     * EventBus 接收 IntentService 返回的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntentServiceResultReceived(result: IntentServiceResult) {
        if (result.result === BussEventCode.HIDE_CUS_CHIP_SELECT) {
            binding.chips.hideSelected()
        }
        // `gameApi` reads `Constants.currentDesk.id`, so the desk to switch to must already be
        // stored there when this event arrives. Both result overlays are hidden so nothing from
        // the previous desk stays on screen.
        if (result.result === BussEventCode.CHANGE_DESK) {
            //切换桌子
            changeDeskSwitch(false, 0)
            gameApi()
            binding.result.visibility = View.GONE
            binding.winorlost.visibility = View.GONE
        }
        else if (result.result === BussEventCode.SET_CHIP) {
                chipsSetDialog.setListener(object: SetChips.Listener{
                    override fun confirm(value: Int) {
                        // A value of 0 or less keeps the current chip value. The custom chips are
                        // still refreshed and the dialog is still dismissed.
                        if (value>0){
                            binding.chips.setCurChipsvalue(value)
                        }

                        //首次设置后显示提示动画，6 秒后隐藏
                        if (firsttime==0){
                            firsttime=1
                             binding.hxdh.visibility= View.VISIBLE

                             binding.hxdh.startAnimation()

                            hxdhHandler.postDelayed(hxdhrun,6000)
                        }

                        //设置完倍数刷新筹码视图
                        binding.chips.updateCustomChips()
                        chipsSetDialog.dismiss()
                    }
                })
                chipsSetDialog.show(supportFragmentManager,"chipsSetDialog")

        } else if (result.result === BussEventCode.LOGOUT) {
            //后退出登录
            disconnectWebSocket()
            // Disconnects before navigating, so the socket does not keep pushing messages once the
            // user has logged out.
            intentToActivity(Login::class.java)
        } else if (result.result === BussEventCode.TIME_STOP) {  //停止下注
            binding.bet.betOpen(false)
            binding.bet.cancel()
            // Hides the chip bar together with locking the bet view. `setDesk` shows the bar again
            // only while betting is open and time remains.
            binding.chips.visibility = View.GONE
        } else if (result.result === BussEventCode.OPEN_CHANGE_DESK) {
            isOpenChangeDesk = true
        } else if (result.result === BussEventCode.VIDEO_STATE) {
            // True restarts playback for the current desk after stopping the old stream. False
            // only stops it.
            if (result.boolean==true){
                binding.playerView.stopVideo()
                binding.playerView.startPlay2(Constants.currentDesk)
            }else {
                binding.playerView.stopVideo()
            }
        } else if (result.result === BussEventCode.SUPER6_SWITCH) {
            val switch=result.boolean
            // The flag is inverted: the button is visible when the switch value is false.
            binding.super6Btn.visibility = if (!switch) View.VISIBLE else View.GONE
        }  else if (result.result === BussEventCode.IS_SUPER6) {  //免佣百家乐
            isShow= result.boolean
            binding.super6Btn.text = if (!isShow) "免佣百家乐" else "百家乐"
        } else if (result.result === BussEventCode.WHO_WIN) {
            val whoWin = result.intValue
            binding.result.playBlinkAnim(whoWin)

        } else if (result.result === BussEventCode.WS_DISCONNECTED) {
            // WebSocket 断开 — 显示连接中遮罩
            binding.wsConnectingOverlay.visibility = View.VISIBLE

        } else if (result.result === BussEventCode.WS_CONNECTED ||
                   result.result === BussEventCode.WS_RECONNECTED) {
            // WebSocket 重新连接 — 隐藏遮罩，并刷新游戏状态
            binding.wsConnectingOverlay.visibility = View.GONE
            // Only a reconnect reloads the desk, and only while resumed. While paused the snapshot
            // is skipped because `onResume` will call `gameApi` anyway. A first WS_CONNECTED only
            // hides the overlay.
            if (result.result === BussEventCode.WS_RECONNECTED &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                gameApi()
            }
        }
    }


    /**
     * Logs the user out on the server. The loader shown by `endGame` is removed on success, on
     * failure and on a non-2xx reply. Only a body whose `description` is "OK" posts LOGOUT, which
     * this activity's subscriber turns into a disconnect and a move to `Login`. Any other
     * description is toasted.
     */
    private fun logoutApi() {
        val api = ApiModel.getUserService().Logout(Constants.user.id, Constants.user.token)
        api.enqueue(object : Callback<ResponseData<Boolean>> {
            override fun onResponse(call: Call<ResponseData<Boolean>>, response: Response<ResponseData<Boolean>>) {
                Loading.remove(this@Game)
                if (response.isSuccessful) {
                    val data: ResponseData<Boolean>? = response.body()
                    if (data?.description.equals("OK")) {
                        //清除用户登录信息
                        EventBus.getDefault().post(IntentServiceResult(BussEventCode.LOGOUT, ""))
                    } else {
                        ToastUtils.showShort(data?.description ?: "")
                    }
                }
            }
            override fun onFailure(call: Call<ResponseData<Boolean>>, t: Throwable) {
                Loading.remove(this@Game)
            }
        })
    }




    /**
     * Loads the full desk snapshot using the user id, the current desk id, the active limit id and
     * the token. Status 200 applies it through `setDesk`; 301 ends the session and opens `Login`;
     * any other status toasts the server description. A network failure disconnects the socket. A
     * non-2xx HTTP reply only hides the loader.
     */
    private fun gameApi() {
        Log.i("activelimitId", Constants.activeLimit.id.toString())
        LoaderDialog.show(supportFragmentManager)
        val api =
            ApiModel.getUserService().Game(Constants.user.id, Constants.currentDesk.id.toLong(), Constants.activeLimit.id, Constants.user.token)
        api.enqueue(object : Callback<ResponseData<GameData>> {
            override fun onResponse(
                call: Call<ResponseData<GameData>>,
                response: Response<ResponseData<GameData>>
            ) {
                Log.i("gameApi", "onResponse: ")
                LoaderDialog.hide()
                if (response.isSuccessful) {
                    val data: ResponseData<GameData>? = response.body()
                    val status = data?.status
                    if (status == 200) {
                        val game = data?.data!!
                        setDesk(game)
                    } else if (status == 301) {
                        Constants.USER_OUT = true
                        WebSocketManager.getInstance().disconnect()  //断连websocket
                        intentToActivity(Login::class.java)
                        ToastUtils.showShort("长时间未操作，已自动登出，请您重新登录")
                    } else {
                        ToastUtils.showShort(data!!.description)
                    }
                }
            }
            override fun onFailure(call: Call<ResponseData<GameData>>, t: Throwable) {
                LoaderDialog.hide()
                WebSocketManager.getInstance().disconnect()
                ToastUtils.showShort("网络连接失败，请稍后重试")
            }
        })
    }

    /**
     * Resets the whole screen from a server snapshot. Unlike `newGame` and `newShoe`, it replaces
     * `Constants.currentDesk` without keeping the old limits. The snapshot's limits are then
     * copied into the separate `Constants` limit fields, and they become the values later rounds
     * preserve.
     */
    private fun setDesk(data: GameData) {
        currentGameData = data
        val deskData: GameTable = data.gameTable
        val result: GameExpand = deskData.expand

        // Chip values are rebuilt before the bet view is reset below.
        setChipsValue(deskData.expand)

        gametype = if (deskData.gameTypeNo.equals("G002")) 1 else 2
        Constants.currentDesk = deskData
        Constants.maxlimit = deskData.upLimit
        Constants.minlimit = deskData.downLimit
        Constants.PairMax=deskData.pairUpLimit
        Constants.PairMin=deskData.pairDownLimit
        Constants.TieMax=deskData.tieUpLimit
        Constants.TieMin=deskData.tieDownLimit
        Constants.Super6Max=deskData.superSixUpLimit
        Constants.Super6Min=deskData.superSixDownLimit
        Constants.Dragon7Max=deskData.dragonSevenUpLimit
        Constants.Dragon7Min=deskData.dragonSevenDownLimit
        Constants.Bear8Max=deskData.bearEightUpLimit
        Constants.Bear8Min=deskData.bearEightDownLimit
        Constants.BigTigerMax=deskData.bigTigerUpLimit
        Constants.BigTigerMin=deskData.bigTigerDownLimit
        Constants.SmallTigerMax=deskData.smallTigerUpLimit
        Constants.SmallTigerMin=deskData.smallTigerDownLimit


        binding.limit.text = deskData.downLimit.toString() + "——" + deskData.upLimit

        if (gametype==1){
            binding.super6Btn.visibility = View.VISIBLE
        }else{
            binding.super6Btn.visibility = View.GONE
        }
        //游戏厅取文本名
        var typetitle: String=if((Constants.currentDesk.gameTypeName.equals("百家乐"))){
            resources.getString(R.string.baccarat)
        }else if (Constants.currentDesk.gameTypeName.equals("龙虎")){
            resources.getString(R.string.DragonTiger)
        }else{
            ""
        }
        binding.gameTitle.text = typetitle+Constants.currentDesk.tableNo + resources.getString(R.string.desk)


        binding.gameid.text = "游戏编号：" + result.gameNo + "　靴/局：" + result.shoeNo + "/" + result.juNo

        binding.bet.cleanBet()
        binding.bet.setGametype(gametype)
        binding.bet.setfirstChips(result)
        // The bet view is cleared, given the game type and opening chips, and has its stop-bet
        // flag reset before betting is opened or closed below.
        binding.bet.resetflag()   //复位下注判断stopbet


        val road = deskData.expand.resultList

        binding.roadmapmain.setroad(road, Constants.currentDesk.gameTypeNo)
        binding.roadmapmain.setaskroad(gametype)

        val time: Int = result.daoJiShiBetTime

        isTimerAlready = false
        // Stopping first ensures the previous countdown cannot keep running alongside the new one.
        binding.gameTimer.stopTimer()
        binding.gameTimer.setGameTimer(time)
        syncChipsVisibilityWithCountdown(result)


        // Betting is open exactly when the snapshot's `stopBet` is 0.
        binding.bet.betOpen(result.stopBet == 0)

        binding.balancevalue.text = formatBalanceWithoutDecimal(deskData.expand.amount)

        Constants.UserPoint = deskData.expand.amount.toInt()

        binding.marquee.text = NoticeUtil.notice(data.noticeList)

        Constants.isYourReserverd=data.isYourReserverd

        binding.playerView.stopVideo()

        // The video is restarted only when video is enabled and the desk has a `cmccLine`.
        // Otherwise it stays stopped.
        if (Constants.videoplay&&data.gameTable.cmccLine!=null){
            binding.playerView.startPlay2(data.gameTable)
        }else{
            binding.playerView.stopVideo()
        }


    }

    /**
     * Shows the chip bar only while betting is open and time is left. Examples: `stopBet` 0 with
     * 15 left shows it; `stopBet` 0 with 0 left hides it; `stopBet` 1 hides it.
     */
    private fun syncChipsVisibilityWithCountdown(result: GameExpand) {
        val shouldShowChips = result.stopBet == 0 && result.daoJiShiBetTime > 0
        binding.chips.visibility = if (shouldShowChips) View.VISIBLE else View.GONE
    }

    /**
     * `Double.toInt` drops the fraction toward zero and clamps out-of-range values. For example,
     * 1234.99 gives "1234", -5.7 gives "-5", and NaN gives "0".
     */
    private fun formatBalanceWithoutDecimal(value: Double): String {
        return value.toInt().toString()
    }

    /**
     * Builds the chip list from the comma-separated `memberChipsShow`, dropping any piece that is
     * not a plain integer. Example: "10,50,abc,100" gives [10, 50, 100]; " 50" is dropped because
     * of the space. A null or empty string, or one with no valid pieces, falls back to
     * `Constants.chipsValue`.
     */
    private fun setChipsValue(result: GameExpand) {


        val chipsString = result.memberChipsShow

        val  customChips= chipsString?.split(",")?.mapNotNull { it.toIntOrNull() }?.toIntArray()

        if (customChips!= null&&customChips.isNotEmpty()) {
            Constants.currentChipsList = customChips
        } else {
            Constants.currentChipsList = Constants.chipsValue
        }



        binding.chips.reSetChipValue()
    }

    /**
     * Animates the panel's `translationX` to `size` pixels over 500 ms. When showing, both views
     * become visible at once. When hiding, they are set to GONE and `isOpenChangeDesk` is cleared
     * only after the 500 ms slide has ended. Opening does not set the flag; the OPEN_CHANGE_DESK
     * event does.
     */
    private fun changeDeskSwitch(show: Boolean, size: Int) {
        val move: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.changeTable, "translationX", size.toFloat())
        move.setDuration(500)
        move.start()
        if (show) {
            binding.change.visibility = View.VISIBLE
            binding.changeTable.visibility = View.VISIBLE
        } else {
            Handler().postDelayed({
                binding.change.visibility = View.GONE
                binding.changeTable.visibility = View.GONE
                isOpenChangeDesk = false

            }, 500)

        }
    }

    /**
     * Hides the result panel and the win/lose banner, shared by both 6000 ms posts in `endGame`.
     * As a property, it is initialized when the activity is built, before any method can post it.
     */
    private var hideResultRunnable: Runnable = Runnable {
        binding.result.visibility = View.GONE
        binding.winorlost.visibility = View.GONE
    }
}
