/*
 * Draws baccarat-style road maps onto an Android Canvas as a grid of cells, one coloured circle or
 * line per result item. Each public draw method first replaces the shared paint, then trims the
 * item list so that at most a fixed number of columns remain. It shifts copies of the kept items
 * left, turns each column and row into pixel coordinates, and paints them in order. drawMarker
 * hands each cell to drawTextAndCircle unless a mipmap icon can be drawn instead. drawBigRoad adds
 * pair dots and tie slashes, and drawPredictionMap stacks three smaller roads below and beside the
 * big road.
 */
package com.app.a88.mapFolder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect

object DrawMapData {
    /**
     * Shared by all draw methods and replaced with a new Paint at the start of each one. Style,
     * colour and stroke width are set again before each shape, because the previous shape leaves
     * them changed.
     */
    lateinit var paint: Paint

    /** 在格內畫彩色圓圈並寫上結果文字（文字為空時只畫圓圈） */
    private fun drawTextAndCircle(
        canvas: Canvas,
        i: BeadItem,
        gameTypeNo: String,
        textPaint: Paint,
        paint: Paint,
        centerX: Float,
        centerY: Float,
        radiusSize: Float,
        radius: Float
    ) {
        // For G002, super6 values 7 to 10 give empty text, and the check below then skips the text
        // and leaves the plain circle. Those values are meant to be drawn as icons by drawMarker.
        val text = if (gameTypeNo == "G002") {
            when (i.super6) {
                7, 8, 9, 10 -> ""
                else -> when (i.type) {
                    1 -> "\u5e84" // 庄
                    2 -> "\u95f2" // 闲
                    else -> "\u548c"
                }
            }
        } else {
            if (i.super6 == 8) "6"
            else when (i.type) {
                1 -> "\u9f99" // 龍
                2 -> "\u864e" // 虎
                else -> "\u548c" // 和
            }
        }

        // radius here is the full cell size, so the default text height is half a cell. A non-G002
        // item with super6 8 shows "6" at radius / 1.5, which is larger than the default.
        if (gameTypeNo == "G002" && i.super6 == 8 && i.type == 2) {
            textPaint.textSize = radius / 1.8f
        } else if (i.super6 == 8) {
            textPaint.textSize = radius / 1.5f
        } else {
            textPaint.textSize = radius / 2f
        }

        // Only the type picks the colour, so types other than 1 and 2, including 0, fall to the
        // green case.
        val circleColor = when (i.type) {
            1 -> Color.RED   // 龍 / 庄
            2 -> Color.BLUE  // 虎 / 闲
            else -> Color.parseColor("#008000") // 和
        }
        paint.color = circleColor

        // The circle is drawn even on empty text, so an item with no label still fills its cell.
        canvas.drawCircle(centerX, centerY, radiusSize, paint)
        if (text.isNotEmpty()) {
            // getTextBounds measures relative to the baseline, so yOffset moves the baseline until
            // the glyph box is centred on centerY. For example, bounds top -20 and bottom 4 give
            // height 24 and yOffset 12 - 4 = 8, so the glyphs span centerY - 12 to centerY + 12.
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            val yOffset = bounds.height() / 2f - bounds.bottom
            canvas.drawText(text, centerX, centerY + yOffset, textPaint)
        }
    }

    /**
     * Draws the bead road, where radius is the width and height of one cell in pixels and x and y
     * are 1-based column and row numbers. Each item gets an icon or a labelled circle, plus pair
     * dots when pair is not 0.
     */
    fun drawMarker(canvas: Canvas, markerRoad: ArrayList<BeadItem>, radius: Float, gameTypeNo: String, markerLimit:Int  , context: Context) {

        paint =  Paint()
        paint.strokeWidth = 2f
        paint.isAntiAlias = true

        // Shared by every item in this call; drawTextAndCircle changes its textSize for each item.
        val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = radius / 2f  // 調整文字大小與圓圈大小匹配
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true   // 粗體文字
        }



        var offsetX = 0
        // This assumes the list is ordered by x, so last() holds the rightmost column. For
        // example, markerLimit 20 and last x 23 give offsetX 3. Columns 0..3 are left out, and the
        // shift below renumbers column 4 as 1 and column 23 as 20.
        if (markerRoad.isNotEmpty()) {
            if (markerRoad.last().x > markerLimit) {
                offsetX = markerRoad.last().x - markerLimit
                // Only copies are shifted below, so the caller's list and items keep their
                // columns for the next call.
            }
        }




