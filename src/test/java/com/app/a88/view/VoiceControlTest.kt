/*
 * Exercises the voice control panel of a game screen opened through AtTable against a GameServer.
 * The panel slides out of view after five seconds and back on its switch. The sound switch stops
 * Sound.mediaPlayer and keeps later rounds silent, and the video switch removes and recreates the
 * stream's players. Saved off states are loaded at start, and a sound that fails to load closes
 * its file descriptor. The states persist through SharedHelper and are mirrored in
 * Constants.soundplay and videoplay, so tearDown turns both back on and leaves the table after
 * each test.
 */
package com.app.a88.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.a88.Phone
import com.app.a88.R
import com.app.a88.activity.AtTable
import com.app.a88.activity.Game
import com.app.a88.data.Constants
import com.app.a88.helper.SharedHelper
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.FileDescriptor
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class VoiceControlTest {
    /**
     * Kept in a field so tearDown can leave the table even when a test fails midway.
     */
    private var at: AtTable? = null

    @After
    fun tearDown() {
        at?.leave()
        SharedHelper.setShared(Constants.soundState, true)
        SharedHelper.setShared(Constants.videoState, true)
        Constants.soundplay = true
        Constants.videoplay = true
    }

    /** Lets [ms] of the phone's time pass frame by frame, so the slide animations run to their end. */
    private fun frames(ms: Int) = repeat(ms / 16) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    /**
     * GameServer.start(0) runs no round timer, so rounds move only through at.step.
     */
    private fun open(): Game = AtTable(GameServer.start(0)).also { at = it }.game

    @Test
    fun itSlidesAwayAfterFiveSecondsAndBackOnItsSwitch() {
        val control = open().binding.voiceControl
        val panel = control.findViewById<View>(R.id.bg_switch)
        val switch = control.findViewById<ImageView>(R.id.control_switch)
        // The hidden offset is minus the dp_85 dimension, truncated to whole pixels before it
        // becomes a float again.
        val away = -control.resources.getDimension(R.dimen.dp_85).toInt().toFloat()
        // 6000 ms covers the five-second wait plus the slide that follows it.
        frames(6000)
        assertEquals(away, panel.translationX)
        // While the panel is away, the switch shows the open icon; while the panel is shown, it
        // shows close.
        assertEquals(R.mipmap.open, shadowOf(switch.drawable).createdFromResId)
        switch.performClick()
        frames(1000)
        assertEquals(0f, panel.translationX)
        assertEquals(R.mipmap.close, shadowOf(switch.drawable).createdFromResId)
        switch.performClick()
        frames(1000)
        assertEquals(away, panel.translationX)
    }

    @Test
    fun theSoundSwitchSilencesTheTableAndTurnsItBackOn() {
        val game = open()
        val music = game.binding.voiceControl.findViewById<ImageView>(R.id.music_switch)
        // After STOPGAME a sound is expected to be playing, so the switch has something to stop.
        at!!.step("STOPGAME")
        assertNotNull(Sound.mediaPlayer)
        // off: the sound playing stops, and the next round is silent
        music.performClick()
        assertNull(Sound.mediaPlayer)
        assertEquals(R.mipmap.music_off, shadowOf(music.drawable).createdFromResId)
        assertFalse(SharedHelper.getSharedBoolean(Constants.soundState))
        // A further round step while sound is off must create no player.
        at!!.step("ENDGAME")
        assertNull(Sound.mediaPlayer)
        // on again
        music.performClick()
        assertEquals(R.mipmap.music_on, shadowOf(music.drawable).createdFromResId)
        assertTrue(SharedHelper.getSharedBoolean(Constants.soundState))
        // With sound back on, the next round's sound has to play.
        at!!.step("NEWGAME")
        assertTrue(Sound.mediaPlayer!!.isPlaying)
    }

    @Test
    fun theVideoSwitchStopsAndRestartsTheStream() {
        val game = open()
        val video = game.binding.voiceControl.findViewById<ImageView>(R.id.video_switch)
        // The first of the desk's two stream URLs is the one expected to be active.
        val first = Constants.currentDesk.cmccLine.split("$")[0]
        assertEquals(first, game.binding.playerView.activePlayerUrl)
        video.performClick()
        Phone.idle(300)
        assertEquals(R.mipmap.video_off, shadowOf(video.drawable).createdFromResId)
        assertFalse(SharedHelper.getSharedBoolean(Constants.videoState))
        // Turning video off removes every player from the stream.
        assertTrue(VideoStreamTest.players(game.binding.playerView).isEmpty())
        assertEquals("视频已关闭", game.binding.playerView.findViewById<TextView>(R.id.vLabel).text.toString())
        video.performClick()
        Phone.idle(300)
        assertEquals(R.mipmap.video_on, shadowOf(video.drawable).createdFromResId)
        assertTrue(SharedHelper.getSharedBoolean(Constants.videoState))
        // Turning video back on recreates the player for the first URL.
        assertTrue(VideoStreamTest.players(game.binding.playerView).containsKey(first))
        assertEquals(View.GONE, game.binding.playerView.findViewById<View>(R.id.videoLoader).visibility)
    }

    @Test
    fun savedOffStatesAreLoadedAndTheFirstTapTurnsThemOn() {
        // Both states are saved before open(), so the screen reads them when it starts.
        SharedHelper.setShared(Constants.soundState, false)
        SharedHelper.setShared(Constants.videoState, false)
        val game = open()
        val music = game.binding.voiceControl.findViewById<ImageView>(R.id.music_switch)
        val video = game.binding.voiceControl.findViewById<ImageView>(R.id.video_switch)
        assertEquals(R.mipmap.music_off, shadowOf(music.drawable).createdFromResId)
        assertEquals(R.mipmap.video_off, shadowOf(video.drawable).createdFromResId)
        assertFalse(Constants.soundplay)
        // No player is created while video is saved as off.
        assertTrue(VideoStreamTest.players(game.binding.playerView).isEmpty())
        music.performClick()
        video.performClick()
        Phone.idle(300)
        assertTrue(Constants.soundplay)
        assertEquals(R.mipmap.music_on, shadowOf(music.drawable).createdFromResId)
        assertTrue(VideoStreamTest.players(game.binding.playerView).isNotEmpty())
    }

    /** A sound the player can't read leaves its file closed. */
    @Test
    fun aSoundThatFailsToLoadClosesItsFile() {
        val files = mutableListOf<FileDescriptor>()
        // Every descriptor handed to a media player is recorded and mapped to the key raw. The
        // exception registered next under that key is then thrown when the data source is set.
        DataSource.setFileDescriptorTransform { fd, _ -> files.add(fd); "raw" }
        ShadowMediaPlayer.addException(DataSource.toDataSource("raw"), IOException("unreadable"))
        Sound.playsound(RuntimeEnvironment.getApplication(), R.raw.tie)
        // single() also fails unless exactly one descriptor was used.
        assertFalse(files.single().valid())
    }
}
