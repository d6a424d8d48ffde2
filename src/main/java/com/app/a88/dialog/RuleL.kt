package com.app.a88.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.a88.R

/**
 * Dragon-tiger rules, shown by GameRuleDialog's second tab.
 * GameRuleDialog makes it by reflection through the (Context) constructor.
 */
class RuleL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.rule_l, this, true)
    }
}
