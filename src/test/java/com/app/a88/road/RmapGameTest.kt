package com.app.a88.road

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.app.a88.R
import com.app.a88.activity.AtTable
import com.app.a88.data.Constants
import com.app.a88.mapFolder.ViewMap
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w800dp-h450dp-land")
class RmapGameTest {

    @Test
    fun theTablesRoadShowsTheShoeAndTheAskButtonsPreviewTheNextResult() {
        val at = AtTable(GameServer.start(0))
        try {
            val road = at.game.binding.roadmapmain
            val results = Constants.currentDesk.expand.resultList.toList()
            val records = Constants.currentDesk.expand.gameRecordList
            fun pair(a: String, b: String) = a.substring(1, 3) == b.substring(1, 3)
            assertEquals(listOf(records.count { it.bankerCount > it.playerCount }, records.count { it.bankerCount < it.playerCount },
                records.count { it.bankerCount == it.playerCount }, records.count { pair(it.bankerOne, it.bankerTwo) },
                records.count { pair(it.playerOne, it.playerTwo) }).map { "$it" },
                listOf(R.id.banker_value, R.id.player_value, R.id.tie_value, R.id.bankerpair_value, R.id.playerpair_value)
                    .map { road.findViewById<TextView>(it).text.toString() })
            // the bead road marks each result in order (the baccarat extras 7..10 as pictures, not letters)
            val shown = results.mapNotNull { mapOf(1 to "庄", 2 to "闲", 3 to "和")[if (it <= 10) it else it / 10] }
            val map = road.findViewById<ViewMap>(R.id.mapView)
            assertEquals(shown, beads(map))

            // an ask button blinks the road with that result added for 3 s, then shows the shoe again
            for ((button, mark) in listOf(R.id.bankerAsk to "庄", R.id.playerAsk to "闲")) {
                road.findViewById<View>(button).performClick()
                val frames = (1..4).map { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); beads(map) }
                assertTrue(frames.contains(shown + mark) && frames.contains(shown))
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
                assertEquals(shown, beads(map))
            }
        } finally {
            at.leave()
        }
    }

    @Test
    fun askMarksArePredictedFromTheDerivedRoadsAndTheCockroachRoadStartsAtItsFirstColumn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val road = RmapGame(activity)
        activity.setContentView(road)
        // banker banker | player player | banker
        road.setroad(mutableListOf(1, 1, 2, 2, 1), "G002")
        // a banker next continues both derived roads in red; a player next turns them blue; no cockroach road yet
        assertEquals(listOf(R.mipmap.banker_bigeye_ask, R.mipmap.banker_small_ask, R.drawable.icon_road_dayanzhai_trans),
            listOf(R.id.bankerBigeyeAsk, R.id.bankerSmallAsk, R.id.bankerCoAsk).map { road.background(it) })
        assertEquals(listOf(R.mipmap.player_bigeye_ask, R.mipmap.player_small_ask, R.drawable.icon_road_dayanzhai_trans),
            listOf(R.id.playerBigeyeAsk, R.id.playerSmallAsk, R.id.playerCoAsk).map { road.background(it) })

        // six columns: the cockroach road has marks from the fourth column on
        road.setroad(mutableListOf(1, 1, 2, 2, 1, 2, 2, 1, 1, 1, 2), "G002")
        // 240 high: cells of 40, a bead grid 600 wide, then 20 half-cell columns; the cockroach road (cells of 10)
        // takes the right half of them, from x = 800 on
        val map = road.findViewById<ViewMap>(R.id.mapView)
        val canvas = draw(map, 1000, 240)
        val slashes = (0 until canvas.linePaintHistoryCount).map { canvas.getDrawnLine(it) }
        assertTrue(slashes.isNotEmpty())
        assertEquals(801f, slashes.minOf { it.startX })
    }

    private fun View.background(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    /** The letters of the bead road as the map draws them now. */
    private fun beads(map: ViewMap): List<String> {
        val canvas = draw(map, map.width, map.height)
        return (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it).text }.filter { it in listOf("庄", "闲", "和") }
    }

    private fun draw(map: ViewMap, width: Int, height: Int): ShadowCanvas {
        map.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        map.layout(0, 0, width, height)
        val canvas = Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
        map.draw(canvas)
        return shadowOf(canvas)
    }
}
