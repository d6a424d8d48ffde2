/*
 * Checks how VideoStream handles the two stream URLs in a desk's cmccLine. It expects one
 * NodePlayer per URL, the first URL kept as active and the loader hidden. A restart must stop
 * every earlier player, and the first URL must stay active when startPlay2 runs twice before
 * pending reports are handled. The players are read by reflection from the private playerUrlMap
 * field, which is keyed by player.
 */
package com.app.a88.view

import android.view.View
import cn.nodemedia.NodePlayer
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.activity.AtTable
import com.app.a88.data.Constants
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class VideoStreamTest {

    @Test
    fun theTableStartsOnePlayerPerLineAndKeepsTheFirstThatConnects() {
        val at = AtTable(GameServer.start(0))
        try {
            val stream = at.game.binding.playerView
            val lines = Constants.currentDesk.cmccLine.split("$")
            // The server's cmccLine joins its live/a and live/b URLs with $, which gives two
            // lines.
            assertEquals(2, lines.size)
            val players = players(stream)
            assertEquals(lines.toSet(), players.keys)
            assertEquals(lines[0], stream.activePlayerUrl)
            assertEquals(View.GONE, stream.findViewById<View>(R.id.videoLoader).visibility)
            // starting again (another table, the video switched back on) stops every earlier player
            stream.startPlay2(Constants.currentDesk)
            // players was taken before the restart and holds the earlier player objects, so this
            // checks those were stopped, not the new ones.
            assertTrue(players.values.none { it.isPlaying })
            // started again before the earlier players' reports were handled (a table loaded twice in a row)
            stream.startPlay2(Constants.currentDesk)
            Phone.idle(300)
            assertEquals(lines[0], stream.activePlayerUrl)
        } finally {
            at.leave()
        }
    }

    companion object {
        /** The stream's players by URL. */
        @Suppress("UNCHECKED_CAST")
        fun players(stream: VideoStream): Map<String, NodePlayer> =
            (VideoStream::class.java.getDeclaredField("playerUrlMap").apply { isAccessible = true }.get(stream) as Map<NodePlayer, String>)
                .entries.associate { it.value to it.key }
    }
}
