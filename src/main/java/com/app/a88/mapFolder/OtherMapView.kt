/*
 * Custom View that paints a grid and four result roads from the RoadMapData it holds. onMeasure
 * records the size, setMapData swaps the data and invalidates, and onDraw derives one cell size
 * from the height, draws the grid lines and then calls drawAll. drawAll draws the big road in the
 * top 6 full-size rows, then the big-eye, small and cockroach roads in half-size cells below it.
 * All four roads drop their oldest columns when the newest column would pass the width. The roads
 * share the paint held by DrawMapData, which each road method replaces with a new Paint before
 * drawing.
 */
package com.app.a88.mapFolder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class OtherMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Taken from the measure specs in onMeasure; both stay 0 until the view is first measured.
     */
    private var viewHeight = 0
    private var viewWidth = 0

    /**
     * Grid line path that drawGrid adds to before stroking it with linePaint.
     */
    private val line = Path()
    private val linePaint: Paint

    /**
     * Starts as a new RoadMapData and is replaced by setMapData; onDraw reads it on every pass.
     */
    private var mapData = RoadMapData()

    init {
        // Light grey 1.5 px anti-aliased stroke, used only for the grid lines.
        linePaint = Paint().apply {
            color = Color.parseColor("#d9d9d9")
            strokeWidth = 1.5f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }

    /**
     * Setting data redraws at once. The draw pass trims and shifts copies of the items, so the
     * caller's data is left as it is.
     */
    fun setMapData(data: RoadMapData) {
        mapData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mapHeight = 6.0
        // The height holds 15 rows of cellSize: 6 for the big road and 9 for the roads below it. A
        // 300 px tall view gives a cellSize of 20.
        val cellSize = viewHeight.toDouble() / (mapHeight + 9)
        drawGrid(cellSize, canvas)
    }

    private fun drawGrid(cellSize: Double, canvas: Canvas) {
        val mapHeight = 6.0
        val paperRow = mapHeight + 9
        val mapLength = viewWidth / cellSize
        // The loop bound is paperRow + 1, so 16 horizontal lines at 0 to 15 cells bound all 15
        // rows.
        for (i in 0 until paperRow.toInt() + 1) {
            line.moveTo(0f, (i * cellSize).toFloat())
            line.lineTo(viewWidth.toFloat(), (i * cellSize).toFloat())
        }
        // mapLength counts the columns that fit; for example, width 410 with cellSize 20 gives
        // 20.5, and its whole part is used.
        for (i in 0 until mapLength.toInt()) {
            line.moveTo((i * cellSize).toFloat(), 0f)
            line.lineTo((i * cellSize).toFloat(), viewHeight.toFloat())
        }
        canvas.drawPath(line, linePaint)
        line.close()
        // The fractional column is dropped here, so the roads trim against whole columns only.
        drawAll(canvas, cellSize, mapLength.toInt())
    }

    private fun drawAll(canvas: Canvas, cellSize: Double, mapLength: Int) {
        drawBigRoad(canvas, mapData.bigRoad, cellSize.toFloat(), mapLength)
        // Both calls get the same column count; drawPredictionMap doubles it for its half-size
        // cells.
        drawPredictionMap(canvas, mapData, cellSize.toFloat(), mapLength)
    }

    /**
     * Columns and rows are 1-based. Cell x spans (x-1)*cellSize to x*cellSize.
     */
    fun drawBigRoad(
        canvas: Canvas,
        bigRoadList: ArrayList<BigRoadItem>,
        cellSize: Float,
        mapLength: Int
    ) {
        // A new Paint clears any style, colour and stroke width left on the shared paint by
        // earlier drawing.
        DrawMapData.paint = Paint()
        DrawMapData.paint.strokeWidth = 1.5f
        DrawMapData.paint.isAntiAlias = true
        var beyond = 0

        // Black, bold, centred text sized cellSize / 1.2, used for the tie count.
        val paintNum = Paint()
        paintNum.textSize = cellSize / 1.2f
        paintNum.textAlign = Paint.Align.CENTER
        paintNum.isFakeBoldText = true
        paintNum.color = Color.parseColor("#000000")
        // Path for the tie slashes; it is created once per call and shared by all items.
        val path = Path()
        // When the last column does not fit, the oldest columns are left out and the rest shift
        // left. For example, with mapLength 20 and last x 23, columns 1 to 3 go and 4 to 23 become
        // 1 to 20. Only copies are shifted, so the caller's list and items keep their columns.
        if (bigRoadList.isNotEmpty() && bigRoadList.last().x > mapLength) {
            beyond = bigRoadList.last().x - mapLength
        }
        // On an empty list beyond stays 0 and the loop draws nothing; each copy keeps every field
        // except x.
        for (bigRoad in bigRoadList.filter { it.x > beyond }.map { BigRoadItem(it.x - beyond, it.y, it.type, it.pair, it.tie, it.super6) }) {
            // Stroke width and style are reset for each item because the pair and tie branches
            // change them to 3f, FILL or 1.9f.
            DrawMapData.paint.strokeWidth = 2.5f
            DrawMapData.paint.style = Paint.Style.STROKE
            // x² - (x-1)² equals 2x - 1, so pointX = (2x - 1) * cellSize / 2 is the cell centre. For
            // example, x = 3 with cellSize 20 gives 50.
            val changeX =
                (bigRoad.x.toDouble() * bigRoad.x.toDouble() - (bigRoad.x - 1).toDouble() * (bigRoad.x - 1).toDouble()).toFloat()
            // Same formula for rows, so y = 1 with cellSize 20 puts the centre at 10.
            val changeY =
                (bigRoad.y.toDouble() * bigRoad.y.toDouble() - (bigRoad.y - 1).toDouble() * (bigRoad.y - 1).toDouble()).toFloat()
            val pointX = (changeX * (cellSize / 2)).toDouble()
            val pointY = (changeY * (cellSize / 2)).toDouble()
            // Player is blue; banker and every other type are red.
            if (bigRoad.type == Constants.PLAYER) {
                DrawMapData.paint.color = Color.BLUE
            } else {
                DrawMapData.paint.color = Color.RED
            }
            // A tie is not drawn as a ring; ties show only through the tie count.
            if (bigRoad.type != Constants.TIE_GAME) {
                // The ring radius is 0.8 of half a cell, so cellSize 20 gives a radius of 8 and
                // leaves a 2 px gap to the cell edge.
                canvas.drawCircle(
                    pointX.toFloat(), pointY.toFloat(), cellSize / 2 * 0.8f,
                    DrawMapData.paint
                )
            }
            // Pair 1 draws a dot near the top-left of the cell, pair 2 a dot near the
            // bottom-right, and any other non-zero value draws both.
            if (bigRoad.pair != 0) {
                DrawMapData.paint.strokeWidth = 3f
                when (bigRoad.pair) {
                    1 -> {
                        DrawMapData.paint.style = Paint.Style.FILL
                        DrawMapData.paint.color = Color.WHITE
                        // Centre offset is cellSize / 4.8 across and cellSize / 4 down; cellSize
                        // 20 gives about (4.2, 5) from the cell corner and a radius of about 2.9.
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + (cellSize / 2 / 2.4f),
                            (bigRoad.y - 1) * cellSize + (cellSize / 2 - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )
                        DrawMapData.paint.color = Color.RED
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + (cellSize / 2 / 2.4f),
                            (bigRoad.y - 1) * cellSize + (cellSize / 2 - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )

                    }
                    2 -> {
                        DrawMapData.paint.style = Paint.Style.FILL
                        DrawMapData.paint.color = Color.WHITE
                        // Centre offset is 0.8 of a cell across and 0.75 down; cellSize 20 gives
                        // (16, 15) from the cell corner.
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + ((cellSize / 2) * 1.6f),
                            (bigRoad.y - 1) * cellSize + (cellSize - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )
                        DrawMapData.paint.color = Color.BLUE
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + ((cellSize / 2) * 1.6f),
                            (bigRoad.y - 1) * cellSize + (cellSize - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )

                    }
                    else -> {
                        // Both dots, with the same positions and sizes as pairs 1 and 2.
                        DrawMapData.paint.style = Paint.Style.FILL
                        DrawMapData.paint.color = Color.WHITE
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + (cellSize / 2 / 2.4f),
                            (bigRoad.y - 1) * cellSize + (cellSize / 2 - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )
                        DrawMapData.paint.color = Color.RED
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + (cellSize / 2 / 2.4f),
                            (bigRoad.y - 1) * cellSize + (cellSize / 2 - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )
                        DrawMapData.paint.color = Color.WHITE
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + ((cellSize / 2) * 1.6f),
                            (bigRoad.y - 1) * cellSize + (cellSize - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )
                        DrawMapData.paint.color = Color.BLUE
                        canvas.drawCircle(
                            (bigRoad.x - 1) * cellSize + ((cellSize / 2) * 1.6f),
                            (bigRoad.y - 1) * cellSize + (cellSize - ((cellSize / 2) / 2)),
                            cellSize / 7,
                            DrawMapData.paint
                        )
                    }
                }
            }
            // A non-zero tie count draws a green slash across the cell and writes the count at the
            // cell centre.
            if (bigRoad.tie != 0) {
                val bounds = Rect()
                val txt = bigRoad.tie.toString()
                paintNum.getTextBounds(txt, 0, txt.length, bounds)
                val fontTotalHeight = bounds.height() / 2f
                // Moves the baseline so the glyph box is centred on pointY. For example, bounds
                // from -14 to 0 give offY 7, so the text spans pointY - 7 to pointY + 7.
                val offY = fontTotalHeight - bounds.bottom

                DrawMapData.paint.strokeWidth = 1.9f
                DrawMapData.paint.style = Paint.Style.STROKE
                DrawMapData.paint.color = Color.parseColor("#008000")
                // originX is the cell's left edge and originY its bottom edge.
                val originX = (bigRoad.x - 1) * cellSize
                val originY = bigRoad.y * cellSize
                val yPadding = cellSize * 0.9f
                val xPadding = cellSize - yPadding
                // The slash runs from bottom-left to top-right, inset by 10% of a cell; with
                // cellSize 20 it goes from (2, 18) to (18, 2) relative to the cell's top-left
                // corner.
                path.moveTo(originX + xPadding, originY - xPadding)
                path.lineTo(originX + yPadding, originY - yPadding)
                canvas.drawPath(path, DrawMapData.paint)
                path.close()

                canvas.drawText(txt, pointX.toFloat(), (pointY + offY).toFloat(), paintNum)
            }
        }
    }

    /**
     * All three roads start below the 6 big-road rows and use half-size cells, cellSize / 2.
     */
    fun drawPredictionMap(canvas: Canvas, data: RoadMapData, cellSize: Float, mapLength: Int) {
        // Half of a big-road cell; grid switches between this and half of it for each road.
        val largeCircle = cellSize / 2
        var grid = largeCircle
        // Top of the prediction area, below the 6 big-road rows; cellSize 20 gives 120.
        val originY = cellSize * 6
        DrawMapData.paint = Paint()
        DrawMapData.paint.strokeWidth = 2f
        DrawMapData.paint.isAntiAlias = true
        var beyond: Int
        val number = Path()
        var changeX: Float
        var changeY: Float

        beyond = 0
        // Half-size columns let twice as many fit, so mapLength 20 allows 40 before trimming.
        if (data.bigEyeRoad.isNotEmpty() && data.bigEyeRoad.last().x > mapLength * 2) {
            beyond = data.bigEyeRoad.last().x - mapLength * 2
        }
        // Big-eye entries are drawn as hollow rings.
        DrawMapData.paint.style = Paint.Style.STROKE
        for (bigEyeRoad in data.bigEyeRoad.filter { it.x > beyond }.map { BigEyeRoad(it.x - beyond, it.y, it.type) }) {
            changeX = (bigEyeRoad.x * bigEyeRoad.x - (bigEyeRoad.x - 1) * (bigEyeRoad.x - 1)).toFloat()
            changeY =
                (bigEyeRoad.y * bigEyeRoad.y - (bigEyeRoad.y - 1) * (bigEyeRoad.y - 1)).toFloat()
            if (bigEyeRoad.type == Constants.PLAYER) {
                DrawMapData.paint.color = Color.BLUE
            } else {
                DrawMapData.paint.color = Color.RED
            }
            // Half of cellSize / 2, so (2x - 1) * grid is the centre of a half-size cell.
            grid = largeCircle / 2
            // With cellSize 20, grid is 5, so x = 1 is centred at 5 inside a 10 px column, with
            // radius 4.5.
            canvas.drawCircle(
                changeX * grid,
                changeY * grid + originY,
                grid * 0.9f,
                DrawMapData.paint
            )
        }


        grid = largeCircle
        // Small Road
        val smallOriginY = originY + grid * 6
        // Small road entries are filled dots, and this style carries over to the cockroach lines.
        DrawMapData.paint.style = Paint.Style.FILL
        beyond = 0
        // Half-size columns, so this road too trims against mapLength * 2.
        if (data.smallRoad.isNotEmpty() && data.smallRoad.last().x > mapLength * 2) {
            beyond = data.smallRoad.last().x - mapLength * 2
        }
        for (smallRoad in data.smallRoad.filter { it.x > beyond }.map { SmallRoad(it.x - beyond, it.y, it.type) }) {
            changeX = (smallRoad.x * smallRoad.x - (smallRoad.x - 1) * (smallRoad.x - 1)).toFloat()
            changeY = (smallRoad.y * smallRoad.y - (smallRoad.y - 1) * (smallRoad.y - 1)).toFloat()
            if (smallRoad.type == Constants.PLAYER) {
                DrawMapData.paint.color = Color.BLUE
            } else {
                DrawMapData.paint.color = Color.RED
            }
            // grid is set to a quarter cell for each item because it was reset to largeCircle just
            // before the loop.
            grid = largeCircle / 2
            canvas.drawCircle(
                changeX * grid,
                changeY * grid + smallOriginY,
                grid * 0.9f,
                DrawMapData.paint
            )
        }


        // grid is back to half a cell; cockroach cells use it directly.
        grid = largeCircle
        // Cockroach Road
        val longLine = grid
        beyond = 0
        if (data.cockRoach.isNotEmpty() && data.cockRoach.last().x > mapLength * 2) {
            beyond = data.cockRoach.last().x - mapLength * 2
        }
        // Each row is placed at y * grid, so row 1 starts one half cell lower, at 12 half cells
        // below originY. With cellSize 20, coOriginY is 230 and row 1 spans 240 to 250, directly
        // under the small road.
        val coOriginY = originY + grid * 11
        for (cockRoachRoad in data.cockRoach.filter { it.x > beyond }.map { CockRoach(it.x - beyond, it.y, it.type) }) {
            if (cockRoachRoad.type == Constants.PLAYER) {
                DrawMapData.paint.color = Color.BLUE
            } else {
                DrawMapData.paint.color = Color.RED
            }
            // x * grid - longLine is the cell's left edge. The line runs bottom-left to top-right,
            // inset by 1 px; x = 1, y = 1 with cellSize 20 goes from (1, 249) to (9, 241).
            canvas.drawLine(
                (cockRoachRoad.x * grid + (0 - longLine)) + 1,
                (cockRoachRoad.y * grid + coOriginY) + grid - 1,
                (cockRoachRoad.x * grid + (0 - longLine)) + grid - 1,
                (cockRoachRoad.y * grid + coOriginY) + 1,
                DrawMapData.paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The raw spec sizes are used as the drawing area, whatever the measure mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }
}
