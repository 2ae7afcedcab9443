package testsupport

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.common.SoundState
import app.common2.AppStorage
import app.common2.DistinctIdStore
import fmp.xpap.fipnede.app.BaseFApplication
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import sensor.monitor.AlertManager

/**
 * The manifest's Application as it started for this test, once its start on the main thread
 * (Adjust, which reads the distinct id under its lock) is through: Robolectric drops the main
 * looper's queue after a test, and a start dropped there would keep that lock from later tests.
 */
@OptIn(DelicateCoroutinesApi::class)
fun startedApp(): BaseFApplication {
    val app = ApplicationProvider.getApplicationContext<BaseFApplication>()
    // Each test gets a new Application, but the earlier one's coroutines (its reminder polling among
    // them) would run on, where a real process ends with its app: end them.
    if (lastApp !== app) lastApp?.applicationScope?.cancel()
    lastApp = app
    // Android creates the manifest's content providers when the app's process starts; Robolectric
    // leaves them until first queried, so the host's part is done here.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
        Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
    }
    val distinctId = GlobalScope.async(Dispatchers.IO) { DistinctIdStore.getDistinctId(app) }
    idleUntil { distinctId.isCompleted }
    return app
}

private var lastApp: BaseFApplication? = null

private val opened = mutableListOf<ActivityController<*>>()

/** Starts a screen as the launcher would (created, started, resumed); [closeScreens] ends it. */
fun <A : Activity> open(screen: Class<A>, intent: Intent? = null): ActivityController<A> =
    Robolectric.buildActivity(screen, intent).setup().also { opened += it }

/**
 * Destroys the screens [open] started, so the app's count of started screens is back at zero, and
 * lets their teardown (such as their Compose recomposers ending) run before the looper is reset.
 */
fun closeScreens() {
    opened.asReversed().forEach { it.close() }
    opened.clear()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every activity start so far, newest first (Robolectric records them app-wide). */
fun startedIntents(app: Context): List<Intent> =
    generateSequence { shadowOf(app as android.app.Application).nextStartedActivity }.toList()

fun startedActivities(app: Context): List<String> = startedIntents(app).map { it.component!!.className }

/** Runs the main looper 50 ms of its clock at a time until [done] holds; fails after 20 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.nanoTime() + 20_000_000_000
    while (!done()) {
        check(System.nanoTime() < end) { "condition not reached" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

fun storedSoundTag(context: Context): String? = runBlocking {
    AppStorage.getLocalDataStore(context).data.first()[stringPreferencesKey("soundTag")]
}

/** A camera with a flash and a media stand-in, so sendAlert can run every part. */
fun alarmHardware(context: Context) {
    shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
    shadowOf(context.getSystemService(CameraManager::class.java))
        .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    // Identify a raw resource's descriptor by its offset inside the apk.
    DataSource.setFileDescriptorTransform { _, offset -> "raw@$offset" }
}

/**
 * Stops the alarm and waits until no alarm coroutine holds the controller's lock: Robolectric drops
 * the main looper's queue between tests, and a dropped holder would keep the lock forever.
 */
fun stopAlarm() {
    AlertManager.stopAlert()
    idleUntil { !AlertManager.controller.alertRunning.value && !AlertManager.controller.mutex.isLocked }
}

/** Microphone stand-in: the n-th read fills 1/[parts] of the asked size with amplitude [level]. */
fun microphone(parts: (Int) -> Int = { 1 }, level: (Int) -> Short) {
    var reads = 0
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
            Thread.sleep(2)
            val n = size / parts(reads)
            data.fill(level(reads++), offset, offset + n)
            return n
        }
    })
}

/** Sound, torch and vibration off: a fired alarm shows only as the controller's alertRunning. */
fun silentAlarm() {
    SoundState.soundEnabled.value = false
    SoundState.flashlightEnabled.value = false
    SoundState.vibrationEnabled.value = false
}
