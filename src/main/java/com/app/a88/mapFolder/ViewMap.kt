/*
 * Draws a road-map grid and its entries on a canvas, and hands the drawing of markers, big road
 * and predictions to DrawMapData. setMapData stores the road data, game type and draw mode, then
 * invalidates. onMeasure records the size, so onDraw always works from the last measured width and
 * height. Each cell is one sixth of the height. In DRAW_ALL mode, a 15-column square grid for
 * markers sits on the left and a half-size grid for the big road and predictions fills the rest;
 * any other mode covers the whole width with one square grid.
 */
package com.app.a88.mapFolder

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.app.a88.R

class ViewMap @JvmOverloads constructor(context:Context,attrs : AttributeSet?=null,defStyleAttr: Int=0) : View(context,attrs,defStyleAttr) {
    private var viewHeight = 0
    private var  viewWidth= 0
    /**
     * One path collects every grid line of a draw pass, so all lines are stroked in a single
     * drawPath call.
     */
    private val line:Path = Path()
    private var mapData = RoadMapData()
    private val draw:DrawMapData= DrawMapData
    private var gameType="G002"
    /**
     * Properties initialise in declaration order, so title reads the array before the init block
     * below recycles it.
     */
    val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewMap)
    val title: String = typedArray.getString(R.styleable.ViewMap_title) ?: Constants.DRAW_ALL
    init { typedArray.recycle() }

    /**
     * Starting draw mode comes from the layout attribute; setMapData replaces it.
     */
    private var typeOfDraw:String=title

    private val linePaint = Paint().apply {
        color = Color.parseColor("#d9d9d9")
        strokeWidth = 1.5f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    fun setMapData(data: RoadMapData,type: String,drawType:String) {
        mapData=data
        gameType=type
        typeOfDraw=drawType
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        line.reset() // Start from an empty path so lines from an earlier size are not drawn again
        val markerGridHeight =(viewHeight)/ 6.0 // Divide the available height into 6 equal parts
        val halfCell = (markerGridHeight/2).toInt() // Half of a grid cell, in whole pixels
        if (halfCell == 0) return // Under 12 pixels high no half cell is a whole pixel, so nothing is drawn
        val markerGridWidth =(markerGridHeight*15) // Set a fixed width for the marker grid
        // Example: height 120 and width 600 give cells of 20, half cells of 10, a left grid 300
        // wide and (600 - 300) / 10 = 30 half-size columns for the big road.
        val markerGridColumn=((viewWidth-markerGridWidth).toInt())/(halfCell)  // Calculate the number of columns to draw

        if(typeOfDraw==Constants.DRAW_ALL) {
            drawGrid(canvas, markerGridHeight, 15)
            draw.drawBigRoad(canvas,mapData.bigRoad,(markerGridHeight/2).toFloat(),markerGridColumn,markerGridWidth)
            draw.drawPredictionMap(canvas,mapData,(markerGridHeight/2).toFloat(),markerGridWidth,markerGridColumn)
        }
        else
            drawMarkerGrid(canvas,markerGridHeight,typeOfDraw)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth= MeasureSpec.getSize(widthMeasureSpec)
        viewHeight= MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Builds the DRAW_ALL layout: seven horizontal lines over the left square grid, capped at the
     * view width, then 13 half-cell rows and half-cell columns from the left grid's edge to the
     * right edge. Markers are drawn after the path is stroked, so they sit above the lines.
     */
    private fun drawGrid(canvas:Canvas,markerGridHeight:Double,gridColumns:Int){
        val markerGridWidth =(markerGridHeight*(gridColumns)).toFloat() // Set a fixed width for the marker grid
        val width=(minOf(markerGridWidth,viewWidth.toFloat()))

        for (i in 0..6) {
            line.moveTo(0f,(i*markerGridHeight.toFloat()))
            line.lineTo(width,(i * markerGridHeight.toFloat()))
        }
        // Lines run from 0 to gridColumns inclusive, one more than the number of columns.
        if (gridColumns>=0) {// Draw vertical lines
            var sc=0
            while (true) {
                line.moveTo((sc* markerGridHeight).toFloat(), 0f)
                line.lineTo((sc * markerGridHeight).toFloat(), viewHeight.toFloat())
                if(sc==gridColumns)
                    break
                sc++
            }
        }
       // Number of half-size columns right of the left grid: with the example above, (600 - 300) /
       // 10 = 30, so the loop below draws 31 lines. A negative value skips that loop.
       val diff=(viewWidth - markerGridHeight*gridColumns).toInt()/(markerGridHeight/2).toInt()
        for (i in 0..12) {
            line.moveTo(markerGridWidth, (i*(markerGridHeight.toFloat()/2)))
            line.lineTo(viewWidth.toFloat(), (i*(markerGridHeight.toFloat()/2)))
        }

        if(diff>=0){
            var i=0
           while(true) {
               line.moveTo((i * markerGridHeight / 2).toFloat() + markerGridWidth, 0f)
               line.lineTo((i * markerGridHeight / 2).toFloat() + markerGridWidth, viewHeight.toFloat())
               if(i==diff)
                   break
               i++
           }
        }

        canvas.drawPath(line, linePaint)

        draw.drawMarker(canvas,mapData.markerRoad,(markerGridHeight).toFloat(),gameType,gridColumns,context)
    }

    /**
     * Fills the full width with square cells of gridHeight; a width of 600 with height 20 gives 30
     * columns and 31 vertical lines. DRAW_BEAD draws markers into this grid, and any other mode
     * draws the big road at full cell size with no left offset.
     */
    fun drawMarkerGrid(canvas:Canvas,gridHeight:Double,type:String){
        val gridColumns=(viewWidth/gridHeight)

        for (i in 0..6) {
            line.moveTo(0f,(i*gridHeight.toFloat()))
            line.lineTo(viewWidth.toFloat(),(i * gridHeight.toFloat()))
        }

        var sc=0
        while (sc<=(gridColumns).toInt()) {
            line.moveTo((sc* gridHeight).toFloat(), 0f)
            line.lineTo((sc * gridHeight).toFloat(), viewHeight.toFloat())
            sc++
        }
        canvas.drawPath(line, linePaint)

       if(type==Constants.DRAW_BEAD)
        draw.drawMarker(canvas,mapData.markerRoad,(gridHeight).toFloat(),gameType,(gridColumns).toInt(),context)
        else
           draw.drawBigRoad(canvas,mapData.bigRoad,(gridHeight).toFloat(),gridColumns.toInt(),0.0)
    }
}
