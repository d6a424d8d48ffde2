/*
 * Shows toasts either as plain text or through a custom layout that slides up into the screen
 * center. init must run first to store the application context; until then, every method except
 * showShort2 returns without showing anything. showShort2, showCustomView2 and showCustomViewLong
 * share one toast held in a field, so each call from that group reuses or replaces the last one.
 * showShort, showLong and showCustomView build a new toast on every call, independent of the
 * shared one.
 */
package com.app.a88.utils

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import com.app.a88.R

object ToastUtils {
    /**
     * Holds the application context rather than the caller's, so one init call can serve every
     * later toast.
     */
    private var context: Context? = null
    /**
     * This is the only toast that is reused. Its view decides whether showShort2 may set text on
     * it or must build a new text toast.
     */
    private var toast: Toast? = null

    fun init(context: Context) {
        ToastUtils.context = context.applicationContext
    }

    /**
     * Reusing the toast means a burst of calls replaces the text in place rather than showing each
     * message in turn. A toast that showCustomView2 or showCustomViewLong built with its own view
     * takes no setText, so a new text toast replaces it.
     */
    fun showShort2(sequence: CharSequence) {
        toast?.takeIf { it.view?.findViewById<TextView>(R.id.textView) == null }?.let {
            it.setText(sequence)
            it.setDuration(Toast.LENGTH_SHORT)
        } ?: run {
            // A fresh text toast also replaces any custom-view toast in the shared field, so the
            // next custom call gets this one and swaps its view in.
            toast = Toast.makeText(context, sequence, Toast.LENGTH_SHORT)
        }
        toast?.show()
    }
    fun showShort(str: String){
        context?.let {
            Toast.makeText(it, str,Toast.LENGTH_SHORT).show()
        }
    }

    fun showLong(sequence: CharSequence){
        context?.let {
            Toast.makeText(it, sequence,Toast.LENGTH_LONG).show()
        }
    }

    fun showCustomView(sequence: CharSequence){
        val context = context?: return
        // 初始化专用布局
        val toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null)
        toastView.findViewById<TextView>(R.id.textView)
            .text = sequence

        // This toast is never stored, so repeated calls do not cancel each other.
        val customToast = Toast(context)
        customToast.duration = Toast.LENGTH_SHORT
        customToast.view = toastView
        customToast.setGravity(Gravity.CENTER, 0, 0)
        // Zero margins together with CENTER gravity keep the custom view exactly centered instead
        // of offset by the default margins.
        customToast.setMargin(0f, 0f) // 消除默认边距

        // 设置从底部滑入的动画
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // X stays fixed. Y starts a full screen height below the view's final place, using the
        // system display height, and moves to zero offset, so the view slides up from off-screen
        // into the center over 500 ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, screenHeight.toFloat(),
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 500 // 动画持续时间
        }
        toastView.startAnimation(animation)

        customToast.show()
    }
    fun showCustomView2(sequence: String){
        context?.let {it->
            // 初始化专用布局
            val toastView = LayoutInflater.from(it).inflate(R.layout.custom_toast_layout, null)
            toastView.findViewById<TextView>(R.id.textView).text=sequence

            // Swapping the view and resetting the duration on the shared toast lets it change in
            // place. A LENGTH_LONG left by showCustomViewLong is set back to short here.
            toast?.let {it2->
                it2.view = toastView
                it2.duration=Toast.LENGTH_SHORT
                it2.setGravity(Gravity.CENTER,0,0)
                it2.setMargin(0f,0f)
            }?:kotlin.run{
                toast=Toast(it)
                toast!!.apply {
                    this.duration=Toast.LENGTH_SHORT
                    this.view=toastView
                    this.setGravity(Gravity.CENTER,0,0)
                    this.setMargin(0f,0f)
                }
            }

            // 设置从底部滑入的动画
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, screenHeight.toFloat(),
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500 // 动画持续时间
            }
            toastView.startAnimation(animation)

            // The animation starts on the view before show, so it plays once the toast's view
            // appears.
            toast?.show()

        }
    }

    /***
     * 长时间的toast
     */
    fun showCustomViewLong(sequence: CharSequence){
        // The steps match showCustomView2 except that the duration is LENGTH_LONG, which a later
        // showCustomView2 or showShort2 call on the shared toast overrides.
        context?.let { it->
            val toastView = LayoutInflater.from(it).inflate(R.layout.custom_toast_layout, null)
            toastView.findViewById<TextView>(R.id.textView).text=sequence

            toast?.let {it2->
                it2.view = toastView
                it2.duration=Toast.LENGTH_LONG
                it2.setGravity(Gravity.CENTER,0,0)
                it2.setMargin(0f,0f)
            }?:kotlin.run{
                toast=Toast(it)
                toast!!.apply {
                    this.duration=Toast.LENGTH_LONG
                    this.view=toastView
                    this.setGravity(Gravity.CENTER,0,0)
                    this.setMargin(0f,0f)
                }
            }

            // 设置从底部滑入的动画
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, screenHeight.toFloat(),
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500 // 动画持续时间
            }
            toastView.startAnimation(animation)

            toast?.show()
        }
    }
}
