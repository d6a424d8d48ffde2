/*
 * Opens GameRuleDialog on a bare AppCompatActivity and checks its tabs, which rules each tab
 * shows, and that close removes it. The content area holds one rule view at a time: RuleB for
 * baccarat first, then RuleL after the second tab. texts() gathers every shown string, so a rule
 * text can be found at any depth.
 */
package com.app.a88.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.a88.Phone
import com.app.a88.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class GameRuleDialogTest {

    /**
     * Walks the tree depth first and keeps the text of each TextView, buttons included since they
     * extend it; any other leaf adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun opensOnBaccaratRulesShowsDragonTigerOnItsTabAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GameRuleDialog.newInstance().show(activity.supportFragmentManager, "GameRuleDialog")
        // DialogFragment.show commits its transaction asynchronously, so the test idles before
        // looking the fragment up.
        Phone.idle(300)
        val root = (activity.supportFragmentManager.findFragmentByTag("GameRuleDialog") as GameRuleDialog).requireView()
        val tabs = root.findViewById<ViewGroup>(R.id.btngroup)
        val content = root.findViewById<ViewGroup>(R.id.llContent)
        Phone.assertWhole(activity.supportFragmentManager.findFragmentByTag("GameRuleDialog") as GameRuleDialog,
            R.dimen.dp_520, content.parent as View)
        assertEquals(listOf(R.id.bjlBtn, R.id.lhBtn), (0 until tabs.childCount).map { tabs.getChildAt(it).id })

        // Exactly one child, so switching tabs must replace the rule view rather than add another.
        assertEquals(1, content.childCount)
        assertTrue(content.getChildAt(0) is RuleB)
        assertTrue(texts(content).contains(activity.getString(R.string.jianjie1)))

        tabs.getChildAt(1).performClick()
        assertEquals(1, content.childCount)
        assertTrue(content.getChildAt(0) is RuleL)
        assertTrue(texts(content).contains(activity.getString(R.string.lhjianjie)))
        assertTrue(tabs.getChildAt(1).isSelected && !tabs.getChildAt(0).isSelected)

        tabs.getChildAt(0).performClick()
        assertTrue(content.getChildAt(0) is RuleB)

        root.findViewById<View>(R.id.closeBtn).performClick()
        Phone.idle(300)
        assertNull(activity.supportFragmentManager.findFragmentByTag("GameRuleDialog"))
    }
}
