/*
 * Robolectric tests for the Lobby, signed in as the lobby member against a local GameServer. They
 * cover the hall's data, the table rows and their limits, the game-type tabs, red packets, socket
 * frames and sign-out paths. signIn builds the Lobby through its own ActivityController, so tests
 * can pause and resume it. It waits until three rows are bound before any test runs. Socket frames
 * the server cannot send are handed in as the local broadcast the screens receive, and
 * tokenEndsOnServer ends the session server-side while the app keeps its token. started() takes
 * the next started intent, so calling it first clears earlier ones.
 */
package com.app.a88.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.adapter.LobbyAdapter
import com.app.a88.data.Constants
import com.app.a88.dialog.MenuDialog
import com.app.a88.dialog.RedBag
import com.app.a88.helper.SharedHelper
import com.app.a88.mapFolder.RoadMapData
import com.app.a88.mapFolder.ViewMap
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.app.a88.webSocket.WebSocketManager
import gameserver.GameServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class LobbyTest {
    /**
     * These are set anew in signIn before every test.
     */
    private lateinit var server: GameServer
    private lateinit var controller: ActivityController<Lobby>
    private lateinit var lobby: Lobby

    @Before
    fun signIn() {
        server = GameServer.start(0)
        // Phone.lobby, but keeping the controller, so the test can pause and resume the lobby.
        val login: Login = Phone.chooseLine(server)
        Phone.signIn(login, server, GameServer.LOBBY_MEMBER, GameServer.LOBBY_PASSWORD)
        val app = shadowOf(login.application)
        Phone.idle(5000) { app.peekNextStartedActivity() != null }
        controller = Robolectric.buildActivity(Lobby::class.java, app.nextStartedActivity).setup()
        lobby = controller.get()
        // Both the adapter count and the laid-out children must reach 3, so row(0..2) has holders.
        Phone.idle(3000) { rows() == 3 && lobby.binding.tableRv.childCount == 3 }
    }

    @After
    fun close() {
        // A sign-out test leaves USER_OUT set, and the flag is static.
        Constants.USER_OUT = false
        WebSocketManager.getInstance().disconnect()
        server.close()
    }

    /**
     * A lobby with no adapter yet counts as 0 rows.
     */
    private fun rows() = lobby.tableAdapter?.itemCount ?: 0
    /**
     * The cast fails if the position is not laid out.
     */
    private fun row(i: Int) = (lobby.binding.tableRv.findViewHolderForAdapterPosition(i) as LobbyAdapter.MyViewHolder).binding
    /**
     * indexOfFirst gives −1 for a table number not in allDesks, and row(−1) then fails.
     */
    private fun rowOf(tableNo: String) = row(Constants.allDesks.indexOfFirst { it.tableNo == tableNo })
    /**
     * Robolectric removes the intent it returns, so each call sees only intents started after the
     * previous one.
     */
    private fun started(): Intent? = shadowOf(lobby.application).nextStartedActivity
    private fun redBag() = lobby.supportFragmentManager.findFragmentByTag("RedBagDialog") as RedBag?

    /** A frame as WebSocketManager hands it to the screens. */
    private fun socketSends(json: String) {
        // The JSON goes in the deskDataList extra of a wsData broadcast.
        LocalBroadcastManager.getInstance(lobby).sendBroadcast(Intent("wsData").putExtra("deskDataList", json))
        Phone.idle(300)
    }

    /** What a sign-in elsewhere does to this member's token on the server. */
    private fun tokenEndsOnServer() {
        val url = "${server.url()}user/login/logout?memberId=${Constants.user.id}&token=${Constants.user.token}"
        OkHttpClient().newCall(Request.Builder().url(url).post("".toRequestBody()).build()).execute().close()
    }

    @Test
    fun hallLoadsUserBalanceNoticesAndOneRowPerTable() {
        // no language saved yet, as on a new phone: the rows read as in Chinese
        assertTrue(WebSocketManager.getInstance().isConnected)
        assertEquals("member01", lobby.binding.lobbyUsername.text.toString())
        // The lobby member signs in with a balance of 50000.
        assertEquals("50000", lobby.binding.lobybalancevalue.text.toString())
        assertEquals("欢迎光临，祝您游戏愉快        每靴结束后自动换靴，请留意路单", lobby.binding.marquee.text.toString())
        assertEquals(listOf("1", "2", "3"), Constants.allDesks.map { it.tableNo })
        // The limit list arrives ordered by lower bound.
        assertEquals(listOf(20, 100, 500), Constants.LimitList.map { it.downLimit })
        val baccarat = Constants.allDesks[0]
        with(row(0)) {
            assertEquals("百家乐1桌", tableDeskTitile.text.toString())
            assertEquals(baccarat.expand.gameNo, gameId.text.toString())
            assertEquals(lobby.getString(R.string.banker), tableKs.tableKsBankerTitle.text.toString())
            assertEquals(View.VISIBLE, tableKs.tableBankerPairKs.visibility)
            assertTrue(timer.findViewById<TextView>(R.id.ti).text.toString().toInt() in 1..20)
            // mapData is private on ViewMap, so it is read by reflection. Its markerRoad has one
            // marker per result of the shoe.
            val road = ViewMap::class.java.getDeclaredField("mapData").apply { isAccessible = true }
                .get(roadmapTable.findViewById(R.id.mapView)) as RoadMapData
            assertEquals(baccarat.expand.resultList.size, road.markerRoad.size)
        }
        // Results coded 1, 2 and 3 are counted into the banker, player and tie titles. For
        // example, [1, 1, 3] shows 2, 0 and 1.
        val dragonTiger = Constants.allDesks[2].expand.resultList
        with(row(2).tableKs) {
            assertEquals("龙虎3桌", row(2).tableDeskTitile.text.toString())
            assertEquals(lobby.getString(R.string.Rd), tableKsBankerTitle.text.toString())
            // Dragon-tiger rows have no pair count.
            assertEquals(View.GONE, tableBankerPairKs.visibility)
            assertEquals(listOf(1, 2, 3).map { r -> dragonTiger.count { it == r }.toString() },
                listOf(tableKsBanker.text.toString(), tableKsPlayer.text.toString(), tableKsTie.text.toString()))
        }
    }

    @Test
    fun status301SignsOutToLoginAndAFailureGoesToLine() {
        started()
        // The dragon tab's reload fails with an HTTP error, and the loader must not stay up.
        Phone.serverError { lobby.binding.dragon.performClick(); Phone.idle(2000) }
        assertNull("an HTTP error hides the loader", lobby.supportFragmentManager.findFragmentByTag("LoaderDialog"))
        tokenEndsOnServer()
        // The next reload carries the ended token, which sends the member to Login and sets
        // USER_OUT.
        lobby.binding.baccarat.performClick()
        Phone.idle(3000) { shadowOf(lobby.application).peekNextStartedActivity() != null }
        assertEquals(Login::class.java.name, started()?.component?.className)
        assertTrue(Constants.USER_OUT)

        server.close()
        lobby.binding.dragon.performClick()
        // With the server gone, the failure leads back to Line.
        Phone.idle(6000) { shadowOf(lobby.application).peekNextStartedActivity() != null }
        assertEquals(Line::class.java.name, started()?.component?.className)
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tabsReloadTheirGameTypeAndTheChosenOneIsSelectedAndDisabled() {
        val tabs = listOf(lobby.binding.allGame, lobby.binding.baccarat, lobby.binding.dragon)
        // The tabs are tried in the order dragon, baccarat, all. Each one must load exactly its
        // set of gameTypeNo.
        for ((tab, types) in tabs.zip(listOf(setOf("G002", "G003"), setOf("G002"), setOf("G003"))).reversed()) {
            tab.performClick()
            Phone.idle(3000) { Constants.allDesks.map { it.gameTypeNo }.toSet() == types }
            assertEquals(types, Constants.allDesks.map { it.gameTypeNo }.toSet())
            assertEquals(Constants.allDesks.size, rows())
            // Only the clicked tab is selected, and every other tab stays enabled.
            tabs.forEach { assertEquals(it == tab, it.isSelected); assertEquals(it != tab, it.isEnabled) }
        }
    }

    @Test
    fun tappingARowOpensItsLimitsAndALimitOpensGame() {
        // The minimum and maximum labels are checked in Chinese.
        SharedHelper.setShared(Constants.LANGUAGE, "zh")
        started()
        row(1).tableItems.performClick()
        Phone.idle(300)
        with(row(1)) {
            assertEquals(View.VISIBLE, tableXh.visibility)
            assertEquals(View.VISIBLE, limit3.visibility)
            assertEquals("最低 100", limit2.findViewById<TextView>(R.id.minBet).text.toString())
            assertEquals("最高 10000", limit2.findViewById<TextView>(R.id.maxBet).text.toString())
            // A second tap on the same row closes its limits.
            tableItems.performClick()
        }
        Phone.idle(300)
        assertEquals(View.GONE, row(1).tableXh.visibility)

        row(1).tableItems.performClick()
        Phone.idle(300)
        row(1).limit2.performClick()
        Phone.idle(300)
        assertEquals(Game::class.java.name, started()?.component?.className)
        assertEquals("2", Constants.currentDesk.tableNo)
        // Limit 2 of table 2 tops out at 10000, and the tap makes it the active limit.
        assertEquals(10000, Constants.activeLimit.upLimit)
        // Opening a table also closes the row's limits.
        assertEquals(View.GONE, row(1).tableXh.visibility)
    }

    @Test
    fun hallRedPacketsShowAndClosingTheLastEndsTheSequence() {
        val bag = redBag()!!
        Phone.assertWhole(bag, R.dimen.dp_280)
        assertEquals("member01 恭喜您获得", bag.binding!!.user.text.toString())
        assertEquals("88.0 元", bag.binding!!.amount.text.toString())
        bag.binding!!.closeBtn.performClick()
        Phone.idle(300)
        assertNull(redBag())
        // Closing the last red packet clears isFirstLogin, so a reload shows none.
        assertFalse(Constants.isFirstLogin)
        lobby.binding.baccarat.performClick()
        Phone.idle(1000)
        assertNull(redBag())
    }

    @Test
    fun memberAmountAndRedMessagesReachThisMemberOnly() {
        // The sign-in red packet is closed first, so the null check below shows that no new one
        // opened.
        redBag()!!.binding!!.closeBtn.performClick()
        socketSends("""{"type":"memberAmount","content":"上分成功","data":{"amount":1234.9}}""")
        // 1234.9 shows as 1234: the fraction is dropped, not rounded.
        assertEquals("1234", lobby.binding.lobybalancevalue.text.toString())
        assertEquals("上分成功", ShadowToast.getTextOfLatestToast())

        socketSends("""{"type":"RED","userId":1002,"userCode":"member02","amount":5.0}""")
        // A RED frame for another userId opens nothing.
        assertNull(redBag())
        socketSends("""{"type":"RED","userId":1001,"userCode":"member01","amount":5.0,"remark":"活动"}""")
        assertEquals("5.0 元", redBag()!!.binding!!.amount.text.toString())
    }

    @Test
    fun roundMessagesUpdateTheMatchingRow() {
        fun countdown(tableNo: String) = rowOf(tableNo).timer.findViewById<TextView>(R.id.ti).text.toString()
        fun results() = with(rowOf("3").tableKs) {
            // The three counts add up to the results on the row's road.
            listOf(tableKsBanker, tableKsPlayer, tableKsTie).sumOf { it.text.toString().toInt() }
        }
        val before = results()
        val round = rowOf("3").gameId.text.toString()
        server.step(GameServer.DRAGON_TIGER_TABLE)
        // The first step stops betting on table 3 only: its countdown reads 0 while table 1's does
        // not.
        Phone.idle(2000) { countdown("3") == "0" }
        assertEquals("0", countdown("3"))
        assertNotEquals("0", countdown("1"))
        // The second step adds one result to the road.
        server.step(GameServer.DRAGON_TIGER_TABLE)
        Phone.idle(2000) { results() != before }
        assertEquals(before + 1, results())
        server.step(GameServer.DRAGON_TIGER_TABLE)
        Phone.idle(2000) { countdown("3") != "0" }
        assertNotEquals("0", countdown("3"))
        assertNotEquals("NEWGAME brings the next round's number", round, rowOf("3").gameId.text.toString())
        // rounds until the shoe ends: NEWSHOE empties the row's road
        for (i in 0 until 60) {
            // Each pass makes three steps, the cycle traced above, and stops once the road is
            // empty, within at most 60 passes.
            if (results() == 0) break
            val n = results()
            repeat(3) { server.step(GameServer.DRAGON_TIGER_TABLE) }
            Phone.idle(2000) { results() != n }
        }
        assertEquals(0, results())
    }

    @Test
    fun userOutAndTokenExpiredGoToLine() {
        started()
        // The stand-in has no USER-OUT to send: the frame is handed to the lobby as WebSocketManager does.
        socketSends("""{"type":"USER-OUT","content":"您的账号已在别处登录"}""")
        assertEquals(Line::class.java.name, started()?.component?.className)
        assertEquals("您的账号已在别处登录", ShadowToast.getTextOfLatestToast())
        assertTrue(Constants.USER_OUT)

        // The flag is cleared so the second path has to set it again.
        Constants.USER_OUT = false
        tokenEndsOnServer()
        WebSocketManager.getInstance().disconnect()
        // Reconnecting with the ended token also sends the member to Line.
        WebSocketManager.getInstance().connect(lobby, Constants.user.token!!)
        Phone.idle(3000) { shadowOf(lobby.application).peekNextStartedActivity() != null }
        assertEquals(Line::class.java.name, started()?.component?.className)
        assertTrue(Constants.USER_OUT)
    }

    @Test
    fun connectingOverlayFollowsTheSocket() {
        assertEquals(View.GONE, lobby.binding.wsConnectingOverlay.visibility)
        WebSocketManager.getInstance().disconnect()
        Phone.idle(300)
        assertEquals(View.VISIBLE, lobby.binding.wsConnectingOverlay.visibility)
        WebSocketManager.getInstance().connect(lobby, Constants.user.token!!)
        Phone.idle(3000) { lobby.binding.wsConnectingOverlay.visibility == View.GONE }
        assertEquals(View.GONE, lobby.binding.wsConnectingOverlay.visibility)

        // allDesks is cleared, so only a reload after the reconnect event can fill it again.
        Constants.allDesks = null
        EventBus.getDefault().post(IntentServiceResult(BussEventCode.WS_DISCONNECTED, ""))
        EventBus.getDefault().post(IntentServiceResult(BussEventCode.WS_RECONNECTED, ""))
        Phone.idle(3000) { Constants.allDesks != null }
        assertEquals(View.GONE, lobby.binding.wsConnectingOverlay.visibility)
        assertNotNull(Constants.allDesks)
    }

    @Test
    fun menuButtonOpensMenuDialog() {
        repeat(2) { lobby.binding.menuBtn.performClick(); Phone.idle(300) }
        assertTrue(lobby.supportFragmentManager.findFragmentByTag("menuDialog") is MenuDialog)
    }

    // EventBus is registered again on resume, as it is unregistered on pause.
    @Test
    fun eventsStillReachTheLobbyAfterAPause() {
        controller.pause().resume()
        Phone.idle(500)
        // The overlay shows only if the resumed lobby received the event.
        EventBus.getDefault().post(IntentServiceResult(BussEventCode.WS_DISCONNECTED, ""))
        Phone.idle(300)
        assertEquals(View.VISIBLE, lobby.binding.wsConnectingOverlay.visibility)
    }
}
