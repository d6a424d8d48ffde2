package com.app.a88

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.app.a88.activity.Line
import com.app.a88.activity.Login
import com.app.a88.data.Constants
import com.app.a88.dialog.Loading
import gameserver.GameServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** What the phone and its user do around the app in the tests: run the looper, follow started activities. */
object Phone {
    /** Lets the main looper and the network threads run for about [ms] milliseconds, or until [done]. */
    fun idle(ms: Long = 2000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for [from] to start an activity and creates it as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity, ms: Long = 5000): T {
        val app = shadowOf(from.application)
        var intent = app.peekNextStartedActivity()
        idle(ms) { intent = app.peekNextStartedActivity(); intent != null }
        val started = app.nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started no activity")
        val cls = Class.forName(started.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, started).setup().get().also { idle(500) }
    }

    /** Line as the app starts it, with the stand-in server typed in as the custom line: returns Login. */
    fun <T : Activity> chooseLine(server: GameServer): T {
        val line = Robolectric.buildActivity(Line::class.java).setup().get()
        line.binding.ipAddres.setText(server.url())
        line.binding.cusBtn.performClick()
        return next(line)
    }

    /** Login after [chooseLine]: types the member, password and the captcha it shows, and signs in. */
    fun signIn(login: Login, server: GameServer, user: String, password: String) {
        idle(3000) { !login.token.isNullOrEmpty() }
        login.binding.usernameEt.setText(user)
        login.binding.passwordEt.setText(password)
        login.binding.codeEt.setText(server.captchaCode(login.token))
        login.binding.loginBtn.performClick()
    }

    /** Line, then Login as member01 (firstLogin 1): returns Lobby. */
    fun <T : Activity> lobby(server: GameServer): T {
        val login: Login = chooseLine(server)
        signIn(login, server, GameServer.LOBBY_MEMBER, GameServer.LOBBY_PASSWORD)
        return next(login)
    }

    /** Fails unless [dialog] opened as wide as its layout's [width] (a dimen) and each of [areas] is not 0 px tall. */
    fun assertWhole(dialog: DialogFragment, width: Int, vararg areas: View) {
        idle(300)
        val root = dialog.requireView()
        assertTrue("${dialog.javaClass.simpleName} is ${root.width} px wide",
            root.width >= root.resources.getDimensionPixelSize(width))
        for (area in areas) assertTrue(area.height > 0)
    }

    /** Runs [block] with the app's API line (Constants.MainApi) on a server that answers every request with HTTP 500. */
    fun serverError(block: () -> Unit) {
        val failing = MockWebServer()
        failing.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        failing.start(InetAddress.getByName("127.0.0.1"), 0)
        val line = Constants.MainApi
        Constants.MainApi = failing.url("/").toString()
        try { block() } finally { Constants.MainApi = line; failing.shutdown() }
    }

    /** Whether the app's loading spinner (Loading) is on the screen. */
    fun loading() = ShadowDialog.getShownDialogs().any { it is Loading && it.isShowing }
}
