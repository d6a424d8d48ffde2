/*
 * Builds a slide-out control panel with a collapse button and two toggles, one for sound and one
 * for video. On creation it restores both toggles from SharedHelper, copies them into Constants
 * and schedules the panel to slide out of view after five seconds. Each toggle flips its flag,
 * swaps its icon, updates Constants and saves the new value. The video toggle also posts a
 * VIDEO_STATE event on EventBus.
 */
package com.app.a88.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.databinding.VideoControlBinding
import com.app.a88.helper.SharedHelper
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import org.greenrobot.eventbus.EventBus

class VoiceControl @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0)  : ConstraintLayout(context,attrs,defStyleAttr)
{

    private val binding: VideoControlBinding
    /**
     * Pixel distance the background slides left when collapsed. It is read once from a dimension
     * resource.
     */
    private var movesize = 0
    /**
     * True when the panel is expanded. toggleSwitch reads it to pick a direction and then flips
     * it.
     */
    private var isShow = false
    /**
     * The no-argument Handler binds to the creating thread's looper. It is used only for the
     * delayed auto-collapse.
     */
    private val handler = Handler()
    private var isSoundPlay : Boolean = true;
    /**
     * Public, unlike isSoundPlay. The click listener keeps it in step with Constants.videoplay and
     * the saved preference.
     */
    var isVideoPlay : Boolean = true;

    init {
        binding = VideoControlBinding.inflate(LayoutInflater.from(context), this, true)
        movesize =
            resources.getDimension(R.dimen.dp_85).toInt() //向左移动的距离，自行测量后可改
        // The icon is set from the stored value before the listeners are attached, so the first
        // click flips from the restored state rather than from the default true.
        var res = SharedHelper.getSharedBoolean(Constants.soundState)
        soundState(res)
        res?.let {
            Constants.soundplay =  it; isSoundPlay = it
        }
        res = SharedHelper.getSharedBoolean(Constants.videoState)
        videoState(res)
        res?.let {
             Constants.videoplay = it; isVideoPlay = it
        }

        //显示移动
        binding.controlSwitch.setOnClickListener(OnClickListener {
            toggleSwitch()
        })

        // The panel collapses 5000 ms after creation. isShow stays false, which matches the
        // collapsed position, so the next click expands it.
        handler.postDelayed(Runnable {
            animator(-movesize)
        }, (1000 * 5).toLong())
        binding.musicSwitch.setOnClickListener(OnClickListener {
            isSoundPlay = !isSoundPlay;
            soundState(isSoundPlay)
            // Sound.stopsound() runs only when sound is turned off. Turning sound on just updates
            // the flag.
            if (!isSoundPlay) Sound.stopsound()
            Constants.soundplay =  isSoundPlay;
            SharedHelper.setShared(Constants.soundState, isSoundPlay);
        })

        binding.videoSwitch.setOnClickListener(OnClickListener {
            isVideoPlay = !isVideoPlay;
            videoState(isVideoPlay)
            Constants.videoplay =  isVideoPlay;
            // The new state travels in the event as well as in Constants.videoplay.
            EventBus.getDefault().post(IntentServiceResult(BussEventCode.VIDEO_STATE, isVideoPlay));
            SharedHelper.setShared(Constants.videoState, isVideoPlay);
        })
    }

    /**
     * Picks the on or off drawable for the music button. It changes only the icon, not any flag.
     */
    private fun soundState(isPlay : Boolean)
    {
        binding.musicSwitch.setImageDrawable(
            if (isPlay) getResources().getDrawable(
                R.mipmap.music_on
            ) else getResources().getDrawable(
                R.mipmap.music_off
            )
        );
    }

    private fun videoState(isPlay : Boolean)
    {
        binding.videoSwitch.setImageDrawable(
            if (isPlay) getResources().getDrawable(
                R.mipmap.video_on
            ) else getResources().getDrawable(
                R.mipmap.video_off
            )
        )
    }

    /**
     * An expanded panel collapses and a collapsed one expands. For example, with isShow true it
     * calls left(), which animates to -movesize, and isShow becomes false.
     */
    private fun toggleSwitch() {

        if (isShow) {
            left()
        } else {
            right()
        }
        isShow = !isShow
    }

    private fun left() {
        animator(-movesize)
    }

    private fun right() {
        animator(0)
    }

    /**
     * Animates bgSwitch's translationX to an absolute target over 500 ms, so repeated calls with
     * the same target leave the panel in place. A target of 0 shows the close icon; any other
     * value shows the open icon.
     */
    private fun animator(size: Int) {
        val animator = ObjectAnimator.ofFloat(binding.bgSwitch, "translationX", size.toFloat())
        animator.setDuration(500)
        animator.start()
        binding.controlSwitch.setImageResource(if (size == 0) R.mipmap.close else R.mipmap.open)
    }
}
