/*
 * Tells the user a newer version exists, showing Constants.version as the installed one and
 * Constants.getVersion as the server's. The updateConfirm button calls Listener.onUpdate and then
 * dismisses. The view is inflated directly and its children are looked up by id, without a
 * binding.
 */
package com.app.a88.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.a88.R
import com.app.a88.data.Constants

/**
 * New version notice: shows the installed and the server's version; its button hands over to the
 * listener and closes.
 */
class Update : FullScreenDialog() {

    /**
     * Set by the caller before show; with none set, the button only closes. The field is not kept
     * when the system recreates the fragment.
     */
    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.curVer).text = Constants.version
        view.findViewById<TextView>(R.id.newVer).text = Constants.getVersion

        view.findViewById<View>(R.id.updateConfirm).setOnClickListener {
            // The listener runs before dismiss, so it acts while this dialog is still added.
            mListener?.onUpdate()
            dismiss()
        }
    }

    interface Listener {
        fun onUpdate()
    }
}
