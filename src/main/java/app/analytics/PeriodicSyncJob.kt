/*
 * Starts a loop in the receiver scope. The loop waits SYNC_INTERVAL, then syncs pending TBA
 * events, and stops once the scope is cancelled.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object PeriodicSyncJob {

    operator fun CoroutineScope.invoke() {
        this.launch {
            while (isActive) {
                runCatching {
                    delay(TbaSyncer.SYNC_INTERVAL)
                    TbaSyncer.syncPendingEvents()
                }
            }
        }
    }
}
