/*
 * A runnable JUnit class that drives the app through its launch. start builds the launcher's
 * activity, advances the main looper's clock and captures the screen with show. It then polls for
 * the next started activity, builds that one and captures it too. show prints the texts gathered
 * by texts and draws the view tree into a PNG. main runs the class through JUnitCore and turns the
 * result into the exit status.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fmp.xpap.fipnede.ui.splash.LaunchActivity
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import testsupport.startedApp

/**
 * The app's start (README): runs the app in its host, Robolectric, as the launcher would, until the splash has
 * routed on; prints the visible texts of the splash and of the screen it reaches and writes their screenshots
 * to target/start/. Not a test: `mvn -B -ntp test-compile exec:exec@start` runs [main].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        // Robolectric's log output goes to standard output, so the app's own Log lines appear
        // beside the printed texts.
        ShadowLog.stream = System.out
        val app = startedApp()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup()
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        show("splash", splash.get().window.decorView)
        var next: Intent? = null
        // Polls up to 150 times, each after 100 ms of looper clock, so the splash has 15 s of that
        // clock to start its next screen. nextStartedActivity consumes the record it returns,
        // hence the null check that stops the polling once one is found.
        repeat(150) { if (next == null) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); next = shadowOf(app).nextStartedActivity } }
        val target = next ?: error("the splash did not route on")
        val cls = Class.forName(target.component!!.className).asSubclass(android.app.Activity::class.java)
        val screen = Robolectric.buildActivity(cls, target).setup()
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        show(cls.simpleName, screen.get().window.decorView)
    }

    private fun show(name: String, root: View) {
        println("== $name: " + texts(root).joinToString(" | "))
        // Bitmap.createBitmap throws for a zero width or height, which a view without layout would
        // give, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    /**
     * Depth first: a view that is not VISIBLE hides its whole subtree, and blank texts are
     * dropped.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
