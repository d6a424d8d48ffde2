/*
 * Shows the bet limits of Constants.currentDesk as one "min-max" text per bet: banker and player,
 * tie, both pairs, super six, dragon seven, bear eight, big tiger and small tiger. The texts are
 * set in onViewCreated from the desk at that moment, and only close dismisses.
 */
package com.app.a88.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.databinding.DialogShowLimitBinding

/**
 * Bet limits of the current desk, one "min-max" per bet. Filled again on every show.
 */
class ShowLimit : FullScreenDialog() {

    var binding: DialogShowLimitBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShowLimitBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The desk is read once, so a desk change while the dialog is open leaves the texts as
        // they were.
        val desk = Constants.currentDesk
        binding!!.apply {
            // Each text is the down limit, a hyphen and the up limit, with no spaces. Banker and
            // player share downLimit and upLimit.
            bankerPlayer.text = "${desk.downLimit}-${desk.upLimit}"
            tie.text = "${desk.tieDownLimit}-${desk.tieUpLimit}"
            // Both pairs share one limit.
            bankerpair.text = "${desk.pairDownLimit}-${desk.pairUpLimit}"
            playerpair.text = "${desk.pairDownLimit}-${desk.pairUpLimit}"
            super6.text = "${desk.superSixDownLimit}-${desk.superSixUpLimit}"
            dragon7.text = "${desk.dragonSevenDownLimit}-${desk.dragonSevenUpLimit}"
            bear8.text = "${desk.bearEightDownLimit}-${desk.bearEightUpLimit}"
            bigTiger.text = "${desk.bigTigerDownLimit}-${desk.bigTigerUpLimit}"
            smallTiger.text = "${desk.smallTigerDownLimit}-${desk.smallTigerUpLimit}"

            closeBtn.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
