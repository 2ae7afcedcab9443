package screens

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Every screen test's start: the context holder and the key-value store the screens read. */
fun screenTestSetup(): Application {
    val app = ApplicationProvider.getApplicationContext<Application>()
    AppContextHolder.appContext = app
    MMKV.initialize(app)
    return app
}

/** Every activity start so far, oldest first (Robolectric records them app-wide). */
fun startedIntents(app: Application): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

fun startedActivities(app: Application): List<String> = startedIntents(app).map { it.component!!.className }

/** Runs the main looper until [done] holds, for work that hops to another thread and back (at most 5 s). */
fun idleUntil(done: () -> Boolean) {
    val end = System.nanoTime() + 5_000_000_000
    while (!done() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}
