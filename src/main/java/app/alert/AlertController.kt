/*
 * Holds the shared state of one alert (player, job, timer, torch camera id and a running flag),
 * with a mutex and a main-thread scope that StopAlertTask uses to tear the alert down under the
 * lock.
 */
package app.alert

import app.common2.AudioPlayerHolder
import java.util.Timer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class AlertController {

    var player: AudioPlayerHolder? = null

    var job: Job? = null

    var timer: Timer? = null

    val alertRunning: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var cameraId: String = "0"

    val mutex: Mutex = Mutex()

    val onDone: () -> Unit = {}

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and the handler only
     * prints uncaught exceptions.
     */
    val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() +
            CoroutineExceptionHandler { _, e -> e.printStackTrace() }
    )

}
