package com.app.a88.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.app.a88.R

/**
 * Modal spinner over an activity while a request runs. One at a time; called from Kotlin and Java.
 */
class Loading(context: Context) : Dialog(context, R.style.CommonDialog) {

    companion object {
        private var loading: Loading? = null

        /**
         * Does nothing for a null context or while one already shows.
         */
        @JvmStatic
        fun loadingShow(context: Context?) {
            if (context == null || loading != null) return
            loading = Loading(context)
            loading!!.show()
        }

        /**
         * Does nothing when none shows.
         */
        @JvmStatic
        fun remove(context: Context?) {
            loading?.dismiss()
            loading = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.loadingLogo)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))
    }
}
