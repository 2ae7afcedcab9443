package screens

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf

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
