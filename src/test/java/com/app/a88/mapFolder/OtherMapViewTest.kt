package com.app.a88.mapFolder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.LinearLayout
import com.app.a88.Phone
import org.junit.Assert.assertEquals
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

    private fun picture(view: OtherMapView): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); view.draw(this) }
        return bitmap
    }

    private fun colour(type: Int) = if (type == Constants.PLAYER) "blue" else "red"

    @Test
    fun drawsItsRoadsAndKeepsTheNewestColumnsInView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = OtherMapView(activity)
        val long = OtherMapView(activity)
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // 300 px high: 15 rows of 20 px (big road 6 rows, then three roads of 6 half-size rows); 400 px = 20 columns.
        page.addView(view, LinearLayout.LayoutParams(400, 300))
        page.addView(long, LinearLayout.LayoutParams(400, 300))
        activity.setContentView(page)

        val data = RoadMapUtils.ParseData(listOf(1, 12, 3, 2, 23, 1, 2, 1, 11), "G002")
        view.setMapData(data)
        // 25 columns B P B P ...: the oldest five leave, the 25th (banker) ends in column 20.
        long.setMapData(RoadMapUtils.ParseData(List(25) { if (it % 2 == 0) 1 else 2 }, "G002"))
        Phone.idle(200)

        val bitmap = picture(view)
        data.bigRoad.groupBy { it.x to it.y }.forEach { (cell, items) ->
            val expected = HashSet<String>()
            items.forEach {
                if (it.type != Constants.TIE_GAME) expected += colour(it.type)
                if (it.pair == 1 || it.pair == 3) expected += "red"
                if (it.pair == 2 || it.pair == 3) expected += "blue"
                if (it.taiGame != 0) expected += "green"
            }
            assertEquals("big road $cell", expected, colours(bitmap, (cell.first - 1) * 20, (cell.second - 1) * 20, 20))
        }
        assertEquals(emptySet<String>(), colours(bitmap, 5 * 20, 0, 20))
        listOf(120 to data.bigEyeRoad.map { Triple(it.x, it.y, it.type) }, 180 to data.smallRoad.map { Triple(it.x, it.y, it.type) },
            240 to data.cockRoach.map { Triple(it.x, it.y, it.type) }).forEach { (top, items) ->
            items.forEach { (x, y, type) -> assertEquals(setOf(colour(type)), colours(bitmap, (x - 1) * 10, top + (y - 1) * 10, 10)) }
            assertEquals(emptySet<String>(), colours(bitmap, 10 * 10, top, 10))
        }

        val scrolled = picture(long)
        assertEquals(setOf("blue"), colours(scrolled, 0, 0, 20))
        assertEquals(setOf("red"), colours(scrolled, 19 * 20, 0, 20))
    }
}
