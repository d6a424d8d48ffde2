package com.app.a88.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.a88.R

/**
 * One line of the line test page: its name (android:text) and a mark for the test result.
 */
class LineBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val linetext: TextView
    private val linepic: ImageView

    /**
     * true when the line answered (green mark), false when it failed (red mark).
     */
    var state: Boolean = false
        set(value) {
            field = value
            linepic.setImageResource(if (value) R.mipmap.dh_green else R.mipmap.cw_red)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.line_btn, this, true)
        linetext = findViewById(R.id.linetext)
        linepic = findViewById(R.id.linepic)

        val a = context.obtainStyledAttributes(attrs, R.styleable.LineBtn)
        try {
            linetext.text = a.getString(R.styleable.LineBtn_android_text)
        } finally {
            a.recycle()
        }
    }
}
