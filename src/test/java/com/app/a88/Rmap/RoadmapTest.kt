package com.app.a88.Rmap

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.app.a88.Phone
import com.app.a88.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoadmapTest {
    // Codes: tens digit 1 banker, 2 tie, 3 player; units digit the pair (1 banker, 2 player, 3 both).
    // B B(player pair) T P P(both pairs) B P B B(banker pair): big road columns B2 P2 B1 P1 B2.
    private val rounds = "10#12#20#30#33#10#30#10#11"

    private fun cells(items: List<Any>) = items.map {
        when (it) {
            is ItemBead -> Triple(it.x, it.y, it.type)
            is ItemBig -> Triple(it.x, it.y, it.type)
            is BaseRoadMapItem -> Triple(it.x, it.y, it.type)
            else -> throw AssertionError()
        }
    }

    @Test
    fun dataRoadMapBuildsEveryRoadByTheRoadRules() {
        val map = DataRoadMap(rounds)
        assertEquals(listOf(5, 3, 1, 2, 2), listOf(map.bankerLength, map.playerLength, map.tieLength, map.bankerPairLength, map.playerPairLength))
        // Bead road: six rows a column, in order, ties included.
        assertEquals(listOf(Triple(0, 0, 0), Triple(0, 1, 0), Triple(0, 2, 1), Triple(0, 3, 2), Triple(0, 4, 2), Triple(0, 5, 0), Triple(1, 0, 2)),
            cells(map.beads).take(7))
        // Big road: a new column on each change; the tie is counted on the cell before it.
        assertEquals(listOf(Triple(0, 0, 0), Triple(0, 1, 0), Triple(1, 0, 2), Triple(1, 1, 2), Triple(2, 0, 0), Triple(3, 0, 2), Triple(4, 0, 0), Triple(4, 1, 0)),
            cells(map.bigs))
        assertEquals(listOf(0, 1, 0, 0, 0, 0, 0, 0), map.bigs.map { it.tieSize })
        assertEquals(listOf(DataRoadMap.TypePair.NONE, DataRoadMap.TypePair.PLAYER, DataRoadMap.TypePair.NONE, DataRoadMap.TypePair.BOTH),
            map.bigs.take(4).map { it.pair })
        // Derived roads (0 red, 1 blue): big eye R R B R B, small road B B B, cockroach B R.
        assertEquals(listOf(Triple(0, 0, 0), Triple(0, 1, 0), Triple(1, 0, 1), Triple(2, 0, 0), Triple(3, 0, 1)), cells(map.bigEye))
        assertEquals(listOf(Triple(0, 0, 1), Triple(0, 1, 1), Triple(0, 2, 1)), cells(map.smalls))
        assertEquals(listOf(Triple(0, 0, 1), Triple(1, 0, 0)), cells(map.cockroach))

        // A long run turns right along the bottom row.
        assertEquals(listOf(Triple(0, 5, 0), Triple(1, 5, 0)), cells(DataRoadMap("10#10#10#10#10#10#10").bigs).takeLast(2))
        // An empty string adds nothing.
        map.parseData("")
        assertEquals(9, map.beads.size)
        // A run blocked below by an earlier tail turns right and stays on its row (row 4, above the tails on row 5),
        // in the big road and in each derived road.
        val turns = DataRoadMap((listOf(30, 10, 30, 30, 30, 10) + List(12) { 30 } + 10 + List(12) { 30 } + 10 + List(4) { 30 }).joinToString("#"))
        assertEquals(listOf(listOf(4) + (6..13), listOf(4) + (6..11), listOf(5) + (7..19), listOf(2) + (4..9)),
            listOf(turns.bigs, turns.bigEye, turns.smalls, turns.cockroach).map { road -> cells(road).filter { it.second == 4 }.map { it.first } })
        // A second parse goes on from the rounds before it: its beads follow them and its big road reads its own rounds.
        val twice = DataRoadMap("10#10").apply { parseData("30#30") }
        assertEquals(listOf(Triple(0, 0, 0), Triple(0, 1, 0), Triple(0, 2, 2), Triple(0, 3, 2)), cells(twice.beads))
        assertEquals(listOf(0, 0, 2, 2), twice.bigs.map { it.type })
    }

    /** The colour a road cell shows: red, green, blue or none (background, grid, white text). */
    private fun colourAt(bitmap: Bitmap, col: Int, row: Int, cell: Int): Set<String> {
        val seen = HashSet<String>()
        for (x in col * cell + 2 until (col + 1) * cell - 2) for (y in row * cell + 2 until (row + 1) * cell - 2) {
            val p = bitmap.getPixel(x, y)
            val r = Color.red(p); val g = Color.green(p); val b = Color.blue(p)
            when {
                r - g > 40 && r - b > 40 -> seen += "red"
                g - r > 40 && g - b > 40 -> seen += "green"
                b - r > 40 && b - g > 40 -> seen += "blue"
            }
        }
        return seen
    }

    private fun pairs(pair: Int) = (if (pair == 1 || pair == 3) setOf("red") else emptySet()) +
        (if (pair == 2 || pair == 3) setOf("blue") else emptySet())

    private fun picture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    @Test
    fun roadViewsPlacedInALayoutDrawTheirData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The bead road as a layout would declare it: a manual width of smallCol columns of sColumnWidth / 6.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.manual, "true").addAttribute(R.attr.smallCol, "8").addAttribute(R.attr.sColumnWidth, "240px").build()
        val bead = BeadClass(activity, attrs)
        val big = BigClass(activity, null)
        val eye = BigEyeClass(activity, null)
        val small = SmallClass(activity, null)
        val roach = CockroachClass(activity, null)
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        listOf(bead, big, eye, small, roach).forEach { page.addView(it, LinearLayout.LayoutParams(480, 240)) }
        activity.setContentView(page)

        val map = DataRoadMap(rounds)
        bead.setData(map.beads, 1)
        big.setData(map.bigs, 1)
        eye.setData(map.bigEye)
        small.setData(map.smalls)
        roach.setData(map.cockroach)
        Phone.idle(200)
        assertEquals(8 * 40, bead.width)

        val cell = 40 // 240 px high: six rows
        val colour = mapOf(0 to "red", 1 to "green", 2 to "blue")
        val beads = picture(bead)
        // A bead in its colour, with a red dot for a banker pair and a blue one for a player pair.
        map.beads.forEach { assertEquals(setOf(colour[it.type]) + pairs(it.pair), colourAt(beads, it.x, it.y, cell)) }
        assertEquals(emptySet<String>(), colourAt(beads, 2, 0, cell))
        val bigs = picture(big)
        // A ring in its colour, the pair dots, and a green count and stroke for the ties after it.
        map.bigs.forEach {
            val tie = if (it.hasTie) setOf("green") else emptySet()
            assertEquals(setOf(colour[it.type]) + pairs(it.pair.ordinal) + tie, colourAt(bigs, it.x, it.y, cell))
        }
        assertEquals(emptySet<String>(), colourAt(bigs, 5, 0, cell))
        val derived = mapOf(0 to "red", 1 to "blue")
        listOf(eye to map.bigEye, small to map.smalls, roach to map.cockroach).forEach { (view, items) ->
            val bitmap = picture(view)
            items.forEach { assertEquals(setOf(derived[it.type]), colourAt(bitmap, it.x, it.y, cell)) }
            assertEquals(emptySet<String>(), colourAt(bitmap, 5, 5, cell))
        }
    }
}
