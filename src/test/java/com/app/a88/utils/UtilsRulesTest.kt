/*
 * Pins the rules of the app's small helper objects: key lookup in separated key=value strings, the
 * toast fallback, desk and game-service parsing, error-code text, date parsing, card display,
 * result encoding and number shortening. DeskUtils.parseDesks and GameServiceUtils.parse write
 * into the shared Constants.Lobbyamount and Constants.GameTimer. The class therefore copies both
 * fields when it is built, and tearDown puts them back after every test, so no test sees another's
 * points or timer.
 */
package com.app.a88.utils

import com.app.a88.data.Card
import com.app.a88.data.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {
    /**
     * JUnit builds a new instance for each test, so these copies are taken just before each test
     * runs.
     */
    private val lobbyAmount = Constants.Lobbyamount
    private val gameTimer = Constants.GameTimer

    @After
    fun tearDown() {
        Constants.Lobbyamount = lobbyAmount
        Constants.GameTimer = gameTimer
    }

    @Test
    fun responseUtilsReadsAKeysValue() {
        val body = "nowVer=1.0.3&url=http://h:80/download/app.apk"
        assertEquals("1.0.3", ResponseUtils.getValueByKey(body, "nowVer"))
        assertEquals("http://h:80/download/app.apk", ResponseUtils.getValueByKey(body, "url"))
        assertEquals("", ResponseUtils.getValueByKey(body, "gonggao"))
        assertEquals("", ResponseUtils.getValueByKey("nowVer&url=x", "nowVer"))
        assertEquals("7", ResponseUtils.getValueByKey("a=1#b=7", "b", "#"))
        assertEquals("5", ResponseUtils.getValueByKey("y_xd=9&y_x=5", "y_x")) // a longer name that starts with the key comes first
    }

    /** A device throws on setText for a toast built with its own view; showShort2 shows a text toast instead. */
    @Test
    fun showShort2AfterACustomToastShowsAPlainTextToast() {
        ToastUtils.showCustomView2("a")
        ToastUtils.showShort2("b")
        assertNull(ShadowToast.getLatestToast().view)
        assertEquals("b", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deskUtilsReadsDesksAndTheLastPartsPoints() {
        Constants.Lobbyamount = 1
        // The string splits on '$' into parts; the last part holds UserPoint, which goes into
        // Constants.Lobbyamount rather than becoming a desk, hence two desks from three parts.
        val desks = DeskUtils.parseDesks("mdesk=1&result=10#30#&xztime=20&gameType=1&xue=3&ju=7\$mdesk=2&xue=1&ju=2\$UserPoint=500")
        assertEquals(2, desks.size)
        assertEquals(listOf(1, "10#30#", 20, 1, "3", "7"), desks[0].let { listOf(it.id, it.result, it.currentTime, it.gameType, it.xue, it.ju) })
        assertEquals(listOf(2, 0, 0, "1", "2"), desks[1].let { listOf(it.id, it.currentTime, it.gameType, it.xue, it.ju) })
        assertEquals(500, Constants.Lobbyamount)
        // A trailing empty part carries no UserPoint, so the points read earlier stay as they
        // were.
        DeskUtils.parseDesks("mdesk=3\$")
        assertEquals(500, Constants.Lobbyamount)
    }

    @Test
    fun gameServiceUtilsReadsTheDeskPointsNoticeAndVideoHosts() {
        val desk = GameServiceUtils.parse("result=10#&gameType=2&xztime=15&GameID=G9&y_x=1&y_z=2&y_h=3&y_xd=4&y_zd=5")
        assertEquals(listOf("10#", 2, 15, "G9", 1, 2, 3, 4, 5),
            listOf(desk.result, desk.gameType, desk.currentTime, desk.gameId, desk.playervalue, desk.bankervalue, desk.tievalue, desk.playerpairvalue, desk.bankerpairvalue))
        assertEquals(15, Constants.GameTimer)
        assertEquals(800, GameServiceUtils.getPoint("UserPoint=800&gonggao=hi"))
        assertEquals("hi", GameServiceUtils.getNotice("UserPoint=800&gonggao=hi"))
        // Entries split on '#' come back trimmed and with the empty ones dropped; getHostList
        // keeps scheme, host and port, and the rtmp entry gives no host.
        val videos = GameServiceUtils.getVideoValues(" https://v1.example:8443/live/1 #http://v2.example#rtmp://v3.example/live#")
        assertEquals(listOf("https://v1.example:8443/live/1", "http://v2.example", "rtmp://v3.example/live"), videos)
        assertEquals(listOf("https://v1.example:8443", "http://v2.example"), GameServiceUtils.getHostList(videos))
        assertEquals(emptyList<String>(), GameServiceUtils.getVideoValues(null))
    }

    @Test
    fun errorCheckNamesKnownCodesAndPassesOthersOn() {
        assertEquals("用户或密码错误", ErrorCheck.checkError("-2"))
        assertEquals("服务器维护", ErrorCheck.checkError("服务器维护"))
    }

    @Test
    fun timeUtilsReadsALocalDateAndGivesZeroForBadInput() {
        // clear() zeroes every time field first, so the expected value is local midnight of that
        // day in the default time zone.
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5) }.timeInMillis
        assertEquals(day, TimeUtils.dateStringToMillis("2024-03-05"))
        assertEquals(0L, TimeUtils.dateStringToMillis("05/03/2024"))
    }

    @Test
    fun pokerCardUtilsShowsEveryCardAndNamesBadCodes() {
        val suits = listOf("♠️", "♥️", "♣️", "♦️")
        val ranks = listOf("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K")
        // cardCodes is ordered suit by suit, thirteen ranks each, so index i maps to suit i / 13
        // and rank i % 13; index 14, for example, is the second suit's 2.
        Card.cardCodes().forEachIndexed { i, code -> assertEquals(code, suits[i / 13] + ranks[i % 13], PokerCardUtils.getCardDisplay(code)) }
        assertEquals("未知牌", PokerCardUtils.getCardDisplay("113"))
        assertEquals("未知牌", PokerCardUtils.getCardDisplay(null))
        assertEquals("未知花色", PokerCardUtils.getCardDisplay("5135"))
        assertEquals("♠️未知点数", PokerCardUtils.getCardDisplay("1199"))
    }

    @Test
    fun listUtilWritesResultsInTheHashFormByGameType() {
        // For type 1 a leading 1, 2 or 3 is written as 1, 3 or 2, a single digit gains a trailing
        // 0 and a pair digit is kept: 2 gives 30, 32 gives 22, while 9 passes through as it is.
        assertEquals("10#30#20#31#22#9#", ListUtil.listUtil(listOf(1, 2, 3, 21, 32, 9), 1))
        assertEquals("30#10#20#", ListUtil.listUtil(listOf(1, 2, 3), 2))
        assertEquals("", ListUtil.listUtil(null, 1))
    }

    @Test
    fun numberShortensThousands() {
        // Zero and below give an empty string; from 1000 up the value is divided by 1000, rounded
        // to at most three decimals with trailing zeros dropped and given a K (1234.5678 gives
        // 1.235K); below 1000 the fraction is cut off (999.9 gives 999).
        assertEquals(listOf("", "", "5", "999", "1K", "1.5K", "1.235K", "100K"),
            listOf(0.0, -5.0, 5.0, 999.9, 1000.0, 1500.0, 1234.5678, 100000.0).map { Number.toNumber(it) })
    }
}
