/*
 * Checks the bet panel of a Game table. A tap adds the chosen chip to a BetView, held to the table
 * limits and the balance; BET events set a stake; a failed confirm removes the loader; and
 * stopAnimation clears the super six win. Tables are opened through the GameTableTest companion
 * helpers, and stakes are read back from each view's betvalue. setUp resets the chosen chip, so no
 * chip is selected when a test starts.
 */
package com.app.a88.bet

import android.view.View
import com.app.a88.AppStart
import com.app.a88.R
import com.app.a88.activity.Game
import com.app.a88.activity.GameTableTest.Companion.closeGames
import com.app.a88.activity.GameTableTest.Companion.lobbyOfNewMember
import com.app.a88.activity.GameTableTest.Companion.open
import com.app.a88.activity.GameTableTest.Companion.tapChip
import com.app.a88.activity.GameTableTest.Companion.toast
import com.app.a88.Phone
import com.app.a88.data.Constants
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.app.a88.webSocket.WebSocketManager
import gameserver.GameServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Staking on the table of member02 (balance 20000, chips 10, 50, 100, 200, 500, 1000, 5000). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class BetTest {
    private val server = GameServer.start(0)

    @Before
    fun setUp() {
        AppStart.declareSounds()
        Constants.currentChipsPic = -1
    }

    @After
    fun tearDown() {
        closeGames()
        WebSocketManager.getInstance().disconnect()
        server.close()
    }

    /**
     * checkedPerformClick fails if the view is not shown or not enabled, which plain performClick
     * would let pass.
     */
    private fun tap(view: BetView, times: Int = 1) = repeat(times) { shadowOf(view).checkedPerformClick() }

    @Test
    fun aTapAddsTheChipClampedToBalanceAndLimits() {
        val game = open(lobbyOfNewMember(server), limit = 2) // 100–10000, pairs 50–1000
        val bet = game.binding.bet.binding
        val text = { id: Int -> game.getString(id) }
        tap(bet.playerView)
        assertEquals("请先选择筹码再投注", toast())
        assertEquals(0, bet.playerView.betvalue)

        tapChip(game, 1) // 50
        tap(bet.playerView)
        assertEquals(text(R.string.below_min_limit), toast())
        assertEquals(0, bet.playerView.betvalue)
        assertFalse(bet.betConfirmBtn.isEnabled || bet.betCancelBtn.isEnabled)

        tapChip(game, 4) // 500: both pairs share one cap
        tap(bet.bankerpairView)
        tap(bet.playerpairView, 2)
        assertEquals(text(R.string.exceed_max_limit), toast())
        // Banker pair 500 plus player pair 500 reach the shared cap of 1000; the third 500 would
        // make 1500, so it is refused.
        assertEquals(500, bet.playerpairView.betvalue)
        assertTrue(bet.betConfirmBtn.isEnabled && bet.betCancelBtn.isEnabled)

        tapChip(game, 6) // 5000: the banker may pass the player by the maximum only
        tap(bet.bankerView, 3)
        assertEquals(text(R.string.exceed_max_limit), toast())
        // With the player at 0, the taps give 5000 and 10000; the third would lead the player by
        // 15000, past the 10000 maximum, so the banker stays at 10000.
        assertEquals(10000, bet.bankerView.betvalue)
        // the second 5000 on the player is past what the balance leaves beside 11000 pending
        tap(bet.playerView, 2)
        assertEquals(text(R.string.insufficient_balance), toast())
        // 20000 less the 11000 pending leaves 9000: the first tap gives 5000, and the second,
        // asking for 10000, is cut to 9000.
        assertEquals(9000, bet.playerView.betvalue)
    }

    @Test
    fun superSixStakesTheBalanceCoversAreNotClamped() {
        val game: Game = open(lobbyOfNewMember(server), limit = 3) // 500–50000, super six 100–5000
        val bet = game.binding.bet.binding
        game.binding.super6Btn.performClick()
        tapChip(game, 6) // 5000
        tap(bet.bankerView, 3)
        assertEquals(15000, bet.bankerView.betvalue)
        assertNotEquals(game.getString(R.string.insufficient_balance), toast())
        tapChip(game, 5) // 1000
        tap(bet.bankerView)
        bet.betConfirmBtn.performClick()
        // 20000 less the 16000 confirmed on the banker leaves 4000.
        Phone.idle(5000) { game.binding.balancevalue.text.toString() == "4000" } // the server's BET message
        assertEquals("4000", game.binding.balancevalue.text.toString())

        tap(bet.super6View, 3)
        assertEquals(3000, bet.super6View.betvalue)
        assertNotEquals(game.getString(R.string.insufficient_balance), toast())
    }

    /** A stake that comes as a BET event is checked against every other pending stake, and not against its own. */
    @Test
    fun betEventsCountEachOtherPendingStakeOnce() {
        val game: Game = open(lobbyOfNewMember(server), limit = 3) // 500–50000, super six 100–5000, side bets 10–500
        val bet = game.binding.bet.binding
        fun event(type: BetType, total: Int) = EventBus.getDefault().post(IntentServiceResult(BussEventCode.BET, type, total.toDouble()))
        game.binding.super6Btn.performClick()
        tapChip(game, 6) // 5000
        tap(bet.bankerView, 3)
        event(BetType.Banker, 16000)
        // 16000 is checked against the 20000 balance with the banker's own 15000 left out;
        // counting it too would make 31000 and clamp the stake.
        assertEquals(16000, bet.bankerView.betvalue)
        event(BetType.SuperSix, 2000)
        event(BetType.SuperSix, 3000)
        // The 3000 replaces the 2000 rather than adding to it: 16000 + 3000 fits the balance,
        // while 16000 + 2000 + 3000 would not.
        assertEquals(3000, bet.super6View.betvalue)
        // 1000 of the balance is left: a side bet of 500, then a player stake of 600 gets the 500 left beside it
        event(BetType.Bear8, 500)
        event(BetType.Player, 600)
        assertEquals(game.getString(R.string.insufficient_balance), toast())
        assertEquals(500, bet.playerView.betvalue)
    }

    @Test
    fun aBetReplyThatIsNotOkTakesTheLoadingAway() {
        val game = open(lobbyOfNewMember(server), limit = 2)
        tapChip(game, 2) // 100
        tap(game.binding.bet.binding.playerView)
        // The wait ends once the loader is gone, inside the block, while replies still fail.
        Phone.serverError { game.binding.bet.binding.betConfirmBtn.performClick(); Phone.idle(3000) { !Phone.loading() } }
        assertFalse(Phone.loading())
    }

    @Test
    fun stopAnimationHidesTheSuperSixWinToo() {
        val bet = open(lobbyOfNewMember(server), limit = 2).binding.bet
        bet.Result(listOf(9)) // big tiger: banker and super six win
        bet.stopAnimation()
        // The super six view's own win animation must be hidden, not only the banker's.
        assertEquals(View.GONE, bet.binding.super6View.findViewById<View>(R.id.winAnim).visibility)
    }
}
