/*
 * Checks that the socket follows the app's foreground state. With a member signed in, a started
 * activity leads WebSocketManager to connect to the GameServer, and stopping that activity leads
 * to a disconnect. The member signs in through the app's own ApiModel service, and DefaultWS is
 * pointed at the same server before any activity starts.
 */
package com.app.a88.base

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.app.a88.Phone
import com.app.a88.data.Constants
import com.app.a88.api.ApiModel
import com.app.a88.webSocket.WebSocketManager
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    private val server = GameServer.start(0)
    private val defaultWs = Constants.DefaultWS

    @After
    fun tearDown() {
        Constants.user = null
        Constants.MainApi = ""
        Constants.DefaultWS = defaultWs
        WebSocketManager.getInstance().disconnect()
        server.close()
    }

    @Test
    fun foregroundWithSignedInMemberConnectsTheSocketAndBackgroundDisconnectsIt() {
        // The manifest's provider starts ProcessLifecycleOwner, as the system does at process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // A member signed in through the app's own API, so the socket's token is one the server knows.
        Constants.MainApi = server.url()
        val api = ApiModel.getUserService()
        // The Access-Token header of the captcha reply is the token that both the captcha code and
        // the login are tied to.
        val access = api.getVerifyCode(0).execute().headers()["Access-Token"]
        Constants.user = api.Login(GameServer.LOBBY_MEMBER, GameServer.LOBBY_PASSWORD, server.captchaCode(access), access)
            .execute().body()!!.data.userInfo
        Constants.DefaultWS = server.url().removePrefix("http://").trimEnd('/')
        val socket = WebSocketManager.getInstance()

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        Phone.idle(5000) { socket.isConnected }
        assertTrue(socket.isConnected)

        // ProcessLifecycleOwner reports the background only after the last activity stops, and
        // then after a short delay, hence stop and the wait.
        activity.pause().stop()
        Phone.idle(3000) { !socket.isConnected }
        assertFalse(socket.isConnected)
    }
}
