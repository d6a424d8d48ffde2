/*
 * A dialog fragment that shows one of two rule views in a content area and switches between them
 * with the tabs of a button group. onCreateView inflates the binding, marks bjlBtn selected, shows
 * the RuleB view and then wires every tab. Tapping a tab rebuilds the content by reflection and
 * marks that tab selected and disabled. onCreateDialog and onStart set the window animation and
 * centre the window. The binding is cleared in onDestroyView, so it may only be used between those
 * two callbacks.
 */
package com.app.a88.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.app.a88.R
import com.app.a88.databinding.DialogRuleBinding

class GameRuleDialog : DialogFragment() {

    private var _binding: DialogRuleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): GameRuleDialog {
            return GameRuleDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRuleBinding.inflate(inflater, container, false)
        initializeView()
        addListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.windowAnimations = R.style.DialogAnimation
        }
        return dialog
    }

    private fun initializeView() {
        binding.bjlBtn.apply {
            isSelected = true
        }
        binding.lhBtn.apply {
            isEnabled = true
        }
        // Shows RuleB on open, the same content that addListener gives to the tab at index 0.
        addView(RuleB::class.java)
        binding.closeBtn.setOnClickListener(View.OnClickListener{
            dismiss()
        })
    }

    private fun addListener() {
        for (i in 0 until binding.btngroup.childCount) {
            val tab = binding.btngroup.getChildAt(i)
            tab.setOnClickListener {
                // Index 0 maps to RuleB and every other index maps to RuleL, so a third child
                // would also show RuleL.
                if (i == 0) {
                    addView(RuleB::class.java)
                } else {
                    addView(RuleL::class.java)
                }
                setSelected(tab)
            }
        }
    }

    private fun setSelected(view: View) {
        for (i in 0 until binding.btngroup.childCount) {
            val tab = binding.btngroup.getChildAt(i)
            tab.isSelected = false
            tab.isEnabled = true
        }

        view.isSelected = true
        // Disabling the chosen tab stops repeat taps from rebuilding the same content; the loop
        // above re-enables all other tabs first.
        view.isEnabled = false
    }

    private fun addView(cls: Class<*>) {
        binding.llContent.removeAllViews()
        try {
            // The class must declare a constructor that takes a single Context and must produce a
            // View; otherwise the exception is printed and the content area stays empty, because
            // it was cleared first.
            val ruleView = cls.getDeclaredConstructor(Context::class.java).newInstance(requireContext()) as View
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These margins are raw pixels, 30 above and 30 below, not dp.
            lp.setMargins(0, 30, 0, 30)
            binding.llContent.addView(ruleView, lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            window?.let { win ->
                val params = win.attributes
                params.gravity = Gravity.CENTER
                win.attributes = params
                win.setWindowAnimations(R.style.DialogAnimation)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment can outlive its view.
        _binding = null
    }
}
