/*
 * Plays one dragon-tiger round on a GameServer through AtTable. It checks that the game screen's
 * result card shows each side's single card and count from the round's last game record, under the
 * dragon and tiger labels. The card shown is mapped back to its code from the drawable's resource
 * id.
 */
package com.app.a88.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.a88.R
import com.app.a88.activity.AtTable
import com.app.a88.data.Card
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class ShowCardTest {

    @Test
    fun aDragonTigerRoundShowsEachSidesCardAndPointsUnderItsName() {
        val at = AtTable(GameServer.start(0), GameServer.DRAGON_TIGER_TABLE)
        try {
            // STOPGAME has to come first; only then does the ENDGAME step deal and append the
            // record read next.
            at.step("STOPGAME")
            // the server's banker side is the dragon, its player side the tiger
            val record = at.step("ENDGAME").expand.gameRecordList.last()
            val shown = at.game.binding.result
            fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()
            fun card(id: Int) = shown.findViewById<ImageView>(id).let {
                // Card.cardImages and Card.cardCodes share one index order, so an image's position
                // gives its card code. A hidden slot gives null.
                if (it.visibility == View.VISIBLE) Card.cardCodes()[Card.cardImages().indexOf(shadowOf(it.drawable).createdFromResId)] else null
            }
            assertEquals(listOf("龙", record.bankerOne, "${record.bankerCount}"), listOf(text(R.id.playertext), card(R.id.playercar1), text(R.id.playerValue)))
            assertEquals(listOf("虎", record.playerOne, "${record.playerCount}"), listOf(text(R.id.bankertext), card(R.id.bankercar1), text(R.id.bankerValue)))
            // Dragon-tiger deals one card per side, so both second slots stay hidden.
            assertEquals(listOf(null, null), listOf(card(R.id.playercar2), card(R.id.bankercar2)))
        } finally {
            // Leaving in finally frees the table even when an assertion fails.
            at.leave()
        }
    }
}
