package fmp.xpap.fipnede.ui.sound

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.common2.AppStorage
import app.context.AppContextHolder
import com.tencent.mmkv.MMKV
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** What the screen tests share: the app context the app's objects read, and waiting for an end. */
object ScreenTestSupport {
    fun init(): Context {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.appContext = app
        MMKV.initialize(app)
        return app
    }

    /** Runs the main looper (animations, delays) 50 ms at a time until [done] holds, at most 20 s. */
    fun runUntil(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
        }
        fail("condition not reached")
    }

    fun storedSoundTag(context: Context): String? = runBlocking {
        AppStorage.getLocalDataStore2(context).data.first()[stringPreferencesKey("soundTag")]
    }
}
