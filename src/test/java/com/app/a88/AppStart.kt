package com.app.a88

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.a88.activity.Line
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The host's part of the README's start: Robolectric plays the phone. It starts the stand-in game server,
 * the application and the launcher activity from the manifest, lets the main looper run, saves the screen
 * as target/screen-N.png and prints its texts. Each line read from standard input is typed into the
 * custom-line field and its button tapped, then the screen in front is shown the same way.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land")
class AppStart {
    @Test
    fun start() {
        val server = GameServer.start(20000)
        println("Game server stand-in: ${server.url()}  (type it into the custom-line field)")
        declareSounds()
        val line = Robolectric.buildActivity(Line::class.java).setup().get()
        show(line, 1)
        var n = 1
        while (true) {
            val typed = readlnOrNull() ?: break
            line.binding.ipAddres.setText(typed.trim())
            line.binding.cusBtn.performClick()
            show(line, ++n)
        }
        server.close()
    }

    private fun show(line: Activity, n: Int) {
        repeat(30) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }
        val front = org.robolectric.Shadows.shadowOf(line.application).nextStartedActivity?.let {
            Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
                .also { ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS) }
        } ?: line
        val root = front.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen-$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${front.javaClass.simpleName}: target/screen-$n.png")
        texts(root)
    }

    private fun texts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && (view.text.isNotBlank() || view is EditText)) println("  ${view.text.ifEmpty { view.hint ?: "" }}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }

    companion object {
        /** A phone decodes the app's raw sounds; Robolectric's MediaPlayer plays only what the host declares. */
        @JvmStatic
        fun declareSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("java.vm.name", "Dalvik") // the phone's VM, as in the tests (pom.xml)
            JUnitCore.runClasses(AppStart::class.java).failures.forEach { println(it.trace) }
            System.exit(0) // the socket's and the server's threads would keep the host running
        }
    }
}
