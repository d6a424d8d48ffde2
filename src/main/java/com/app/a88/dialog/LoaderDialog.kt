package com.app.a88.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.app.a88.R

/**
 * Full-screen loading dialog. Only one shows at a time: show() does nothing while one is up, and
 * hide() removes it from wherever it was shown.
 */
class LoaderDialog : DialogFragment() {

    companion object {
        private var loader: LoaderDialog? = null

        fun show(manager: FragmentManager) {
            if (loader != null) return
            loader = LoaderDialog()
            loader!!.show(manager, "LoaderDialog")
        }

        /**
         * Does nothing when none shows. State loss is allowed, so it also works after the
         * activity has paused.
         */
        fun hide() {
            loader?.dismissAllowingStateLoss()
            loader = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.loading, container, false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature must run before the dialog gets its content.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.loadingLogo)
            .startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate))
    }

    /**
     * A loader destroyed with its activity no longer counts as showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loader === this) loader = null
    }
}
