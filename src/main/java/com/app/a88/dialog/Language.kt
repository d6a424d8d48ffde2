/*
 * Lets the user pick Chinese, English or Korean from three checkable views, starting from the
 * saved choice. On confirm it stores the code with SharedHelper, applies it through LanguageUtil,
 * closes, and recreates the host activity. Cancel and close only dismiss. newInstance just builds
 * an empty instance.
 */
package com.app.a88.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.databinding.DialogLanguageBinding
import com.app.a88.helper.SharedHelper
import com.app.a88.view.LanguageUtil

/**
 * Language choice. Confirm saves "zh", "en" or "ko", applies it and recreates the activity so its
 * texts load in the new language.
 */
class Language : FullScreenDialog() {

    var binding: DialogLanguageBinding? = null

    companion object {
        fun newInstance(): Language {
            return Language()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLanguageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // Nothing saved yet means Chinese.
            when (SharedHelper.getSharedLanguage(Constants.LANGUAGE)) {
                "en" -> english.isChecked = true
                "ko" -> korean.isChecked = true
                else -> chinese.isChecked = true
            }

            confirmBtn.setOnClickListener {
                // The checks run in order, so when neither english nor korean is checked, "zh" is
                // saved, which matches the default used when nothing was stored.
                val language = when {
                    english.isChecked -> "en"
                    korean.isChecked -> "ko"
                    else -> "zh"
                }
                SharedHelper.setShared(Constants.LANGUAGE, language)
                // The activity is taken before dismiss so it can still be recreated after the
                // dialog leaves. requireActivity throws if the dialog is no longer attached.
                val mActivity = requireActivity()
                LanguageUtil.changeAppLanguage(mActivity, language)
                dismiss()
                // recreate comes last, so the saved and applied language is in place when the
                // activity builds its views again.
                mActivity.recreate()
            }

            cancelBtn.setOnClickListener { dismiss() }
            closeBtn.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
