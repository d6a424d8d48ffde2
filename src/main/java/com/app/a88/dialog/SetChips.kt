/*
 * Lets the user type a chip value and passes it to a listener as an Int, with the system bars
 * hidden while the dialog is shown. Confirm does not dismiss the dialog, so closing it after a
 * value is accepted is left to the listener. The cancel and close buttons only dismiss and never
 * call the listener.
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
import com.app.a88.databinding.DialogSetchipBinding

class SetChips : DialogFragment() {

    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    var binding : DialogSetchipBinding? = null

    private var mcontext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mcontext  = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{

        binding = DialogSetchipBinding.inflate(inflater, container, false)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This has to come before content is set on the window, which happens only after
        // onCreateView returns.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setchipconfirm?.setOnClickListener {

            var edit = binding!!.editChip.text.toString()
            // Empty input is reported as 0 rather than skipped, so the listener cannot tell a
            // blank field from a typed zero.
            if(edit.length > 0) {
                // The text is parsed as a decimal Int, e.g. "250" gives 250 and "-5" gives -5.
                var value = Integer.parseInt(binding!!.editChip.text.toString())

                mListener?.confirm(value)
            }else{
                mListener?.confirm(0)
            }
        }

        binding!!.setchipcancel.setOnClickListener {
            dismiss()
        }

        binding!!.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Outside taps are ignored so the value is only taken through the buttons, though back can
        // still cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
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
        // Hides the bars again on each resume, since they can reappear while the dialog is paused.
        hideVirtualButtons()
    }

    interface Listener {
        fun confirm(value: Int)
    }

}
