/*
 * Drives the change-table panel of a table running against a local GameServer: opening it,
 * checking its rows against Constants.allDesks, stepping the other table's round while the panel
 * stays open, switching between the two game-kind tabs and tapping a row to move to that table.
 * setUp builds a fresh AtTable for each test, and tearDown leaves it, so no test starts inside a
 * table another one left open.
 */
package com.app.a88.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.activity.AtTable
import com.app.a88.data.Constants
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class ChangeTableTest {
    private lateinit var at: AtTable

    @Before
    fun setUp() {
        at = AtTable(GameServer.start(0))
    }

    @After
    fun tearDown() = at.leave()

    @Test
    fun theChangeButtonListsTheTablesOfThisKindLiveAndOpensTheOneTapped() {
        val game = at.game
        val panel = game.binding.changeTable
        val list = panel.findViewById<RecyclerView>(R.id.changerv)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, which is
        // why each wait below also asks for the last row's holder before any row is read.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun title(i: Int) = row(i).findViewById<TextView>(R.id.changetable_title).text.toString()
        // The banker, player and tie counts on one row add up to the number of results in that
        // table's shoe.
        fun results(i: Int) = listOf(R.id.tableKsBanker, R.id.tableKsPlayer, R.id.tableKsTie)
            .sumOf { row(i).findViewById<TextView>(it).text.toString().toInt() }
        fun countdown(i: Int) = row(i).findViewById<TextView>(R.id.ti).text.toString()

        game.binding.changeDesk.performClick()
        Phone.idle(3000) { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        repeat(40) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) } // the slide, frame by frame
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(game.resources.getDimension(R.dimen.dp_520), panel.translationX)
        assertTrue(panel.findViewById<View>(R.id.changeBac).isSelected)
        assertEquals(listOf("百家乐1桌", "百家乐2桌"), listOf(title(0), title(1)))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(0, 1).map { row(it).findViewById<View>(R.id.currentdesk).visibility })
        assertEquals(Constants.allDesks.map { it.expand.resultList.size }, listOf(results(0), results(1)))
        // The range leaves room for the time the looper has already been advanced since the round
        // started.
        assertTrue(countdown(1).toInt() in 18..20)

        // the other table's round goes on while the panel is open
        val shoe = results(1)
        // Both steps target table 2, not the one being played, so its row has to update while the
        // panel is open: first the countdown goes to 0, then ENDGAME adds exactly one result to
        // its counts.
        at.step("STOPGAME", table = 2)
        Phone.idle(500)
        assertEquals("0", countdown(1))
        at.step("ENDGAME", table = 2)
        Phone.idle(500)
        assertEquals(shoe + 1, results(1))

        // the tab of the other kind lists its tables, and back
        panel.findViewById<View>(R.id.changeDr).performClick()
        // The other tab holds a single table, so the wait is for one bound row.
        Phone.idle(3000) { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("龙虎3桌", title(0))
        panel.findViewById<View>(R.id.changeBac).performClick()
        Phone.idle(3000) { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }

        row(1).performClick()
        // Tapping row 1 closes the panel and moves the game to table 2, which shows in the title
        // and in Constants.currentDesk.
        Phone.idle(3000) { panel.visibility == View.GONE && game.binding.gameTitle.text.endsWith("2桌") }
        assertEquals(View.GONE, panel.visibility)
        assertEquals("百家乐2桌", game.binding.gameTitle.text.toString())
        assertEquals(2, Constants.currentDesk.id)
    }
}
