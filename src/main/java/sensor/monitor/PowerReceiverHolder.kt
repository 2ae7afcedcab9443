/*
 * Holds a receiver that raises the alert when the device is unplugged. Nothing here registers the
 * stored receiver; the field only keeps a reference to it.
 */
package sensor.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

object PowerReceiverHolder {

    @JvmField
    var receiver: PowerDisconnectReceiver? = null

    class PowerDisconnectReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {

            if (intent == null) return

            val action = intent.action ?: return

            if (action == Intent.ACTION_POWER_DISCONNECTED) {
                AlertManager.sendAlert()
            }
        }
    }
}
