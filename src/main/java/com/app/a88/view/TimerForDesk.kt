/*
 * Shows a per-round betting countdown. setGameTimer starts a one-second CountDownTimer and posts
 * TIME_START, and it plays a start sound when the time given is over 20 seconds. Each tick writes
 * the remaining seconds and picks one of three colors. At 10 seconds or less, a tick sound plays
 * every second while isRoundRunning is true. The end of the countdown, or a non-positive time,
 * runs stopGameTimer. It plays the stop sound once per round, clears the digits and posts
 * TIME_STOP. stopTimer only cancels the timer and clears the flag, with no sound, display change
 * or event.
 */
package com.app.a88.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.app.a88.R
import com.app.a88.databinding.TimerDeskBinding
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import org.greenrobot.eventbus.EventBus

class TimerForDesk @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mcontext: Context = context
    private val binding = TimerDeskBinding.inflate(LayoutInflater.from(context), this,true)

    private var timergame: CountDownTimer? = null
    private var isRoundRunning = false
    /**
     * Read only when a countdown starts, so overwriting it later does not change a running timer.
     */
    private var seconds = 0

    init {
        binding.gametimer.typeface = ResourcesCompat.getFont(context, R.font.dds)
    }

    /**
     * A positive time starts a countdown only when none is running. While one runs, later calls
     * only overwrite seconds. Zero or a negative time stops the timer.
     */
    fun setGameTimer(time: Int) {
        if (time > 0) {
            seconds = time
            if (timergame == null) {


                if (time > 20){
                    Sound.playsound(mcontext,R.raw.start_bet)
                }


                startGameTimer()
                isRoundRunning = true
                binding.timerbg.setBackgroundResource(R.mipmap.timeing)
                EventBus.getDefault().post(IntentServiceResult(BussEventCode.TIME_START, ""))
            }
        } else {
            // Every non-positive call clears the display and posts TIME_STOP, even when no
            // countdown is running.
            stopGameTimer()
        }
    }

    private fun startGameTimer() {
        val millisInFuture = seconds * 1000L
        timergame = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 10999 ms left shows 10.
                val remainingSeconds = (millisUntilFinished / 1000).toInt()
                binding.gametimer.text = "$remainingSeconds"
                updateTimerColor(remainingSeconds)
            }

            override fun onFinish() {
                stopGameTimer()
            }
        }.start()


    }

    private fun updateTimerColor(remainingTime: Int) {
        when {
            remainingTime > 20 -> binding.gametimer.setTextColor(0xFF15A50A.toInt())
            // Covers 10 and below; the branch before it covers above 20, and the else covers 11 to
            // 20.
            remainingTime <= 10 -> {
                binding.gametimer.setTextColor(0xFFFF0000.toInt())
                if (isRoundRunning) {
                    Sound.playsound(mcontext, R.raw.di2)

                }
            }

            else -> binding.gametimer.setTextColor(0xFFE3950E.toInt())
        }
    }

    private fun stopGameTimer() {
        timergame?.cancel()
        timergame = null

        // Clearing the flag here keeps the stop sound to one play per round, even if this runs
        // more than once.
        if (isRoundRunning) {

            Sound.playsound(mcontext,R.raw.stop_bet)


            isRoundRunning = false




        }
        binding.gametimer.text = ""
        binding.timerbg.setBackgroundResource(R.mipmap.overtime)
        EventBus.getDefault().post(IntentServiceResult(BussEventCode.TIME_STOP,""))
    }

    fun stopTimer() {
        timergame?.cancel()
        timergame = null
        isRoundRunning = false
    }
}
