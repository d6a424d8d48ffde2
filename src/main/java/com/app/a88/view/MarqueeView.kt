/*
 * Draws its own text moving from right to left, and never calls the TextView's own drawing. Each
 * frame moves the text by scrollSpeed pixels and calls invalidate, so a new frame is drawn as long
 * as the view keeps being drawn.
 */
package com.app.a88.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var scrollStep: Float = 0f
    /**
     * Color and size are copied once at construction, so later text color or size changes are not
     * drawn.
     */
    private val textPaint: Paint
    private var scrollSpeed: Float = 2f

    init {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = currentTextColor
            textSize = this@MarqueeView.textSize
        }
    }

    fun setScrollSpeed(speed: Float) {
        scrollSpeed = speed
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        if (text.isEmpty()) return

        val textWidth = textPaint.measureText(text)

        // The text starts again at the right edge once it has fully left the left edge. For
        // example, with a width of 300 and text 200 wide, this happens after 500 pixels, which is
        // 250 frames at a speed of 2.
        if (scrollStep >= width + textWidth) {
            scrollStep = 0f
        }

        // Subtracting half of ascent plus descent centers the glyphs vertically around the middle
        // of the view.
        val textY = (height / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f)
        canvas.drawText(text, width - scrollStep, textY, textPaint)
        scrollStep += scrollSpeed
        invalidate()
    }
}
