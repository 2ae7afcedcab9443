package fmp.xpap.fipnede.ui.protection

import sensor.monitor.AlertManager
import sensor.monitor.SoundLevelMonitor
import app.common.SoundState

object ClapMonitorStopAction : Function0<Unit> {

    /**
     * When no audio monitor exists, only the alert stop and the silent-mode reset run.
     */
    override fun invoke() {
        SoundLevelMonitor.audioMonitor?.stopRecording()
        AlertManager.stopAlert()
        SoundState.clapProtectionOn.value = false
    }
}
