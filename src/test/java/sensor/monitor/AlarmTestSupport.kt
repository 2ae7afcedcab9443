package sensor.monitor

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.SoundState
import app.context.AppContextHolder
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Waits for the alarm's coroutines (main looper, Default threads, Timer) to get somewhere. */
fun settle(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!until()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/** A camera with a flash and a media stand-in, so sendAlert can run every part. */
fun alarmHardware(context: Context) {
    AppContextHolder.appContext = context
    MMKV.initialize(context)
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
    settle { !AlertManager.alertWorker.flashState.value && !AlertManager.alertWorker.mutex.isLocked }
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

/** Sound, torch and vibration off: a fired alarm shows only as the controller's flashState. */
fun silentAlarm() {
    AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
    SoundState.foregroundState.value = false
    SoundState.ringingState.value = false
    SoundState.vibrationEnabled.value = false
}

