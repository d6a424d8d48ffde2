package com.app.a88.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.bet.BetView
import com.app.a88.data.Card
import com.app.a88.data.Constants
import com.app.a88.dialog.RedBag
import com.app.a88.module.GameTable
import com.app.a88.view.WinAnim
import com.app.a88.webSocket.WebSocketManager
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class GameRoundTest {
    private lateinit var at: AtTable
    private lateinit var game: Game

    @Before
    fun setUp() {
        // A new server per test, so tables and sessions start over each time.
        at = AtTable(GameServer.start(0))
        game = at.game
    }

    @After
    fun tearDown() = at.leave()

    @Test
    fun aRoundTakesBetsClosesSettlesAndReopens() {
        val banker = game.spot(R.id.bankerView)
        val player = game.spot(R.id.playerView)
        // One round: a 100 stake placed over HTTP, the balance drop seen through the socket, then
        // STOPGAME closing the spots and ENDGAME whose gameTable is returned.
        fun round(): GameTable {
            // a stake of this member from another phone: the socket's BET sets the balance shown here
            val balance = game.binding.balancevalue.text.toString().toInt() - 100
            at.bet("zhuang=100")
            Phone.idle(2000) { game.binding.balancevalue.text.toString() == "$balance" }
            assertEquals("$balance", game.binding.balancevalue.text.toString())
            assertTrue(banker.isEnabled)
            at.step("STOPGAME")
            assertFalse(banker.isEnabled)
            return at.step("ENDGAME")
        }
        var end = round()
        // until a plain banker or player win, the results that blink their side
        while (end.expand.resultList.last() !in 1..2) {
            // Six seconds of looper time let the previous result panel and win marks hide before
            // the next round starts.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
            at.step("NEWGAME")
            end = round()
        }

        val record = end.expand.gameRecordList.last()
        // single fails if this member has no settlement entry or has more than one.
        val mine = end.expand.winOrLoseList.single { it.memberId.toLong() == Constants.user.id }
        with(game.binding) {
            assertEquals(View.VISIBLE, result.visibility)
            // The six slots are compared in order: banker one to three, then player one to three,
            // each as the card code its picture shows.
            assertEquals(listOf(record.bankerOne, record.bankerTwo, record.bankerThree, record.playerOne, record.playerTwo, record.playerThree),
                listOf(R.id.bankercar1, R.id.bankercar2, R.id.bankercar3, R.id.playercar1, R.id.playercar2, R.id.playercar3).map { result.card(it) })
            assertEquals("${record.bankerCount}", result.findViewById<TextView>(R.id.bankerValue).text.toString())
            assertEquals("${record.playerCount}", result.findViewById<TextView>(R.id.playerValue).text.toString())
            assertEquals(View.VISIBLE, winorlost.visibility)
            // The title is chosen by the sign of winResult: 100 gives the win text, while 0 or a
            // loss gives the other one.
            assertEquals(if (mine.winResult > 0) "恭喜您，赢了！" else "继续加油", showtitle.text.toString())
            assertEquals(mine.winResult.toString(), showvalue.text.toString())
            // The balance is shown as the amount cut to an integer, for example 12345.6 becomes
            // "12345".
            assertEquals("${mine.amount.toInt()}", balancevalue.text.toString())
            // the road now counts every result of the shoe
            assertEquals(end.expand.resultList.size, roadCounts(game).sum())
            val bankerWon = end.expand.resultList.last() == 1
            assertEquals(bankerWon, record.bankerCount > record.playerCount)
            val (won, lost) = if (bankerWon) banker to player else player to banker
            assertEquals(View.VISIBLE, won.findViewById<WinAnim>(R.id.winAnim).visibility)
            // WinAnim starts its animation when it becomes shown, so a non-null animation confirms
            // it is playing.
            assertNotNull(won.findViewById<WinAnim>(R.id.winAnim).animation)
            assertEquals(View.GONE, lost.findViewById<WinAnim>(R.id.winAnim).visibility)
            assertNotNull(result.findViewById<ImageView>(if (bankerWon) R.id.bankerbg else R.id.playerbg).animation)

            // After the six seconds, the panels and the mark are hidden again.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
            assertEquals(View.GONE, result.visibility)
            assertEquals(View.GONE, winorlost.visibility)
            assertEquals(View.GONE, won.findViewById<WinAnim>(R.id.winAnim).visibility)

            // NEWGAME reopens betting, resets the spot's stake to "0" and puts the new juNo at the
            // end of gameid.
            val next = at.step("NEWGAME")
            assertTrue(banker.isEnabled)
            assertEquals("0", banker.findViewById<TextView>(R.id.betvalue).text.toString())
            assertTrue(gameid.text.endsWith("/${next.expand.juNo}"))
            Phone.idle(500)
            // The range absorbs the seconds the countdown may already have ticked while idling.
            assertTrue(gameTimer.findViewById<TextView>(R.id.gametimer).text.toString().toInt() in 18..20)
        }
    }

    @Test
    fun theShoesEndClearsTheRoad() {
        // The road must start non-empty, or its clearing could not be observed.
        assertTrue(roadCounts(game).sum() > 0)
        // A null type accepts whatever message comes next, so the table is stepped until a NEWSHOE
        // has arrived.
        while (at.messages.none { it.first == "NEWSHOE" }) at.step(null)
        assertEquals(listOf(0, 0, 0), roadCounts(game))
        // Constants.currentDesk must follow the shoe number of the last message received.
        assertEquals(at.messages.last().second.expand.shoeNo, Constants.currentDesk.expand.shoeNo)
    }

    @Test
    fun signOutMessagesLeaveTheTable() {
        val app = shadowOf(game.application)
        at.send("""{"type":"USER-OUT","content":"会员已在别处登录"}""")
        assertEquals(Line::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals("会员已在别处登录", ShadowToast.getTextOfLatestToast())
        assertTrue(Constants.USER_OUT)

        // an ENDGAME whose last record has no first banker card signs out through the logout call, then Login
        val desk = Gson().toJsonTree(Constants.currentDesk).asJsonObject
        desk["expand"].asJsonObject["gameRecordList"].asJsonArray.last().asJsonObject.addProperty("bankerOne", "")
        // With every API call answered by HTTP 500, the logout fails: the loader must go away and
        // no screen may open.
        Phone.serverError { at.send("""{"type":"ENDGAME","gameTable":$desk}"""); Phone.idle(3000) }
        assertFalse("an HTTP error removes the loader", Phone.loading())
        assertNull(app.nextStartedActivity)
        // Against the real server, the same message does sign out and then opens Login.
        at.send("""{"type":"ENDGAME","gameTable":$desk}""")
        assertEquals("长时间未操作，自动退出，请重新登录", ShadowToast.getTextOfLatestToast())
        Phone.idle(5000) { app.peekNextStartedActivity() != null }
        assertEquals(Login::class.java.name, app.nextStartedActivity.component!!.className)
        assertFalse(WebSocketManager.getInstance().isConnected)
        // the session is over on the server
        assertTrue(at.post("user/login/logout?memberId=${Constants.user.id}&token=${Constants.user.token}").contains("\"status\":301"))

        // Cleared first so that TOKEN-EXPIRED is seen setting it again.
        Constants.USER_OUT = false
        at.send("""{"type":"TOKEN-EXPIRED"}""")
        assertEquals(Line::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals("长时间未操作，已自动登出，请您重新登录", ShadowToast.getTextOfLatestToast())
        assertTrue(Constants.USER_OUT)
    }

    @Test
    fun redPacketsOpenForThisMemberOnlyAndMemberAmountSetsTheBalance() {
        val dialogs = game.supportFragmentManager
        // A red packet for another userId opens no dialog.
        at.send("""{"type":"RED","userId":1002,"userCode":"member02","amount":8.0}""")
        assertNull(dialogs.findFragmentByTag("RedBagDialog"))
        at.send("""{"type":"RED","userId":${Constants.user.id},"userCode":"member01","amount":88.0,"remark":"新会员红包","endTime":"2030-01-01 00:00:00"}""")
        assertEquals("88.0 元", (dialogs.findFragmentByTag("RedBagDialog") as RedBag).binding!!.amount.text.toString())
        at.send("""{"type":"MEMBERAMOUNT","content":"余额已更新","data":{"amount":12345.6}}""")
        assertEquals("12345", game.binding.balancevalue.text.toString())
        assertEquals("余额已更新", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOverlayFollowsTheSocketAndAReconnectReloadsTheDesk() {
        val overlay = game.binding.wsConnectingOverlay
        assertEquals(View.GONE, overlay.visibility)
        // the connection drops; the round closes meanwhile and its STOPGAME never reaches the phone
        val ws = WebSocketManager::class.java.getDeclaredField("ws").apply { isAccessible = true }
        (ws.get(WebSocketManager.getInstance()) as WebSocket).disconnect()
        Phone.idle(3000) { overlay.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, overlay.visibility)
        // The server steps while the phone is offline, so the lost STOPGAME leaves the spot
        // enabled.
        at.server.step(GameServer.BACCARAT_TABLE)
        Phone.idle(1000)
        assertTrue(game.spot(R.id.bankerView).isEnabled)
        // five seconds later it connects again and the desk is reloaded from the server
        Phone.idle(15000) { overlay.visibility == View.GONE && !game.spot(R.id.bankerView).isEnabled }
        assertEquals(View.GONE, overlay.visibility)
        assertFalse(game.spot(R.id.bankerView).isEnabled)
        assertEquals(View.GONE, game.binding.chips.visibility)
    }

    @Test
    fun theCountdownsEndClosesBettingAndHidesTheChips() {
        assertEquals(View.VISIBLE, game.binding.chips.visibility)
        assertTrue(game.spot(R.id.bankerView).isEnabled)
        // With no server step at all, 21 s of looper time passes the countdown's end, and Game
        // closes betting by itself.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS)
        assertEquals(View.GONE, game.binding.chips.visibility)
        assertFalse(game.spot(R.id.bankerView).isEnabled)
    }

    /**
     * The bet spots are looked up inside the bet area by their view id.
     */
    private fun Game.spot(id: Int): BetView = binding.bet.findViewById(id)

    /** The banker, player and tie counts shown beside the road. */
    private fun roadCounts(game: Game) = listOf(R.id.banker_value, R.id.player_value, R.id.tie_value)
        .map { game.binding.roadmapmain.findViewById<View>(R.id.gameks).findViewById<TextView>(it).text.toString().toInt() }

    /** The card code whose picture the image shows, or null when it is hidden. */
    private fun View.card(id: Int): String? = findViewById<ImageView>(id).takeIf { it.visibility == View.VISIBLE }
        ?.let { Card.cardCodes()[Card.cardImages().indexOf(shadowOf(it.drawable).createdFromResId)] }
}
