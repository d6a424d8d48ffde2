/*
 * Covers the lobby's menu dialog and what each entry opens: the customer-service and rules pages,
 * the password change, the bet records with their day range and detail list, the sound and video
 * settings, and logout. setUp starts a GameServer and a signed-in Lobby for every test. menu()
 * opens an entry and checks that the menu closed, and shown() finds a dialog by tag. call()
 * reaches the server's HTTP API directly, to place a bet or check a session without going through
 * the app.
 */
package com.app.a88.dialog

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.activity.Lobby
import com.app.a88.activity.Login
import com.app.a88.data.Constants
import com.app.a88.helper.SharedHelper
import com.app.a88.webSocket.WebSocketManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gameserver.GameServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The lobby's menu and each dialog it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class MenuDialogTest {
    /**
     * Both are made in setUp, hence lateinit, so each test has its own server and lobby.
     */
    private lateinit var server: GameServer
    private lateinit var lobby: Lobby

    @Before
    fun setUp() {
        server = GameServer.start(0)
        lobby = Phone.lobby(server)
    }

    @After
    fun tearDown() {
        // The settings test turns video off, and these flags outlive the test.
        Constants.soundplay = true
        Constants.videoplay = true
        WebSocketManager.getInstance().disconnect()
        server.close()
    }

    /** Taps the lobby's menu button, then the menu entry [entry] ([taps] times); returns the dialog shown with [tag]. */
    private fun <T : DialogFragment> menu(entry: Int, tag: String?, taps: Int = 1): T? {
        lobby.binding.menuBtn.performClick()
        Phone.idle(300)
        val menu = shown<MenuDialog>("menuDialog")!!
        val item = menu.requireView().findViewById<View>(entry)
        // All taps go to the same view, each followed by 500 ms idle, even after the first tap has
        // closed the menu.
        repeat(taps) { item.performClick(); Phone.idle(500) }
        assertNull("the menu closes", shown<MenuDialog>("menuDialog"))
        // A null tag skips the lookup, for entries that open a page rather than a dialog.
        return tag?.let { shown<T>(it) }
    }

    /**
     * The cast is unchecked because T is erased, so a dialog of the wrong type fails only where
     * the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : DialogFragment> shown(tag: String): T? =
        lobby.supportFragmentManager.findFragmentByTag(tag) as T?

    private fun <T : View> DialogFragment.view(id: Int): T = requireView().findViewById(id)

    /**
     * Formats in the default locale and time zone, as the dates in the records dialog are compared
     * against it.
     */
    private fun day(millis: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))

    @Test
    fun customerServiceAndRulesOpenTheirPagesAndCloseTheMenu() {
        val app = shadowOf(lobby.application)
        menu<MenuDialog>(R.id.servicer, null)
        app.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Constants.kfUrl, it.dataString)
        }
        menu<MenuDialog>(R.id.rule, null)
        assertEquals("http://app.example/resource/rules/rule_home.html", app.nextStartedActivity.dataString)
    }

    @Test
    fun changePasswordChecksInOrderThenSendsTheForm() {
        var pwd = menu<ChangePwd2>(R.id.changepwd, "changePwdDialog", taps = 2)!!
        Phone.assertWhole(pwd, R.dimen.dp_360)
        val old = pwd.view<EditText>(R.id.oldpwd)
        val new = pwd.view<EditText>(R.id.newpwd)
        val again = pwd.view<EditText>(R.id.newpwdre)
        val wrong = pwd.view<TextView>(R.id.wornginfo)
        fun confirm(): String { pwd.view<View>(R.id.confirmBtn).performClick(); return wrong.text.toString() }

        // The new password is also too short, yet the empty old password is the one reported: that
        // check comes first.
        new.setText("12")
        assertEquals("请输入原密码", confirm())
        // wrongpass is not the member's password, yet the local checks let it through; only the
        // server rejects it later.
        old.setText("wrongpass"); new.setText("")
        assertEquals("新密码不能为空", confirm())
        new.setText("12345")
        assertEquals("设定的密码不少于6位数", confirm())
        new.setText("123456"); again.setText("1234567")
        assertEquals("两次输入的新密码不一样", confirm())

        // A well-formed form goes to the server; an HTTP error is toasted and the form stays.
        again.setText("123456")
        Phone.serverError { confirm(); Phone.idle(3000) { ShadowToast.showedToast("服务器响应失败") } }
        assertTrue(ShadowToast.showedToast("服务器响应失败"))
        assertFalse("the loader is gone", Phone.loading())
        // The server rejects the old password: its description is toasted.
        assertEquals("", confirm())
        Phone.idle(3000) { shown<ChangePwd2>("changePwdDialog") == null }
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shown<ChangePwd2>("changePwdDialog"))
        // The fields of the closed dialog, still held by the test, were emptied.
        assertEquals(listOf("", "", ""), listOf(old, new, again).map { it.text.toString() })

        pwd = menu(R.id.changepwd, "changePwdDialog")!!
        // The member's real password this time, and an eight-character new one, so the change goes
        // through.
        pwd.view<EditText>(R.id.oldpwd).setText(GameServer.LOBBY_PASSWORD)
        pwd.view<EditText>(R.id.newpwd).setText("newpass1")
        pwd.view<EditText>(R.id.newpwdre).setText("newpass1")
        pwd.view<View>(R.id.confirmBtn).performClick()
        Phone.idle(3000) { shown<ChangePwd2>("changePwdDialog") == null }
        assertEquals("修改密码完成", ShadowToast.getTextOfLatestToast())
        assertNull(shown<ChangePwd2>("changePwdDialog"))
    }

    /**
     * A plain client of the test's own, used to reach the server directly.
     */
    private val http = OkHttpClient()

    private fun call(method: String, path: String): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .method(method, if (method == "POST") ByteArray(0).toRequestBody() else null).build()
        // use closes the response once its JSON is parsed.
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Bets 100 on the banker of the baccarat table as member01, with the signed-in token. */
    private fun bet() {
        val id = Constants.user.id
        val token = Constants.user.token
        val table = GameServer.BACCARAT_TABLE
        // Reads shoeNo, juNo and gameNo from the table's expand object, which the bet request must
        // name.
        val e = call("GET", "common/gameTable/getDetail?memberId=$id&tableId=$table&limitId=1&token=$token")
            .getAsJsonObject("data").getAsJsonObject("gameTable").getAsJsonObject("expand")
        val placed = call("POST", "common/lottery/saveBet?memberId=$id&tableId=$table&shoeNo=${e["shoeNo"].asInt}" +
                "&juNo=${e["juNo"].asInt}&gameNo=${e["gameNo"].asString}&zhuang=100&token=$token")
        // A description of OK is how the server accepts the bet.
        assertEquals("OK", placed["description"].asString)
    }

    /** What a card code stands for: suit digit, then the rank in two digits (01 = A … 13 = K). */
    private fun card(code: String) = "♠️♥️♣️♦️".substring((code[0] - '1') * 2, (code[0] - '1') * 2 + 2) +
            listOf("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K")[code.substring(1, 3).toInt() - 1]

    /**
     * Measures and lays the list out at 1600 by 800 so it binds rows without a window; a position
     * not laid out has no holder, and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1600, 800)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun recordsListTheDaysAndTheirBets() {
        // Taken before the bet, so it is the date the dialog should show by default.
        val today = day(System.currentTimeMillis())
        bet()
        val history = menu<History>(R.id.record, "historyDialog", taps = 2)!!
        Phone.idle(2000)
        assertEquals(today, history.view<TextView>(R.id.starttime).text)
        assertEquals(today, history.view<TextView>(R.id.overtime).text)
        val list = history.view<RecyclerView>(R.id.recyclerView)
        // The bet is placed, but no record is expected until the table has moved on.
        assertEquals("nothing settled yet", 0, list.adapter!!.itemCount)
        Phone.assertWhole(history, R.dimen.dp_520, list)

        // Two steps of the table, after which the bet is expected to be settled and listed.
        server.step(GameServer.BACCARAT_TABLE)
        server.step(GameServer.BACCARAT_TABLE)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        fun pick(field: Int, date: Calendar): DatePicker {
            history.view<View>(field).performClick()
            val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
            // The date is set on the picker itself, without pressing the dialog's button, and the
            // dialog is expected to pick it up.
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
            Phone.idle(2000)
            return picker
        }
        pick(R.id.starttime, yesterday)
        assertEquals(day(yesterday.timeInMillis), history.view<TextView>(R.id.starttime).text)
        // The range from yesterday to today holds one day with bets: today.
        assertEquals(1, list.adapter!!.itemCount)
        // The server's own record list, read directly, gives the amounts the rows must match.
        val records = call("GET", "common/hall/getBetRecordList?memberId=${Constants.user.id}&timestart=0" +
                "&timeend=${System.currentTimeMillis()}&token=${Constants.user.token}").getAsJsonObject("data")
        val row = list.row(0)
        // a stake handed back on a tie is no valid bet: the valid amount is the stand-in's
        assertEquals(listOf(today, "1", "100", records["totalBetValidAmount"].asInt.toString()),
            listOf(R.id.mday, R.id.counts, R.id.sumPointed, R.id.sumxmOrderd).map { row.findViewById<TextView>(it).text.toString() })

        repeat(2) { row.findViewById<View>(R.id.detailedBtn).performClick(); Phone.idle(1000) }
        val detail = shown<HistorySec>("historySecDialog")!!
        val bets = detail.view<RecyclerView>(R.id.recyclerView)
        Phone.assertWhole(detail, R.dimen.dp_520, bets)
        assertEquals(1, bets.adapter!!.itemCount)
        val item = records.getAsJsonObject("betRecordList").getAsJsonArray("items")[0].asJsonObject
        val cards = item.getAsJsonObject("expand")
        // The label, then each card present under the given keys; a missing key, such as an
        // undrawn third card, is skipped.
        fun side(label: String, vararg keys: String) =
            "$label: " + keys.mapNotNull { cards[it]?.asString?.let(::card) }.joinToString("  ")
        // Expected text: the game result, then the banker's and the player's cards inside
        // full-width parentheses.
        val expected = item["gameResult"].asString + "（" + side("庄", "bankerOne", "bankerTwo", "bankerThree") + "  " +
                side("闲", "playerOne", "playerTwo", "playerThree") + "）"
        val betRow = bets.row(0)
        assertEquals(expected, betRow.findViewById<TextView>(R.id.gameresult).text.toString())
        assertEquals("庄(100)", betRow.findViewById<TextView>(R.id.betStyel).text.toString())

        detail.view<View>(R.id.closeBtn).performClick()
        // Ending the range yesterday leaves out today, the only day with bets.
        val end = pick(R.id.overtime, yesterday)
        assertEquals("the day after the end is left out", 0, list.adapter!!.itemCount)
        // Picking the start set the end picker's minimum to that date, yesterday.
        assertEquals("the end can't be before the start", day(yesterday.timeInMillis), day(end.minDate))

        // opened again, it lists today's bets
        history.view<View>(R.id.closeBtn).performClick()
        menu<History>(R.id.record, "historyDialog")
        Phone.idle(2000)
        assertEquals(1, history.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun settingsSwitchesShowChangeAndSaveSoundAndVideo() {
        SharedHelper.setShared(Constants.soundState, false) // switched off before this start
        val setting = menu<Setting>(R.id.setting, "SettingDialog", taps = 2)!!
        Phone.assertWhole(setting, R.dimen.dp_320)
        val sound = setting.view<Switch>(R.id.sondswitch)
        val video = setting.view<Switch>(R.id.vs)
        // Sound shows off, as stored before the dialog opened, and video shows on.
        assertEquals(listOf(false, true), listOf(sound.isChecked, video.isChecked))

        sound.performClick()
        video.performClick()
        // Each switch changes the global flag and the stored preference at once, with no save
        // step.
        assertEquals(listOf(true, false), listOf(Constants.soundplay, Constants.videoplay))
        assertEquals(listOf(true, false),
            listOf(SharedHelper.getSharedBoolean(Constants.soundState), SharedHelper.getSharedBoolean(Constants.videoState)))
    }

    @Test
    fun logoutConfirmSignsOutToLoginWhileCancelAndCloseOnlyDismiss() {
        val socket = WebSocketManager.getInstance()
        // Waits for the lobby's socket first, so the later checks that it stays connected mean
        // something.
        Phone.idle(3000) { socket.isConnected }
        val app = shadowOf(lobby.application)
        // Cancel and close are each tried on a fresh dialog; neither may start Login or drop the
        // socket.
        for (button in listOf(R.id.cancelBtn, R.id.closeBtn)) {
            val logout = menu<Logout>(R.id.logout, "LogoutDialog", taps = 2)!!
            Phone.assertWhole(logout, R.dimen.dp_320)
            logout.view<View>(button).performClick()
            Phone.idle(1000)
            assertNull(shown<Logout>("LogoutDialog"))
            assertNull(app.peekNextStartedActivity())
            assertTrue(socket.isConnected)
        }

        Phone.serverError {
            menu<Logout>(R.id.logout, "LogoutDialog")!!.view<View>(R.id.confrimBtn).performClick()
            Phone.idle(2000)
        }
        assertFalse("an HTTP error removes the loader", Phone.loading())
        // A failed logout keeps the socket.
        assertTrue(socket.isConnected)
        menu<Logout>(R.id.logout, "LogoutDialog")!!.view<View>(R.id.confrimBtn).performClick()
        Phone.idle(3000) { app.peekNextStartedActivity() != null }
        assertEquals(Login::class.java.name, app.nextStartedActivity.component!!.className)
        assertFalse(socket.isConnected)
        assertNull(shown<Logout>("LogoutDialog"))
        // The server now answers the old token with status 301.
        assertEquals("the server ended the session", 301,
            call("GET", "common/hall/getHallData?gameTypeNo=&dealType=0&token=${Constants.user.token}")["status"].asInt)
    }
}
