/*
 * Asks the user to confirm logging out. The caller sets a Listener before showing. Confirm calls
 * Listener.confirm and then dismisses, while cancel and close only dismiss. The binding is held
 * from onCreateView until onDestroy.
 */
package com.app.a88.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.a88.R
import com.app.a88.databinding.DialogLogoutBinding

/**
 * Logout confirmation. Confirm tells the listener and closes; cancel and close only close.
 */
class Logout : FullScreenDialog() {

    /**
     * The listener is a plain field, not saved in the fragment state, so a dialog recreated by the
     * system has none, and confirm then only closes.
     */
    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    var binding: DialogLogoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLogoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.confrimBtn.setOnClickListener {
            // The listener runs before dismiss, so it acts while the dialog is still shown; with
            // no listener set, confirm only closes.
            mListener?.confirm()
            dismiss()
        }

        binding!!.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding!!.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    interface Listener {
        fun confirm()
    }
}
