/*
 * Checks, on a landscape 800x450 dp screen, that tapping the Menu view's logout item adds and
 * shows the Logout dialog fragment tagged LogoutDialog.
 */
package com.app.a88.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.dialog.Logout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class MenuTest {
    @Test
    fun logoutItemOpensTheLogoutDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menu = Menu(activity)
        activity.setContentView(menu)
        // The test looks the dialog up in this same supportFragmentManager, so the menu must be
        // given it before any click.
        menu.setFragmentManager(activity.supportFragmentManager)
        Phone.idle(200)

        repeat(2) { activity.findViewById<View>(R.id.logout).performClick(); Phone.idle(300) }
        val dialog = activity.supportFragmentManager.findFragmentByTag("LogoutDialog") as Logout
        // dialog!! fails the test if the fragment was added without a Dialog.
        assertTrue(dialog.isAdded && dialog.dialog!!.isShowing)
    }
}
