package com.app.a88.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.a88.R

/**
 * Countdown of a lobby or change-desk row. Unlike TimerForDesk it plays no sound and posts no
 * events.
 */
class Timer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ti: TextView
    private var timer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.timer, this, true)
        ti = findViewById(R.id.ti)
    }

    /**
     * Counts down from time seconds to 0, once per second. Callers stop the earlier countdown
     * first (a recycled row may still run one).
     */
    fun setTimer(time: Int) {
        if (time > 0) {
            timer = object : CountDownTimer(time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    ti.text = "${millisUntilFinished / 1000}"
                }

                override fun onFinish() {
                    ti.text = "0"
                    timer = null
                }
            }.start()
        } else {
            ti.text = "0"
        }
    }

    /**
     * Silent stop: the text keeps its last value.
     */
    fun stopTimer() {
        timer?.cancel()
        timer = null
    }
}
