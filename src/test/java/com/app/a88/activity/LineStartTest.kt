/*
 * Checks that the Line launcher screen, once created and idled, holds exactly three LineBtn
 * children in btngroup and shows a drawable for the language flag.
 */
package com.app.a88.activity

import android.widget.ImageView
import com.app.a88.R
import com.app.a88.view.LineBtn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class LineStartTest {
    @Test
    fun launcherShowsThreeLinesAndTheFlag() {
        val line = Robolectric.buildActivity(Line::class.java).setup().get()
        // Idling the main looper lets work posted during setup fill the button group.
        shadowOf(Looper.getMainLooper()).idle()
        val group = line.binding.btngroup
        assertEquals(3, group.childCount)
        for (i in 0 until 3) assertEquals(LineBtn::class.java, group.getChildAt(i).javaClass)
        assertNotNull(line.findViewById<ImageView>(R.id.languagePic).drawable)
    }
}
