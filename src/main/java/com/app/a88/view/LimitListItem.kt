/*
 * Shows one table's betting limits as two labels. Each call to setValue reads the saved language
 * setting again. For "en" with 100 and 5000, the labels read "Min 100" and "Max 5000". For a
 * language other than "zh", "en" or "ko", only the bare numbers appear.
 */
package com.app.a88.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.a88.data.Constants
import com.app.a88.databinding.LimitlistItemBinding
import com.app.a88.helper.SharedHelper

class LimitListItem : ConstraintLayout {

    private val binding: LimitlistItemBinding =
        LimitlistItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setValue(min: Int, max: Int) {
        // Initialize localized strings based on language
        val (minBetPrefix, maxBetPrefix) = when (SharedHelper.getSharedLanguage(Constants.LANGUAGE)) {
            "zh" -> "最低 " to "最高 "
            "en" -> "Min " to "Max "
            "ko" -> "가장 낮은 " to "제일 높은 "
            else -> "" to ""
        }

        binding.minBet.text = "$minBetPrefix$min"
        binding.maxBet.text = "$maxBetPrefix$max"
    }
}