        for (i in markerRoad.filter { it.x > offsetX }.map { BeadItem(it.x - offsetX, it.y, it.type, it.pair, it.super6) }) {
            paint.style = Paint.Style.FILL

            // x² - (x-1)² equals 2x - 1, so the value times radius / 2 below is the centre of the
            // cell. For example, x 3 gives rx 5 and centre 2.5 × radius, in the middle of the
            // third column, which spans 2 × radius to 3 × radius.
            val rx = ((i.x * i.x) - ((i.x - 1) * (i.x - 1))).toDouble()
            val ry =((i.y * i.y) - ((i.y - 1) * (i.y - 1))).toDouble()

            val xAxis = radius / 2
            val totalX = rx * xAxis
            val totalY = ry * xAxis
            // The circle fills 90 percent of half a cell, which leaves a small gap between
            // neighbouring beads.
            val circleRadius = (xAxis * 0.9).toFloat()


            // G002 的 super6 7~10 以 mipmap 圖示顯示，取不到圖示時改畫圓圈
            var drew = false
            // Only these G002 super6 values try an icon. If no icon is drawn, drew stays false and
            // the item falls through to a circle.
            if (gameTypeNo == "G002" && i.super6 in 7..10) {
                val roadIconName = when (i.super6) {
                    7 -> "road_7"
                    8 -> "road_8"
                    9 -> "road_9"
                    10 -> "road_10"
                    else -> null
                }
                if (roadIconName != null) {
                    drew =
                        try {
                            // getIdentifier returns 0 when no mipmap of that name exists in the
                            // app package.
                            val resId = context.resources.getIdentifier(roadIconName, "mipmap", context.packageName)
                            if (resId == 0) {
                                false
                            } else {
                                val src = BitmapFactory.decodeResource(context.resources, resId)
                                if (src == null) {
                                    false
                                } else {
                                    // The bitmap is scaled to the circle's diameter, and its
                                    // top-left corner is placed one radius up and left of the cell
                                    // centre so it takes the circle's place. It is decoded and
                                    // scaled again for every item on every call.
                                    val size = (circleRadius * 2).toInt()
                                    val scaled = Bitmap.createScaledBitmap(src, size, size, true)
                                    canvas.drawBitmap(
                                        scaled,
                                        totalX.toFloat() - circleRadius,
                                        totalY.toFloat() - circleRadius,
                                        paint
                                    )
                                    true
                                }
                            }
                        } catch (e: Exception) {
                            false
                        }
                }
            }
            if (!drew) {
                drawTextAndCircle(
                    canvas,
                    i,
                    gameTypeNo,
                    textPaint,
                    paint,
                    totalX.toFloat(),
                    totalY.toFloat(),
                    circleRadius,
                    radius
                )
            }



            // 畫對子標記
            val smallRadius = (xAxis / 3.9).toFloat()
            // (rx - 1) × xAxis equals (x - 1) × radius, the left edge of the cell, and likewise
            // for the top. For example, radius 40 at x 2, y 1 gives xAxis 20 and a pair-1 dot at
            // about (47.7, 10), near the upper-left of the cell that spans 40..80.
            when (i.pair) {
                1 -> { // 左上 - 紅色小圓圈
                    val markerX = (xAxis / 2.6f + (rx - 1) * xAxis).toFloat()
                    val markerY = (xAxis - xAxis / 2 + xAxis * (ry - 1)).toFloat()

                    // The white stroke is drawn first, and then the fill of the same radius covers
                    // its inner half. What is left is a thin white outline around the coloured
                    // dot.
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.WHITE
                    canvas.drawCircle(markerX, markerY, smallRadius, paint)

                    paint.style = Paint.Style.FILL
                    paint.color = Color.RED
                    canvas.drawCircle(markerX, markerY, smallRadius, paint)
                }

                2 -> { // 右下 - 藍色小圓圈
                    // 1.6 × xAxis is 0.8 of a cell from the left edge, and 1.5 × xAxis is 0.75 of
                    // a cell from the top, so the blue dot sits at the lower-right.
                    val markerX = (xAxis * 1.6f + xAxis * (rx - 1)).toFloat()
                    val markerY = (xAxis + xAxis / 2 + xAxis * (ry - 1)).toFloat()

                    paint.style = Paint.Style.STROKE
                    paint.color = Color.WHITE
                    canvas.drawCircle(markerX, markerY, smallRadius, paint)

                    paint.style = Paint.Style.FILL
                    paint.color = Color.BLUE
                    canvas.drawCircle(markerX, markerY, smallRadius, paint)
                }

                else -> if (i.pair != 0) { // 兩個小圓圈，一紅一藍
                    // 第一个球（左上）：白边 + 红填充
                    val markerX1 = (xAxis / 2.6f + (rx - 1) * xAxis).toFloat()
                    val markerY1 = (xAxis - xAxis / 2 + xAxis * (ry - 1)).toFloat()
                    // When both dots are drawn they use radius xAxis / 4.5 instead of xAxis / 3.9,
                    // so each dot is a little smaller.
                    val smallRadius2 = (xAxis / 4.5).toFloat()

                    if (canvas != null) {
                        // 画白色边框
                        paint.style = Paint.Style.STROKE
                        paint.color = Color.WHITE
                        canvas.drawCircle(markerX1, markerY1, smallRadius2, paint)

                        paint.style = Paint.Style.FILL
                        paint.color = Color.RED
                        canvas.drawCircle(markerX1, markerY1, smallRadius2, paint)
                    }

                    // 第二个球（右下）：白边 + 蓝填充
                    val markerX2 = (xAxis * 1.6f + (rx - 1) * xAxis).toFloat()
                    val markerY2 = (xAxis + xAxis / 2 + xAxis * (ry - 1)).toFloat()
                    val smallRadius3 = (xAxis / 4.5).toFloat()

                    if (canvas != null) {
                        // 画白色边框
                        paint.style = Paint.Style.STROKE
                        paint.color = Color.WHITE
                        canvas.drawCircle(markerX2, markerY2, smallRadius3, paint)

                        paint.style = Paint.Style.FILL
                        paint.color = Color.BLUE
                        canvas.drawCircle(markerX2, markerY2, smallRadius3, paint)
                    }
                }
            }
        }
    }


    /**
     * Draws the big road with the same 1-based cell grid as drawMarker. withLine moves the
     * circles, pair dots, tie slash and tie text right by that many pixels.
     */
    fun drawBigRoad(canvas: Canvas, bigRoad: ArrayList<BigRoadItem>, radius: Float, markerLimit:Int, withLine: Double ) {

        paint = Paint()
        paint.strokeWidth = 4f
        paint.isAntiAlias = true

        var offsetX = 0
        //text painting
        val textPaint = Paint()
        textPaint.textSize = radius/1.6f
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isFakeBoldText = true
        textPaint.color = Color.parseColor("#000000")

        val path = Path()


        // 超出 markerLimit 時整體左移，並移除移出範圍的結果
        if (bigRoad.isNotEmpty()) {
            if (bigRoad.last().x > markerLimit) {
                offsetX = bigRoad.last().x - markerLimit
            }
        }

        // Subtracting offsetX from copies keeps the columns in 1..markerLimit. The circle is then
        // moved right by withLine.
        for (big in bigRoad.filter { it.x > offsetX }.map { BigRoadItem(it.x - offsetX, it.y, it.type, it.pair, it.tie, it.super6) }) {



            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE

            // This is the same 2x - 1 centre formula as in drawMarker, but with Int arithmetic, so
            // totalX and totalY are Doubles.
            val rx = (big.x * big.x) - ((big.x - 1) * (big.x - 1))
            val ry = (big.y * big.y) - ((big.y - 1) * (big.y - 1))

            val xAxis = radius / 2
            val totalX = rx * (xAxis.toDouble())
            val totalY = ry * (xAxis.toDouble())


            // Any type other than 2 gets red, including 3, even though type 3 draws no circle.
            paint.color = if (big.type == 2) Color.BLUE else Color.RED
            // Items with type 3 get no circle, only their pair markers and tie mark. super6
            // values 7 and 8 draw a filled circle instead of a ring.
            if (big.type != 3) {
                paint.style =
                    if (big.super6 == 7 || big.super6 == 8) Paint.Style.FILL else Paint.Style.STROKE
                // The ring radius is 0.8 × xAxis, which is 0.4 of a cell.
                canvas.drawCircle((totalX.toFloat() + withLine).toFloat(), totalY.toFloat(), xAxis * 0.8f, paint)
            }

            // 畫對子標記（根據類型改變顏色）
            if (big.pair != 0) {
                paint.strokeWidth = 3f

                when (big.pair) {
                    1 -> { // 實心白色小圓圈 + 紅色小圓圈
                        paint.style = Paint.Style.FILL
                        paint.color = Color.WHITE
                        // The pair dots here take the cell's left edge directly as (x - 1) ×
                        // radius. For example, radius 40 at x 2, y 1 with withLine 0 puts the red
                        // dot at about (48.3, 10) in the upper-left of the cell.
                        canvas.drawCircle(
                            withLine.toFloat()+(xAxis / 2.4f)  + ((big.x - 1) * radius),
                            (xAxis - (xAxis / 2)) + ((big.y - 1) * radius),
                            radius / 4,
                            paint
                        )

                        // The red dot has radius radius / 6 and is drawn over a white disc of
                        // radius / 4, which leaves a white ring around it.
                        paint.color = Color.RED
                        canvas.drawCircle(
                            withLine.toFloat()+(xAxis / 2.4f)  + ((big.x - 1) * radius),
                            (xAxis - (xAxis / 2)) + ((big.y - 1) * radius),
                            radius / 6,
                            paint
                        )
                    }
                    2 -> { // 實心白色小圓圈 + 藍色小圓圈
                        paint.style = Paint.Style.FILL
                        paint.color = Color.WHITE
                        canvas.drawCircle(
                            (withLine + (xAxis * 1.6f) + ((big.x - 1) * radius)).toFloat(),
                            radius - (xAxis / 2) + ((big.y - 1) * radius),
                            radius / 4,
                            paint
                        )

                        paint.color = Color.BLUE
                        canvas.drawCircle(
                            (withLine + (xAxis * 1.6f) + ((big.x - 1) * radius)).toFloat(),
                            radius - (xAxis / 2) + ((big.y - 1) * radius),
                            radius / 6,
                            paint
                        )
                    }
                    else -> { // 兩組實心圓圈：白底紅點與白底藍點
                        // 左邊白色圓圈
                        paint.style = Paint.Style.FILL
                        paint.color = Color.WHITE
                        canvas.drawCircle(
                            withLine.toFloat()+(xAxis / 2.4f)  + ((big.x - 1) * radius),
                            (xAxis - (xAxis / 2)) + ((big.y - 1) * radius),
                            radius / 4,
                            paint
                        )

                        // 紅色圓圈在白色圓圈上面
                        paint.color = Color.RED
                        canvas.drawCircle(
                            withLine.toFloat()+(xAxis / 2.4f)  + ((big.x - 1) * radius),
                            (xAxis - (xAxis / 2)) + (((big.y - 1)) * radius),
                            radius / 6,
                            paint
                        )

                        // 右邊白色圓圈
                        paint.color = Color.WHITE
                        canvas.drawCircle(
                            (withLine + (xAxis * 1.6f) + ((big.x - 1) * radius)).toFloat(),
                            radius - (xAxis / 2) + ((big.y - 1) * radius),
                            radius / 4,
                            paint
                        )

                        // 藍色圓圈在白色圓圈上面
                        paint.color = Color.BLUE
                        canvas.drawCircle(
                            (withLine + (xAxis * 1.6f)  + ((big.x - 1) * radius)).toFloat(),
                            radius - (xAxis / 2) + ((big.y - 1) * radius),
                            radius / 6,
                            paint
                        )
                    }
                }
            }

            // tie 數字：畫綠色斜線並寫上數字
            if (big.tie != 0) {


                // Draw text inside the circle
                val bounds = Rect()
                // The tie count is drawn as text, so a count such as 12 shows as two digits
                // centred on the cell.
                val taiText = big.tie.toString()
                textPaint.getTextBounds(taiText, 0, taiText.length, bounds)
                val yOffset = bounds.height() / 2f - bounds.bottom

                paint.strokeWidth = 3f
                paint.style = Paint.Style.STROKE
                paint.color = Color.parseColor("#008000")
                // The slash runs from 10 percent of a cell in from the lower-left corner to 10
                // percent in from the upper-right corner. For example, radius 40 at x 1, y 1 draws
                // it from (4, 36) to (36, 4).
                path.moveTo(
                    (((big.x - 1) * radius) + (radius - radius * 0.9f) + (withLine)).toFloat(),
                    ((big.y * radius) - (radius - radius * 0.9f)) )
                path.lineTo((((big.x - 1) * radius) + (radius * 0.9f) + (withLine)).toFloat(), ((big.y * radius) - (radius * 0.9f)))
                canvas.drawPath(path, paint)

                // The text shares the circle's centre, and yOffset centres the glyphs vertically,
                // as in drawTextAndCircle.
                canvas.drawText(taiText, (totalX + withLine).toFloat(), (totalY + yOffset).toFloat(), textPaint)
            }
        }

    }


    /**
     * Draws the three smaller derived roads starting at horizontal pixel offset width, with cells
     * half the size of the big road's cells. The big-eye road is placed first, and the small road
     * and cockroach road sit side by side below it.
     */
    fun drawPredictionMap(canvas: Canvas, data: RoadMapData, radius: Float, width: Double, limit:Int) {

        // Big-eye cells are radius / 2 wide, so twice the column limit covers the same width as
        // limit big-road columns.
        val bigEyeRawLimit = limit * 2
        val xAxis = radius / 2f
        // roadTop is 6 × radius, just below six big-road rows. Six big-eye rows of radius / 2 take
        // bigEyeYAxis, which is 3 × radius, so smallRoadTop is 3 × radius lower.
        val roadTop = radius * 6f
        val bigEyeYAxis = xAxis * 6f
        val smallRoadTop = roadTop + bigEyeYAxis
        // The cockroach line for row y spans cockTop + y × xAxis to cockTop + (y + 1) × xAxis. Row
        // 1 therefore starts at roadTop + 3 × radius, in line with the small road's first row.
        val cockTop = roadTop + 5 * xAxis

        paint = Paint()
        paint.strokeWidth = 2.3f
        paint.isAntiAlias = true

        var offsetX = 0



        val path = Path()


        //for Big Eye Path
        if (data.bigEyeRoad.isNotEmpty()) {
            if (data.bigEyeRoad.last().x > bigEyeRawLimit ) {
                offsetX = data.bigEyeRoad.last().x - bigEyeRawLimit
            }
        }

        paint.style = Paint.Style.STROKE
        // Each kept item is copied with its shifted column, so data.bigEyeRoad keeps its original
        // columns.
        for (big in data.bigEyeRoad.filter { it.x > offsetX }.map { BigEyeRoad(it.x - offsetX, it.y, it.type) }) {


            val rx = (big.x * big.x) - ((big.x - 1) * (big.x - 1))
            val ry = (big.y * big.y) - ((big.y - 1) * (big.y - 1))
            paint.color = if (big.type == 2) Color.BLUE else Color.RED
            val halfAxis = xAxis / 2
            // With halfAxis equal to radius / 4, (2x - 1) × halfAxis is the centre of a cell that
            // is radius / 2 wide. For example, x 2 gives width + 0.75 × radius.
            val drawX = width + (rx * halfAxis)
            val drawY = (ry * halfAxis) + roadTop
            val bigEyeCircleRadius = halfAxis * 0.9f

            canvas.drawCircle((drawX).toFloat(), drawY, bigEyeCircleRadius, paint)
        }




        //for small road
        paint.style = Paint.Style.FILL

        var offsetSmall = 0
        // The small road and cockroach road are each trimmed on their own, keeping the last limit
        // columns of each.
        if (data.smallRoad.isNotEmpty() && data.smallRoad.last().x > limit ) {
            offsetSmall = data.smallRoad.last().x - limit
        }


        for (small in data.smallRoad.filter { it.x > offsetSmall }.map { SmallRoad(it.x - offsetSmall, it.y, it.type) }) {
            val rx = (small.x * small.x) - ((small.x - 1) * (small.x - 1))
            val ry = (small.y * small.y) - ((small.y - 1) * (small.y - 1))
            paint.color = if (small.type == 2) Color.BLUE else Color.RED
            val halfAxis = xAxis / 2
            val drawX = width + (rx * halfAxis)
            val drawY = (ry * halfAxis) + smallRoadTop
            val smallRoadCircleRadius = halfAxis * 0.9f

            canvas.drawCircle((drawX).toFloat(), drawY, smallRoadCircleRadius, paint)
        }


        //for Cockroach
        var offsetCock = 0
        if (data.cockRoach.isNotEmpty() && data.cockRoach.last().x > limit) {
            offsetCock = data.cockRoach.last().x - limit
        }

        // The small road uses limit columns of xAxis each, so the cockroach road begins right
        // after it on the same rows.
        val cockLeft = width + xAxis * limit

        for (cock in data.cockRoach.filter { it.x > offsetCock }.map { CockRoach(it.x - offsetCock, it.y, it.type) }) {

            paint.color = if (cock.type == 2) Color.BLUE else Color.RED

            // Each cell gets a short slash from near its lower-left corner to near its upper-right
            // corner, inset by one to three pixels. Red or blue follows the same type rule as the
            // other roads.
            canvas.drawLine(
                cockLeft.toFloat() + 1 + ((cock.x - 1) * xAxis),
                cockTop + xAxis - 1 + (cock.y * xAxis),
                (xAxis + cockLeft - 1).toFloat() + ((cock.x - 1) * xAxis),
                3 + cockTop + (cock.y * xAxis),
                paint
            )
        }



    }


}
