/*
 * Handles clicks for three controls, chosen by the mode fixed at construction. Mode 0 stops the
 * running alert through AlertManager. Mode 1 flips the shared sound-enabled flag, and mode 2 or
 * any other value flips the shared vibration-enabled flag. Each toggle reports the click and then
 * the new state to ClickTracker.
 */
package app.alert;

import android.view.View;

import app.analytics.ClickTracker;
import app.common.SoundState;
import sensor.monitor.AlertManager;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FindMyClickListener implements View.OnClickListener {
    public final int mode;

    public FindMyClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                AlertManager.INSTANCE.stopAlert();
                break;
            case 1:
                ClickTracker.track("find", 1, "findmy_aq");
                MutableStateFlow mutableStateFlow = SoundState.INSTANCE.getSoundEnabled();
                // Reads the current Boolean and writes back its negation, so the flow must already
                // hold a non-null Boolean when the click arrives.
                mutableStateFlow.setValue(Boolean.valueOf(!((Boolean) mutableStateFlow.getValue()).booleanValue()));
                // The state is read back after the toggle and reported as 1 when now on and 2 when
                // now off.
                ClickTracker.track("find", ((Boolean) mutableStateFlow.getValue()).booleanValue() ? 1 : 2, "findmy_ar");
                break;
            default:
                ClickTracker.track("find", 5, "findmy_aq");
                MutableStateFlow mutableStateFlow2 = SoundState.INSTANCE.getVibrationEnabled();
                mutableStateFlow2.setValue(Boolean.valueOf(!((Boolean) mutableStateFlow2.getValue()).booleanValue()));
                ClickTracker.track("find", ((Boolean) mutableStateFlow2.getValue()).booleanValue() ? 1 : 2, "findmy_at");
                break;
        }
    }
}
