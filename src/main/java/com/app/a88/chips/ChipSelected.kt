/*
 * Spins the road view inside the inflated chip-selected layout on demand. startRound starts an
 * endless linear turn of one second per revolution and is ignored while a turn is already running.
 * stopRound cancels the turn and snaps the view back upright.
 */
package com.app.a88.chips

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.a88.databinding.ChipSelectedBinding

class ChipSelected @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var isAnimating = false
    /**
     * Kept so that stopRound can cancel the animation and startRound can see that one is still
     * running.
     */
    private var rotateAnimator: ObjectAnimator? = null

    private val binding: ChipSelectedBinding =
        ChipSelectedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 开始持续旋转
     */
    fun startRound() {
        // 防止重复启动
        if (rotateAnimator?.isRunning == true) return

        rotateAnimator = ObjectAnimator.ofFloat(binding.road, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator() // 匀速
            start()
        }
    }

    /**
     * 停止旋转（回到 0）
     */
    fun stopRound() {
        rotateAnimator?.cancel()
        // Cancelling leaves the view at whatever angle it had reached, so the rotation is reset by
        // hand.
        binding.road.rotation = 0f
    }
}
