/*
 * Shows a red packet award built from values passed in beforehand, with the system bars hidden
 * while it is on screen. setRedPacketData has to run before the view is created, because
 * onViewCreated copies the stored fields into the layout only once. The close button reports
 * confirm(0) to the listener and then dismisses.
 */
package com.app.a88.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.app.a88.R
import com.app.a88.databinding.DialogRedbagBinding

class RedBag : DialogFragment() {

    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    var binding : DialogRedbagBinding? = null

    private var mcontext: Context? = null

    private var redAmount = 0.0
    private var redRemark = ""
    private var redEndTime = ""
    private var userCode = ""

    /**
     * Only stores the values, so calling it after the view exists does not update the text already
     * shown.
     */
    fun setRedPacketData (user : String , amount: Double, remark: String , endTime : String) {
        redAmount = amount
        redRemark = remark
        redEndTime = endTime
        userCode = user

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mcontext  = activity

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{

        binding = DialogRedbagBinding.inflate(inflater, container, false)

        // requestFeature has to come before content is set on the window, which DialogFragment
        // does only after onCreateView returns the root.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            user.text = "$userCode 恭喜您获得"

            // The Double is printed with its default toString, so an amount of 5 shows as 5.0.
            amount.text = "$redAmount 元"

            remark.text = redRemark

            endTime.text = "失效时间：$redEndTime"

        }

        binding!!.closeBtn.setOnClickListener {
            mListener?.confirm(0)
            dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Outside touches no longer close the dialog, but the back key still can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here releases the views this fragment holds.
        binding = null
    }

    private fun hideVirtualButtons() {
        dialog?.window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume because the system can clear the flags while the dialog is
        // paused. IMMERSIVE_STICKY lets an edge swipe show the bars only briefly.
        hideVirtualButtons()
    }

    interface Listener {
        fun confirm(index: Int)
    }

}
