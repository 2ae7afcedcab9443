package fmp.xpap.fipnede.ui.protection

import sensor.monitor.AlertManager
import sensor.monitor.SoundLevelMonitor
import app.common.SoundState

object ResetStateAction : Function0<Unit> {

    /**
     * When no recorder exists, only the alert stop and the silent-mode reset run.
     */
    override fun invoke() {
        SoundLevelMonitor.recorder?.stopRecording()
        AlertManager.stopAlert()
        SoundState.clapProtectionOn.value = false
    }
}
