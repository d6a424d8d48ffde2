/*
 * Feeds ResultCard.setData encoded rounds for a baccarat desk (gameTypeNo G002) and a dragon-tiger
 * desk (G003), then checks the card images, point totals, side label and win markers the card
 * shows. The test also registers itself on the default EventBus and records every WIN_TYPE value
 * posted while the card is filled, so the last assertion checks one value per round in order.
 * Constants.currentDesk is global state: each case sets it before setData, and tearDown clears it.
 */
package com.app.a88.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.a88.AppStart
import com.app.a88.R
import com.app.a88.data.Card
import com.app.a88.data.Constants
import com.app.a88.module.GameTable
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class ResultCardTest {
    /**
     * Holds the WIN_TYPE values in posting order, one per setData call.
     */
    private val winTypes = ArrayList<Int>()

    @Subscribe
    fun onResult(e: IntentServiceResult) {
        if (e.resultCode == BussEventCode.WIN_TYPE) winTypes.add(e.intValue)
    }

    @Before
    fun setUp() {
        AppStart.declareSounds()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Clearing the desk keeps the G003 desk set by the test out of later tests.
        Constants.currentDesk = null
    }

    /** Card code of [rank] (1..13) in [suit] (0 spade .. 3 diamond). */
    private fun card(suit: Int, rank: Int) = Card.cardCodes()[suit * 13 + rank - 1]

    /**
     * Counts the group's child ImageViews that are both visible and carry a drawable, so an image
     * slot left over from a larger earlier hand counts only if it still shows.
     */
    private fun shownCards(card: ResultCard, id: Int) =
        card.findViewById<ViewGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) as ImageView }.count { it.visibility == View.VISIBLE && it.drawable != null } }

    private fun text(card: ResultCard, id: Int) = card.findViewById<TextView>(id).text.toString()
    private fun shown(card: ResultCard, id: Int) = card.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsCardsPointsAndWinnerOfBaccaratAndDragonTiger() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ResultCard(activity)
        activity.setContentView(view)

        // Baccarat ("player#banker"): player 4+5+10 = 9, banker K+K pair = 0: player wins with banker pair.
        Constants.currentDesk = GameTable().apply { gameTypeNo = "G002" }
        // Cards within a side are joined with $ and the two sides with #. For example, card(1, 5)
        // is Card.cardCodes()[1 * 13 + 5 - 1], index 17.
        view.setData(card(0, 4) + "$" + card(1, 5) + "$" + card(2, 10) + "#" + card(0, 13) + "$" + card(1, 13))
        assertEquals(3, shownCards(view, R.id.playercard))
        assertEquals(2, shownCards(view, R.id.bankercard))
        assertEquals("9", text(view, R.id.playerValue))
        assertEquals("0", text(view, R.id.bankerValue))
        assertEquals(activity.getString(R.string.player), text(view, R.id.playertext))
        assertEquals(true, shown(view, R.id.playerwin) && !shown(view, R.id.bankerwin))

        // Next round on the same card: tie 6 : 6 with a player pair (3+3 against 2+4).
        view.setData(card(0, 3) + "$" + card(1, 3) + "#" + card(2, 2) + "$" + card(3, 4))
        // The previous round showed three player cards, so this checks that the third slot is
        // hidden or emptied.
        assertEquals(2, shownCards(view, R.id.playercard))
        assertEquals(false, shown(view, R.id.playerwin) || shown(view, R.id.bankerwin))

        // Dragon-tiger ("tiger#dragon"): dragon K beats tiger 5, by rank only.
        Constants.currentDesk = GameTable().apply { gameTypeNo = "G003" }
        view.setData(card(3, 5) + "#" + card(1, 13))
        assertEquals(1, shownCards(view, R.id.playercard))
        // Dragon-tiger points are the bare rank, so K gives 13. The dragon, the second side of the
        // string, is shown in the player slots under R.string.dragon.
        assertEquals("13", text(view, R.id.playerValue))
        assertEquals("5", text(view, R.id.bankerValue))
        assertEquals(activity.getString(R.string.dragon), text(view, R.id.playertext))
        assertEquals(true, shown(view, R.id.playerwin) && !shown(view, R.id.bankerwin))

        // The three values come in the order of the three setData calls: the player win, the tie,
        // then the dragon win.
        assertEquals(listOf(1, 22, 0), winTypes)
    }
}
