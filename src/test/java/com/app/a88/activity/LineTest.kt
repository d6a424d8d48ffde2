/*
 * Robolectric tests for the Line screen: preset lines are tested on start, a typed custom line is
 * checked, and the language dialog and customer-service link are exercised. An answering line
 * opens Login and stores the API base in Constants.MainApi, with the socket host in
 * Constants.DefaultWS. Tests that need a preset line to answer replace apiArr[0] on the activity
 * before setup() runs onCreate. Because Constants and the shared preferences are static, tearDown
 * restores them and closes the loader, socket and server.
 */
package com.app.a88.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.dialog.Language
import com.app.a88.dialog.LoaderDialog
import com.app.a88.helper.SharedHelper
import com.app.a88.view.LineBtn
import com.app.a88.webSocket.WebSocketManager
import gameserver.GameServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class LineTest {
    private val server = GameServer.start(0)
    /**
     * This is captured when the test instance is built, before any test overwrites it, so tearDown
     * can put it back.
     */
    private val defaultWS = Constants.DefaultWS

    @After
    fun tearDown() {
        Constants.MainApi = ""
        Constants.DefaultWS = defaultWS
        SharedHelper.setShared(Constants.LANGUAGE, "")
        LoaderDialog.hide()
        WebSocketManager.getInstance().disconnect()
        server.close()
    }

    private fun btn(line: Line, i: Int) = line.binding.btngroup.getChildAt(i) as LineBtn

    /** Line one is the stand-in, two and three are unreachable; a line chosen before points at the stand-in. */
    @Test
    fun presetLinesAreTestedAndTheAnsweringOneOpensLogin() {
        Constants.MainApi = server.url()
        val controller = Robolectric.buildActivity(Line::class.java)
        // controller.get() before setup() gives an instance not yet created, so onCreate tests the
        // local server as line one.
        controller.get().apiArr[0] = server.url()
        val line = controller.setup().get()
        Phone.idle(6000) { btn(line, 0).isEnabled }
        // The extra second lets the other lines' failures land before the states are checked.
        Phone.idle(1000)

        assertTrue(btn(line, 0).state && btn(line, 0).isEnabled)
        for (i in 1..2) assertFalse(btn(line, i).state || btn(line, i).isEnabled)

        btn(line, 0).performClick()
        // The line's click starts Login.
        assertEquals(Login::class.java.name, shadowOf(line.application).nextStartedActivity.component!!.className)
        assertEquals(server.url(), Constants.MainApi)
        assertEquals(server.url().removePrefix("http://").removeSuffix("/"), Constants.DefaultWS)
    }

    @Test
    fun customLine() {
        val line = Robolectric.buildActivity(Line::class.java).setup().get()
        Phone.idle(6000) { line.supportFragmentManager.findFragmentByTag("LoaderDialog") == null } // the preset lines have failed
        Phone.idle(500)
        val field = line.binding.ipAddres
        val cusBtn = line.binding.cusBtn
        // The custom button stays off while the field is empty, including after text is typed and
        // cleared.
        assertFalse(cusBtn.isEnabled)
        field.setText("x")
        field.setText("")
        assertFalse(cusBtn.isEnabled)

        assertNull(ShadowToast.getTextOfLatestToast()) // failed preset lines toast nothing
        // Nothing listens on port 1, so the custom test fails.
        field.setText("http://127.0.0.1:1/")
        cusBtn.performClick()
        Phone.idle(3000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络链接失败,请重试", ShadowToast.getTextOfLatestToast())
        // A failed custom line starts no activity.
        assertNull(shadowOf(line.application).nextStartedActivity)

        // typed as usual, without the trailing slash
        field.setText(server.url().removeSuffix("/"))
        cusBtn.performClick()
        assertTrue(Phone.next<Activity>(line) is Login)
        // MainApi keeps the URL as typed, while DefaultWS is built the same way as for a preset
        // line.
        assertEquals(server.url().removeSuffix("/"), Constants.MainApi)
        assertEquals(server.url().removePrefix("http://").removeSuffix("/"), Constants.DefaultWS)
    }

    /** Preset replies that come after the custom test started still only enable their line. */
    @Test
    fun presetRepliesDuringTheCustomTest() {
        val slow = MockWebServer()
        slow.enqueue(MockResponse().setBody("ok").setHeadersDelay(3, TimeUnit.SECONDS)) // line one answers late
        slow.start()
        val controller = Robolectric.buildActivity(Line::class.java)
        // Line one is pointed at the slow server, so its reply arrives after the custom test below
        // has begun.
        controller.get().apiArr[0] = slow.url("/").toString()
        val line = controller.setup().get()
        line.binding.ipAddres.setText("http://127.0.0.1:1/")
        line.binding.cusBtn.performClick()
        Phone.idle(6000) { btn(line, 0).isEnabled }
        Phone.idle(1000)
        slow.shutdown()
        assertTrue(btn(line, 0).isEnabled)
        assertNull(shadowOf(line.application).nextStartedActivity)
        // Toasts from the preset lines would push the count above 1.
        assertEquals("only the custom line's failure toasts", 1, ShadowToast.shownToastCount())
    }

    @Test
    fun languageDialogSavesTheChoiceAndTheScreenFollows() {
        // The controller is kept, and the activity is fetched from it again on each pass, so the
        // checks read whichever instance it holds after the language change.
        val controller = Robolectric.buildActivity(Line::class.java).setup()
        for ((lang, text, flag) in listOf(Triple("en", "Language", R.mipmap.en), Triple("ko", "언어", R.mipmap.kr))) {
            val line = controller.get()
            line.binding.languageBtn.performClick()
            Phone.idle(300)
            val dialog = line.supportFragmentManager.findFragmentByTag("Language") as Language
            Phone.assertWhole(dialog, R.dimen.dp_400)
            (if (lang == "en") dialog.binding!!.english else dialog.binding!!.korean).performClick()
            dialog.binding!!.confirmBtn.performClick()
            Phone.idle(300)
            val shown = controller.get()
            // The chosen code is saved under Constants.LANGUAGE.
            assertEquals(lang, SharedHelper.getSharedLanguage(Constants.LANGUAGE))
            assertEquals(text, shown.findViewById<TextView>(R.id.languageText).text.toString())
            // Robolectric's shadow gives the resource id the flag drawable came from.
            assertEquals(flag, shadowOf(shown.binding.languagePic.drawable).createdFromResId)
        }
    }

    @Test
    fun ladayOpensCustomerService() {
        val line = Robolectric.buildActivity(Line::class.java).setup().get()
        line.binding.laday.performClick()
        val intent = shadowOf(line.application).nextStartedActivity
        // Customer service opens Constants.kfUrl through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Constants.kfUrl, intent.dataString)
    }
}
