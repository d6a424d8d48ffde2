package com.app.a88.mapFolder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.app.a88.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherMapViewTest {

    /** The colours inside one cell (pixels [left, left + size) x [top, top + size), less a 1 px edge). */
    private fun colours(bitmap: Bitmap, left: Int, top: Int, size: Int): Set<String> {
        val seen = HashSet<String>()
        for (x in left + 1 until left + size - 1) for (y in top + 1 until top + size - 1) {
            val p = bitmap.getPixel(x, y)
            val r = Color.red(p); val g = Color.green(p); val b = Color.blue(p)
            when {
                r - g > 60 && r - b > 60 -> seen += "red"
                g - r > 40 && g - b > 40 -> seen += "green"
                b - r > 60 && b - g > 60 -> seen += "blue"
            }
        }
        return seen
    }

    private fun picture(view: View, background: Int = Color.WHITE): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(background); view.draw(this) }
        return bitmap
    }

    /** Whether a cell shows white (the grid lines are lighter grey than this). */
    private fun white(bitmap: Bitmap, left: Int, top: Int, size: Int) = (left + 1 until left + size - 1).any { x ->
        (top + 1 until top + size - 1).any { y -> bitmap.getPixel(x, y).let { Color.red(it) > 230 && Color.green(it) > 230 && Color.blue(it) > 230 } }
    }

    /** The derived roads' cells as (top of the road, x, y, type), read before any draw. */
    private fun derived(data: RoadMapData) = data.bigEyeRoad.map { listOf(120, it.x, it.y, it.type) } +
        data.smallRoad.map { listOf(180, it.x, it.y, it.type) } + data.cockRoach.map { listOf(240, it.x, it.y, it.type) }

    /** Each road's columns, to see that drawing leaves them as they were. */
    private fun columns(data: RoadMapData) = listOf(data.markerRoad.map { it.x }, data.bigRoad.map { it.x }, data.bigEyeRoad.map { it.x },
        data.smallRoad.map { it.x }, data.cockRoach.map { it.x })

    /** A banker with a player pair and one tie after it, as a caller may build it by hand. */
    private fun pairAndTie() = RoadMapData().apply { setBigRoad(BigRoadItem(1, 1, Constants.BANKER, 2, 1, 0)) }

    private fun colour(type: Int) = if (type == Constants.PLAYER) "blue" else "red"

    @Test
    fun drawsItsRoadsAndKeepsTheNewestColumnsInView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = OtherMapView(activity)
        val long = OtherMapView(activity)
        val narrow = OtherMapView(activity)
        val tie = OtherMapView(activity)
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // 300 px high: 15 rows of 20 px (big road 6 rows, then three roads of 6 half-size rows); 400 px = 20 columns.
        page.addView(view, LinearLayout.LayoutParams(400, 300))
        page.addView(long, LinearLayout.LayoutParams(400, 300))
        // 3 columns, so 6 half-size columns for each derived road.
        page.addView(narrow, LinearLayout.LayoutParams(60, 300))
        page.addView(tie, LinearLayout.LayoutParams(60, 300))
        activity.setContentView(page)

        val data = RoadMapUtils.ParseData(listOf(1, 12, 3, 2, 23, 1, 2, 1, 11), "G002")
        view.setMapData(data)
        // 25 columns B P B P ...: the oldest five leave, the 25th (banker) ends in column 20.
        val longData = RoadMapUtils.ParseData(List(25) { if (it % 2 == 0) 1 else 2 }, "G002")
        val longColumns = columns(longData)
        long.setMapData(longData)
        // Small road and cockroach road 4 columns long: wider than 3 columns, within 6 half-size ones.
        val narrowData = RoadMapUtils.ParseData(listOf(1, 2, 1, 2, 1, 1, 1, 2), "G002")
        val narrowCells = derived(narrowData)
        narrow.setMapData(narrowData)
        tie.setMapData(pairAndTie())
        Phone.idle(200)

        val bitmap = picture(view)
        data.bigRoad.groupBy { it.x to it.y }.forEach { (cell, items) ->
            val expected = HashSet<String>()
            items.forEach {
                if (it.type != Constants.TIE_GAME) expected += colour(it.type)
                if (it.pair == 1 || it.pair == 3) expected += "red"
                if (it.pair == 2 || it.pair == 3) expected += "blue"
                if (it.tie != 0) expected += "green"
            }
            assertEquals("big road $cell", expected, colours(bitmap, (cell.first - 1) * 20, (cell.second - 1) * 20, 20))
        }
        assertEquals(emptySet<String>(), colours(bitmap, 5 * 20, 0, 20))
        derived(data).forEach { (top, x, y, type) -> assertEquals(setOf(colour(type)), colours(bitmap, (x - 1) * 10, top + (y - 1) * 10, 10)) }
        listOf(120, 180, 240).forEach { top -> assertEquals(emptySet<String>(), colours(bitmap, 10 * 10, top, 10)) }
        // Each white backing dot lies under its coloured pair dot: on black, no white shows (pair 2, and pair 3).
        val dark = picture(view, Color.BLACK)
        data.bigRoad.filter { it.pair >= 2 }.forEach { assertEquals(false, white(dark, (it.x - 1) * 20, (it.y - 1) * 20, 20)) }

        val scrolled = picture(long)
        assertEquals(setOf("blue"), colours(scrolled, 0, 0, 20))
        assertEquals(setOf("red"), colours(scrolled, 19 * 20, 0, 20))
        // Derived roads that fit in half-size columns are all drawn in their own columns.
        val thin = picture(narrow)
        narrowCells.forEach { (top, x, y, type) -> assertEquals(setOf(colour(type)), colours(thin, (x - 1) * 10, top + (y - 1) * 10, 10)) }
        // Drawing roads wider than the view leaves the caller's data as it was.
        narrow.setMapData(longData)
        picture(narrow)
        assertEquals(longColumns, columns(longData))
        // The tie's green slash shows over a cell with a pair dot too.
        assertEquals(setOf("red", "blue", "green"), colours(picture(tie), 0, 0, 20))
    }

    @Test
    fun viewMapDrawsAtAnyHeightAndLeavesItsDataAsItWas() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val map = ViewMap(activity)
        // Its styled attributes were given back once read.
        assertThrows(RuntimeException::class.java) { map.typedArray.length() }
        fun draw(width: Int, height: Int, heightMode: Int): Bitmap {
            map.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, heightMode))
            map.layout(0, 0, width, height)
            return picture(map)
        }
        // In a scrolling parent: no height, nothing to draw.
        draw(400, 0, View.MeasureSpec.UNSPECIFIED)

        // Drawn narrower than its roads (120 px high: a bead grid 300 px wide, then one half-size column; then the bead
        // road alone in 4 columns), it shows their last columns and leaves the caller's data as it was.
        val data = RoadMapUtils.ParseData(List(25) { if (it % 2 == 0) 1 else 2 }, "G002")
        val before = columns(data)
        map.setMapData(data, "G002", Constants.DRAW_ALL)
        draw(310, 120, View.MeasureSpec.EXACTLY)
        map.setMapData(data, "G002", Constants.DRAW_BEAD)
        draw(80, 120, View.MeasureSpec.EXACTLY)
        assertEquals(before, columns(data))

        // The big road alone in full cells: the tie's green slash shows over a cell with a pair dot too.
        map.setMapData(pairAndTie(), "G002", "Big")
        assertEquals(setOf("red", "blue", "green"), colours(draw(120, 120, View.MeasureSpec.EXACTLY), 0, 0, 20))
    }
}
