/*
 * Shows and changes the sound and video settings. Both switches start from SharedHelper, where an
 * unset value counts as on, and then get their listeners. The sound switch updates
 * Constants.soundplay, stops sound when turned off, and saves. The video switch updates
 * Constants.videoplay, posts a VIDEO_STATE event on EventBus, and saves. All three buttons just
 * dismiss, since every change is applied at once.
 */
package com.app.a88.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.databinding.DialogSettingBinding
import com.app.a88.helper.SharedHelper
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.app.a88.view.Sound
import org.greenrobot.eventbus.EventBus

/**
 * Sound and video switches. Each switch applies and saves its setting at once, as VoiceControl
 * does; the buttons only close the dialog.
 */
class Setting : FullScreenDialog() {

    var binding: DialogSettingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSettingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // The saved state, as VoiceControl reads it; set before the listeners, so showing it changes nothing.
            sondswitch.isChecked = SharedHelper.getSharedBoolean(Constants.soundState)
            vs.isChecked = SharedHelper.getSharedBoolean(Constants.videoState)

            sondswitch.setOnCheckedChangeListener { _, isChecked ->
                Constants.soundplay = isChecked
                // Turning sound on only sets the flag; sound that is playing is stopped only when
                // the switch goes off.
                if (!isChecked) Sound.stopsound()
                SharedHelper.setShared(Constants.soundState, isChecked)
            }

            vs.setOnCheckedChangeListener { _, isChecked ->
                Constants.videoplay = isChecked
                // The event carries the new state itself and is posted before the value is saved.
                EventBus.getDefault().post(IntentServiceResult(BussEventCode.VIDEO_STATE, isChecked))
                SharedHelper.setShared(Constants.videoState, isChecked)
            }

            // Cancel undoes nothing, because the switches have already saved their changes.
            confirmBtn.setOnClickListener { dismiss() }
            cancelBtn.setOnClickListener { dismiss() }
            closeBtn.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
