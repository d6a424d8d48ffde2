package com.app.a88.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.a88.R

/**
 * Baccarat rules, shown by GameRuleDialog's first tab.
 * GameRuleDialog makes it by reflection through the (Context) constructor.
 */
class RuleB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.rule_b, this, true)
    }
}
