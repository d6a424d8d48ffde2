/*
 * Drives the Login activity under Robolectric against a GameServer, covering the captcha, the
 * empty-field check, where sign-in leads, the forced first password change, failed sign-ins, the
 * update dialog and the two link buttons. Each test gets its Login from login(), which waits until
 * the captcha token is set. It then fills the binding's fields, clicks, and waits with Phone.idle
 * for the asynchronous reply before asserting. Constants is global and outlives each test, so
 * tearDown resets every field the tests touch and drops the loader, the socket and the server.
 */
package com.app.a88.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.api.ApiModel
import com.app.a88.data.Constants
import com.app.a88.dialog.ChangePwdFirst
import com.app.a88.dialog.LoaderDialog
import com.app.a88.dialog.Update
import com.app.a88.webSocket.WebSocketManager
import gameserver.GameServer
import okhttp3.Request
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class LoginTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server, which
     * tearDown closes.
     */
    private val server = GameServer.start(0)
    private val defaultWS = Constants.DefaultWS

    @After
    fun tearDown() {
        // One test points MainApi at a port with nothing listening; emptying it keeps that address
        // from reaching the next test.
        Constants.MainApi = ""
        Constants.DefaultWS = defaultWS
        Constants.user = null
        Constants.USER_OUT = false
        Constants.isFirstLogin = false
        Constants.appUpdateUrl = null
        Constants.getVersion = null
        // The loader is hidden through a static call and the socket belongs to the instance from
        // getInstance, so neither goes away with the activity and both are dropped here.
        LoaderDialog.hide()
        WebSocketManager.getInstance().disconnect()
        server.close()
    }

    /** Login as Line opens it, once its captcha has loaded. */
    private fun login(): Login = Phone.chooseLine<Login>(server).also { l -> Phone.idle(3000) { !l.token.isNullOrEmpty() } }

    /**
     * Waits up to 3000 ms for any started activity, then returns its intent, or null if none came.
     * peekNextStartedActivity leaves the intent queued during the wait; nextStartedActivity
     * removes it.
     */
    private fun started(login: Login): Intent? {
        val app = shadowOf(login.application)
        Phone.idle(3000) { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Passwords go in the POST form body, not in the URL that server and proxy logs keep. */
    @Test
    fun passwordsTravelInTheFormBodyNotTheUrl() {
        val api = ApiModel.getUserService()
        // Copies the request body into an okio Buffer and reads it back as UTF-8, so the exact
        // form encoding can be compared; a request with no body throws here.
        fun body(r: Request) = Buffer().also { r.body!!.writeTo(it) }.readUtf8()
        val login = api.Login("m", "secret1", "1234", "t").request()
        val change = api.ChangePwd(1L, "secret1", "secret2", "secret2", "t").request()
        // The whole body is compared, so the login body must hold the password field and nothing
        // else.
        assertEquals("password=secret1", body(login))
        assertEquals("oldPassword=secret1&newPassword=secret2&newPassword2=secret2", body(change))
        assertFalse((login.url.toString() + change.url).contains("secret"))
    }

    @Test
    fun captchaLoadsWithItsTokenAndReloads() {
        val login = login()
        val first = login.token!!
        assertNotNull(server.captchaCode(first))
        assertNotNull(login.binding.verificationPic.drawable)
        login.binding.reloadBtn.performClick()
        Phone.idle(3000) { login.token != first }
        assertNotEquals(first, login.token)
        assertNotNull(server.captchaCode(login.token))
    }

    @Test
    fun anEmptyFieldShowsTheMessageAndSendsNothing() {
        val login = login()
        val b = login.binding
        val code = server.captchaCode(login.token)
        // Each pass refills all three fields and then blanks one, so every field is tried as the
        // only empty one.
        for (empty in listOf(b.usernameEt, b.passwordEt, b.codeEt)) {
            b.usernameEt.setText(GameServer.LOBBY_MEMBER)
            b.passwordEt.setText(GameServer.LOBBY_PASSWORD)
            b.codeEt.setText(code)
            empty.setText("")
            b.worng.text = ""
            b.loginBtn.performClick()
            // A plain wait with no condition, since nothing should happen: it leaves time for a
            // request that must not be sent.
            Phone.idle(500)
            assertEquals("请输入用户名、密码及验证码", b.worng.text.toString())
            assertEquals(code, server.captchaCode(login.token)) // the captcha is still unused: no sign-in reached the server
        }
    }

    /** USER_OUT left by an earlier forced logout is cleared, so the socket reconnects again. */
    @Test
    fun signInOpensLobbyAndClearsUserOut() {
        Constants.USER_OUT = true
        val login = login()
        Phone.signIn(login, server, GameServer.LOBBY_MEMBER, GameServer.LOBBY_PASSWORD)
        assertEquals(Lobby::class.java.name, started(login)?.component?.className)
        assertEquals(GameServer.LOBBY_MEMBER, Constants.user.code)
        assertFalse(Constants.USER_OUT)
    }

    @Test
    fun firstLoginForcesThePasswordChangeThenOpensLobby() {
        val login = login()
        Phone.signIn(login, server, GameServer.NEW_MEMBER, GameServer.NEW_PASSWORD)
        val fm = login.supportFragmentManager
        Phone.idle(3000) { fm.findFragmentByTag("changePwdDialog") != null }
        assertNull(shadowOf(login.application).nextStartedActivity)
        Phone.assertWhole(fm.findFragmentByTag("changePwdDialog") as ChangePwdFirst, R.dimen.dp_360)
        val d = (fm.findFragmentByTag("changePwdDialog") as ChangePwdFirst).binding!!
        // Fills the three fields, clicks confirm and returns the error text. The asserts below
        // walk the checks in order: old password empty, new password empty, new password too
        // short, then the two new entries differing.
        fun confirm(old: String, new: String, again: String): String {
            d.oldpwd.setText(old)
            d.newpwd.setText(new)
            d.newpwdre.setText(again)
            d.confirmBtn.performClick()
            return d.wornginfo.text.toString()
        }
        assertEquals("请输入原密码", confirm("", "", ""))
        assertEquals("新密码不能为空", confirm(GameServer.NEW_PASSWORD, "", ""))
        // 12345 has five characters, one short of six, and the repeat field is still empty, so the
        // length check has to run before the match check.
        assertEquals("设定的密码不少于6位数", confirm(GameServer.NEW_PASSWORD, "12345", ""))
        assertEquals("两次输入的新密码不一样", confirm(GameServer.NEW_PASSWORD, "123456", "654321"))
        // The well-formed form meets a failing reply here; the wait stays inside the block so the
        // reply arrives while the failure is in force.
        Phone.serverError {
            confirm(GameServer.NEW_PASSWORD, "123456", "123456")
            Phone.idle(3000) { ShadowToast.showedToast("服务器响应失败") }
        }
        assertTrue(ShadowToast.showedToast("服务器响应失败"))
        assertFalse("the loader is gone", Phone.loading())
        confirm(GameServer.NEW_PASSWORD, "123456", "123456")
        assertEquals(Lobby::class.java.name, started(login)?.component?.className)
    }

    @Test
    fun aRejectedOrFailedSignInToastsLoadsANewCaptchaAndClearsTheCode() {
        val login = login()
        val b = login.binding
        val first = login.token
        b.usernameEt.setText(GameServer.LOBBY_MEMBER)
        b.passwordEt.setText(GameServer.LOBBY_PASSWORD)
        b.codeEt.setText("99999") // the stand-in's codes have four digits
        b.loginBtn.performClick()
        // A rejected code makes Login fetch a new captcha, so a changed token is the signal to
        // wait for.
        Phone.idle(3000) { login.token != first }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNotNull(server.captchaCode(login.token))
        // The code field is emptied after each of the three failures: a wrong code, a failing
        // reply, and no connection at all.
        assertEquals("", b.codeEt.text.toString())

        Phone.serverError {
            b.codeEt.setText("1234")
            b.loginBtn.performClick()
            Phone.idle(3000) { ShadowToast.showedToast("服务器响应失败") }
        }
        assertTrue(ShadowToast.showedToast("服务器响应失败"))
        assertEquals("", b.codeEt.text.toString())

        Constants.MainApi = "http://127.0.0.1:1/" // nothing listens there
        b.codeEt.setText("1234")
        b.loginBtn.performClick()
        Phone.idle(3000) { ShadowToast.showedToast("登录失败，请重试") }
        assertTrue(ShadowToast.showedToast("登录失败，请重试"))
        assertEquals("", b.codeEt.text.toString())
        assertNull(shadowOf(login.application).nextStartedActivity)
    }

    @Test
    fun anotherVersionShowsUpdateWhoseButtonOpensTheUrl() {
        val login = login()
        // Update is shown for GameServer.VERSION and is expected under its tag as soon as login()
        // returns; the cast throws if it is absent.
        val update = login.supportFragmentManager.findFragmentByTag("UpdateDialog") as Update
        Phone.assertWhole(update, R.dimen.dp_300)
        val view = update.requireView()
        assertEquals(Constants.version, view.findViewById<TextView>(R.id.curVer).text.toString())
        assertEquals(GameServer.VERSION, view.findViewById<TextView>(R.id.newVer).text.toString())

        // back in the app with the dialog still up: the check runs again and the same dialog stays
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(login); callActivityOnResume(login) }
        Phone.idle(2000)
        assertTrue(update.isAdded)
        view.findViewById<View>(R.id.updateConfirm).performClick()
        val intent = shadowOf(login.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The button opens the server's download path, so server.url() must end with a slash for
        // this concatenation to match.
        assertEquals(server.url() + "download/app.apk", intent.dataString)
    }

    @Test
    fun backOpensLineAndLadayOpensCustomerService() {
        val login = login()
        login.binding.back.performClick()
        assertEquals(Line::class.java.name, shadowOf(login.application).nextStartedActivity.component!!.className)
        login.binding.laday.performClick()
        val intent = shadowOf(login.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Constants.kfUrl, intent.dataString)
    }
}
