/*
 * Robolectric tests for the Game table screen, run against a local GameServer that each test
 * instance starts and tearDown closes. Every test reaches a table as a member would: a lobby row
 * tap, a limit tap, then a Game built from the intent the lobby started. The companion helpers
 * keep each Game's controller in games so closeGames can destroy them. Tests read and write the
 * static state in Constants directly (user, currentDesk, limits, chips), so setUp and tearDown
 * reset the parts one test could leave behind. open returns only after gameid shows text, so the
 * assertions after it see a loaded round.
 */
package com.app.a88.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.AppStart
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.adapter.LobbyAdapter
import com.app.a88.bet.BetView
import com.app.a88.data.Constants
import com.app.a88.dialog.MenuDialog
import com.app.a88.dialog.SetChips
import com.app.a88.dialog.ShowLimit
import com.app.a88.module.GameTable
import com.app.a88.view.Sound
import com.app.a88.webSocket.WebSocketManager
import gameserver.GameServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class GameTableTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server, reached
     * only through server.url() and closed in tearDown.
     */
    private val server = GameServer.start(0)

    @Before
    fun setUp() {
        AppStart.declareSounds()
        // currentChipsPic is static and outlives a test, so each test starts from the same value.
        Constants.currentChipsPic = -1
    }

    @After
    fun tearDown() {
        // A test that signs out leaves USER_OUT set, and it would carry into the next test.
        Constants.USER_OUT = false
        // The Games are destroyed before the socket drops, so no live table handles the
        // disconnect.
        closeGames()
        WebSocketManager.getInstance().disconnect()
        server.close()
    }

    @Test
    fun openingShowsTheTableTheMembersChipsAndBetsAndCountsDown() {
        // The new member starts with 20000, which gives the balance checked below.
        val lobby = lobbyOfNewMember(server)
        val desk = Constants.allDesks[0]
        // bets this member placed on the round from another phone
        post("common/lottery/saveBet?memberId=${Constants.user.id}&tableId=${desk.id}&shoeNo=${desk.expand.shoeNo}" +
                "&juNo=${desk.expand.juNo}&gameNo=${desk.expand.gameNo}&xian=100&zhuangDui=50&token=${Constants.user.token}")
        // Limit 2 of this table gives the 100–10000 range checked next.
        val game = open(lobby, limit = 2)
        with(game.binding) {
            assertEquals("百家乐1桌", gameTitle.text.toString())
            assertEquals("游戏编号：${desk.expand.gameNo}　靴/局：${desk.expand.shoeNo}/${desk.expand.juNo}", gameid.text.toString())
            assertEquals("100——10000", limit.text.toString())
            // The pair and Dragon7 ranges are set together with the main range of the chosen
            // limit.
            assertEquals(listOf(100, 10000, 50, 1000, 10, 500), listOf(Constants.minlimit, Constants.maxlimit, Constants.PairMin, Constants.PairMax, Constants.Dragon7Min, Constants.Dragon7Max))
            assertEquals(listOf(10, 50, 100, 200, 500, 1000, 5000), Constants.currentChipsList.toList())
            assertEquals("10", chipText(game, 0))
            // The spots show the stakes the server already holds for this round: xian=100 on
            // player, zhuangDui=50 on banker pair, and nothing on banker.
            assertEquals(listOf("100", "50", "0"), listOf(R.id.playerView, R.id.bankerpairView, R.id.bankerView).map { game.spot(it).shown() })
            // 20000 − 100 − 50 = 19850: the bets posted above are already taken from the balance.
            assertEquals("19850", balancevalue.text.toString())
            assertTrue(marquee.text.contains("欢迎光临"))
            // The range allows for the seconds that pass while the table loads.
            assertTrue(game.timer().text.toString().toInt() in 15..20)
            assertEquals(View.VISIBLE, chips.visibility)
            // the last ten seconds beep in red; at 0 betting closes and the chips go
            Sound.stopsound()
            // 12 s from a start between 15 and 20 leaves between 3 and 8, inside the red last ten
            // seconds. For example, a start at 20 leaves 8.
            ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
            assertTrue(game.timer().text.toString().toInt() <= 10)
            assertEquals(0xFFFF0000.toInt(), game.timer().currentTextColor)
            assertNotNull(Sound.mediaPlayer)
            // 22 s in all is more than the highest start of 20, so the countdown is over whatever
            // it began at.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            assertEquals("", game.timer().text.toString())
            assertEquals(View.GONE, chips.visibility)
            assertFalse(game.spot(R.id.playerView).isEnabled)
        }
    }

    @Test
    fun aTableTheServerRefusesToastsAndAnEndedSessionSignsOut() {
        val lobby: Lobby = Phone.lobby(server)
        tapLimit(lobby, 1, 1)
        // This is set after tapLimit chose the desk and before nextGame builds the Game, so the
        // table's request carries the unknown id.
        Constants.currentDesk.id = 99 // the table went away after the lobby was loaded
        val gone = nextGame(lobby)
        Phone.idle(3000) { ShadowToast.getTextOfLatestToast() == "桌台不存在" }
        assertEquals("桌台不存在", ShadowToast.getTextOfLatestToast())
        // The refused table never loads a round, so the game number stays blank.
        assertEquals("", gone.binding.gameid.text.toString())
        gone.binding.homeBtn.performClick()
        // The refused Game is destroyed so the next nextGame finds only the intent started after
        // it.
        closeGames()

        // an HTTP error leaves the table without the loader over it
        tapLimit(lobby, 1, 1)
        Phone.serverError { nextGame(lobby); Phone.idle(2000) }
        // games.last() is the Game that nextGame built inside the error block.
        assertNull(games.last().get().supportFragmentManager.findFragmentByTag("LoaderDialog"))
        closeGames()

        // the session ends on the server (signed out from elsewhere) before the next table opens
        post("user/login/logout?memberId=${Constants.user.id}&token=${Constants.user.token}")
        tapLimit(lobby, 2, 1)
        val game = nextGame(lobby)
        // The activity the Game starts is taken once the Game has started one.
        val started = shadowOf(game.application).let { app -> Phone.idle(3000) { app.peekNextStartedActivity() != null }; app.nextStartedActivity }
        assertEquals(Login::class.java.name, started.component!!.className)
        assertEquals("长时间未操作，已自动登出，请您重新登录", ShadowToast.getTextOfLatestToast())
        // Signing out also drops the socket.
        assertFalse(WebSocketManager.getInstance().isConnected)
    }

    @Test
    fun chipsArePickedScrolledAndTheCustomChipIsSet() {
        val game = open(Phone.lobby(server), limit = 3)
        val rv = game.findViewById<RecyclerView>(R.id.chipRv)
        tapChip(game, 2)
        assertEquals(100.0, Constants.currentChips, 0.0)
        // Only the holder at position 2 shows its selected mark among the first four.
        assertEquals(listOf(false, false, true, false), (0..3).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.selected).isShown })

        game.findViewById<View>(R.id.chips_arrow_down).performClick()
        Phone.idle(300)
        // The down arrow scrolls the chip list. The up arrow brings it back to offset 0.
        assertTrue(rv.computeVerticalScrollOffset() > 0)
        game.findViewById<View>(R.id.chips_arrow_up).performClick()
        Phone.idle(300)
        assertEquals(0, rv.computeVerticalScrollOffset())

        // the empty custom chip opens SetChips; its amount becomes the custom chip, with the hint the first time
        setCustomChip(game, "3000") { game.findViewById<View>(R.id.cur_chips).performClick() }
        assertEquals("3000", game.findViewById<TextView>(R.id.cur_text).text.toString())
        assertTrue(game.findViewById<View>(R.id.cuschipsselected).isShown)
        // Choosing the custom chip clears the list chip's selected mark.
        assertFalse(rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.selected).isShown)
        assertEquals(View.VISIBLE, game.binding.hxdh.visibility)
        // Robolectric's checkedPerformClick fails the test unless the view is shown and enabled,
        // so the click also proves the spot takes bets.
        shadowOf(game.spot(R.id.playerView)).checkedPerformClick()
        // One tap stakes the whole custom amount.
        assertEquals("3000", game.spot(R.id.playerView).shown())
        // a chip of the list hides the custom one, whose spin stops with it until it is chosen again
        val spin = game.findViewById<View>(R.id.cuschipsselected).findViewById<View>(R.id.road)
        tapChip(game, 2)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        assertEquals(0f, spin.rotation)
        // 6 s later the hint has gone on its own.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(View.GONE, game.binding.hxdh.visibility)

        // after a pause (a system dialog in front), once set, a double tap changes it, without the hint
        games.last().pause().resume()
        Phone.idle(1000)
        // The two clicks come with no idle between them.
        setCustomChip(game, "5000") { repeat(2) { game.findViewById<View>(R.id.cur_chips).performClick() } }
        assertEquals(5000.0, Constants.currentChips, 0.0)
        assertEquals(View.GONE, game.binding.hxdh.visibility)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        // Choosing the custom chip again starts the spin again.
        assertNotEquals(0f, spin.rotation)
        closeGames() // the table closes: the spin stops with its view
        assertEquals(0f, spin.rotation)
    }

    @Test
    fun cancelDropsThePendingStakesAndConfirmPlacesThem() {
        val game = open(Phone.lobby(server), limit = 1)
        // Each spot is looked up once and reused. Its betvalue field and shown text are compared
        // as Int and String.
        val (player, tie, pair) = listOf(R.id.playerView, R.id.tieView, R.id.bankerpairView).map { game.spot(it) }
        val confirm = game.binding.bet.findViewById<View>(R.id.betConfirmBtn)
        val cancel = game.binding.bet.findViewById<View>(R.id.betCancelBtn)
        tapChip(game, 2)
        // With chip 100 chosen, each spot gets one pending 100.
        listOf(player, tie).forEach { shadowOf(it).checkedPerformClick() }
        assertTrue(confirm.isEnabled && cancel.isEnabled)
        cancel.performClick()
        // Cancel clears both the text and the betvalue field of every pending spot.
        assertEquals(listOf("0", "0", 0, 0), listOf(player.shown(), tie.shown(), player.betvalue, tie.betvalue))
        assertFalse(confirm.isEnabled || cancel.isEnabled)

        // After the cancel, player starts again from 0, so each spot ends with one 100.
        listOf(player, pair).forEach { shadowOf(it).checkedPerformClick() }
        confirm.performClick()
        Phone.idle(3000) { toast() == game.getString(R.string.bet_success) }
        assertEquals(game.getString(R.string.bet_success), toast())
        assertEquals(listOf("100", "100"), listOf(player.shown(), pair.shown()))
        assertEquals(0xff15f00a.toInt(), player.findViewById<TextView>(R.id.betvalue).currentTextColor)
        // Once the stakes are placed, nothing is pending and both buttons turn off again.
        assertFalse(confirm.isEnabled || cancel.isEnabled)

        // the round stopped on the server while the phone's socket was down: refused, and the stake dropped
        WebSocketManager.getInstance().disconnect()
        // With the socket down, the phone does not hear that the server moved this table's round
        // on.
        server.step(GameServer.BACCARAT_TABLE)
        shadowOf(tie).checkedPerformClick()
        confirm.performClick()
        Phone.idle(3000) { toast() == "本局已停止下注" }
        assertEquals("本局已停止下注", toast())
        // Only the refused tie stake is dropped. The player 100 placed before stays.
        assertEquals(listOf("0", 0, "100"), listOf(tie.shown(), tie.betvalue, player.shown()))

        // no server at all: tried three times, then asked to try again
        server.close()
        shadowOf(tie).checkedPerformClick()
        confirm.performClick()
        Phone.idle(5000) { ShadowToast.getTextOfLatestToast() == game.getString(R.string.tryAgain) }
        assertEquals(game.getString(R.string.tryAgain), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun superSixLimitsSettingAndHome() {
        val lobby: Lobby = Phone.lobby(server)
        var game = open(lobby, limit = 1)
        // The lambda reads the var game each time, so after game is reassigned below it reads the
        // reopened table.
        val pl = { game.spot(R.id.bankerView).findViewById<TextView>(R.id.pl).text.toString() }
        assertEquals(View.VISIBLE, game.binding.super6Btn.visibility)
        // The super-six button switches the banker payout from 1:0.95 to 1:1.
        assertEquals("1:0.95", pl())
        game.binding.super6Btn.performClick()
        assertEquals("1:1", pl())
        tapChip(game, 2)
        shadowOf(game.spot(R.id.bankerView)).checkedPerformClick()
        game.binding.bet.findViewById<View>(R.id.betConfirmBtn).performClick()
        Phone.idle(3000) { toast() == game.getString(R.string.bet_success) }

        repeat(2) { game.binding.gameLimitBtn.performClick(); Phone.idle(300) }
        val limits = game.supportFragmentManager.findFragmentByTag("limitDialog") as ShowLimit
        Phone.assertWhole(limits, R.dimen.dp_440)
        // The nine ranges are read in binding order: banker/player first, then tie, the pairs,
        // super6 and the side bets.
        assertEquals(listOf("20-2000", "10-200", "10-200", "10-200", "10-200", "10-500", "10-500", "10-500", "10-500"),
            with(limits.binding!!) { listOf(bankerPlayer, tie, bankerpair, playerpair, super6, dragon7, bear8, bigTiger, smallTiger) }.map { it.text.toString() })
        limits.binding!!.closeBtn.performClick()
        repeat(2) { game.binding.gamesetting.performClick(); Phone.idle(300) }
        assertTrue((game.supportFragmentManager.findFragmentByTag("menuDialog") as MenuDialog).isAdded)
        (game.supportFragmentManager.findFragmentByTag("menuDialog") as MenuDialog).dismiss()

        game.binding.homeBtn.performClick()
        // Home finishes the Game. closeGames then destroys it, so the next open picks up the new
        // intent.
        assertTrue(game.isFinishing)
        closeGames()
        // back at the table, the banker stake went out as zhuangFree: it returns on the banker in super-six
        game = open(lobby, limit = 1)
        // The stake placed in super-six is shown again on the banker, and the 1:1 payout comes
        // back with it.
        assertEquals("100", game.spot(R.id.bankerView).shown())
        assertEquals("1:1", pl())
    }

    private fun post(path: String) =
        OkHttpClient().newCall(Request.Builder().url(server.url() + path).post(ByteArray(0).toRequestBody()).build()).execute().close()

    companion object {
        /** Line and Login as member02 (balance 20000, chips 10…5000), through the forced password change: returns Lobby. */
        fun lobbyOfNewMember(server: GameServer): Lobby {
            val login: Login = Phone.chooseLine(server)
            Phone.signIn(login, server, GameServer.NEW_MEMBER, GameServer.NEW_PASSWORD)
            // The forced password change appears as a dialog. Its view must exist before its
            // fields are filled.
            Phone.idle(3000) { login.supportFragmentManager.findFragmentByTag("changePwdDialog")?.view != null }
            val dialog = login.supportFragmentManager.findFragmentByTag("changePwdDialog")!!.requireView()
            dialog.findViewById<EditText>(R.id.oldpwd).setText(GameServer.NEW_PASSWORD)
            // The new password is typed twice, the same both times, so the change goes through.
            dialog.findViewById<EditText>(R.id.newpwd).setText("pass0003")
            dialog.findViewById<EditText>(R.id.newpwdre).setText("pass0003")
            dialog.findViewById<View>(R.id.confirmBtn).performClick()
            return Phone.next(login)
        }

        /** Taps the row of [table] in the lobby and its [limit]-th limit. */
        fun tapLimit(lobby: Lobby, table: Int, limit: Int) {
            val rv = lobby.binding.tableRv
            // The holder is looked up afresh on each call because RecyclerView can rebind rows
            // while idling. Table numbers start at 1 and adapter positions at 0.
            val row = { rv.findViewHolderForAdapterPosition(table - 1) as LobbyAdapter.MyViewHolder? }
            Phone.idle(3000) { row() != null }
            row()!!.binding.tableItems.performClick()
            // The first tap opens the row's limits. limit1 showing means they can be tapped.
            Phone.idle(1000) { row()?.binding?.limit1?.visibility == View.VISIBLE }
            Phone.idle(800) // the lobby drops limit taps within 800 ms of the last one
            // limit 1, 2 or 3 picks limit1, limit2 or limit3. Any other value throws.
            with(row()!!.binding) { listOf(limit1, limit2, limit3)[limit - 1] }.performClick()
        }

        /** Opens [table] at its [limit]-th limit as the member does, and waits for the table to load. */
        fun open(lobby: Lobby, table: Int = GameServer.BACCARAT_TABLE, limit: Int): Game {
            tapLimit(lobby, table, limit)
            val game = nextGame(lobby)
            // A blank gameid means the round has not loaded yet.
            Phone.idle(3000) { game.binding.gameid.text.isNotEmpty() }
            return game
        }

        // The list is shared by every test in the class. Only closeGames empties it.
        private val games = mutableListOf<ActivityController<Game>>()

        /** Phone.next for the Game that [lobby] started, keeping its controller for [closeGames]. */
        fun nextGame(lobby: Lobby): Game {
            val app = shadowOf(lobby.application)
            Phone.idle(5000) { app.peekNextStartedActivity() != null }
            // setup() takes the Game through create, start and resume before it is kept for
            // closeGames.
            return Robolectric.buildActivity(Game::class.java, app.nextStartedActivity).setup().also { games += it }.get()
                .also { Phone.idle(500) }
        }

        /** Ends the tables a test opened as the system would, so they stop listening to the EventBus and the socket. */
        fun closeGames() {
            // A Game the app has already destroyed is skipped. Every other Game goes through
            // pause, stop and destroy in that order.
            games.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
            games.clear()
        }

        /** Taps the chip at [position] of the chip list. */
        fun tapChip(game: Game, position: Int) {
            val rv = game.findViewById<RecyclerView>(R.id.chipRv)
            // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is
            // scrolled to the chip first.
            rv.scrollToPosition(position)
            Phone.idle(300)
            rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.chipscalss).performClick()
            Phone.idle(300)
        }

        fun chipText(game: Game, position: Int): String = game.findViewById<RecyclerView>(R.id.chipRv)
            .findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.chipsText).text.toString()

        /** Opens SetChips with [tap] and confirms [amount]. */
        fun setCustomChip(game: Game, amount: String, tap: () -> Unit) {
            tap()
            val fm = game.supportFragmentManager
            // A non-null binding shows the dialog's view has been created.
            Phone.idle(2000) { (fm.findFragmentByTag("chipsSetDialog") as SetChips?)?.binding != null }
            val dialog = fm.findFragmentByTag("chipsSetDialog") as SetChips
            Phone.assertWhole(dialog, R.dimen.dp_320)
            dialog.binding!!.editChip.setText(amount)
            dialog.binding!!.setchipconfirm.performClick()
            Phone.idle(500)
            // Confirming must also dismiss the dialog.
            assertFalse(dialog.isAdded)
        }

        fun Game.spot(id: Int): BetView = binding.bet.findViewById(id)
        fun Game.timer(): TextView = binding.gameTimer.findViewById(R.id.gametimer)
        fun BetView.shown(): String = findViewById<TextView>(R.id.betvalue).text.toString()

        /** The text of the latest toast, the app's custom ones included. */
        fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.textView)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }
}
