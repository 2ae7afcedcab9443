package fmp.xpap.fipnede.ui.protection

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.common.SoundState
import sensor.monitor.AlertManager
import sensor.monitor.PowerReceiverHolder

/**
 * Toggles the charger-disconnect broadcast receiver: when [enabled], unregisters
 * the current receiver, stops the alert and clears the looping flag; otherwise
 * registers a new receiver and sets the looping flag.
 */
class ChargerReceiverToggle(private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            // The null check skips unregistering when no receiver has been stored yet.
            PowerReceiverHolder.receiver?.let {
                AppContextHolder.appContext.unregisterReceiver(it)
                PowerReceiverHolder.receiver = null
            }
            AlertManager.stopAlert()
            SoundState.chargerProtectionOn.value = false
        } else {
            val receiver = PowerReceiverHolder.PowerDisconnectReceiver()
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_POWER_DISCONNECTED)
            }
            // Stored before registering so the enabled branch can later unregister this same
            // instance.
            PowerReceiverHolder.receiver = receiver
            // RECEIVER_NOT_EXPORTED limits senders to the system and this app.
            // ACTION_POWER_DISCONNECTED is a system broadcast, so it still arrives.
            ContextCompat.registerReceiver(
                AppContextHolder.appContext,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            SoundState.chargerProtectionOn.value = true
        }
    }
}
