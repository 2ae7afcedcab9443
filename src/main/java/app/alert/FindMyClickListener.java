package app.alert;

import android.view.View;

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
                androidx.compose.animation.e.h("find", 1, "findmy_aq");
                MutableStateFlow mutableStateFlow = SoundState.INSTANCE.getSoundEnabled();
                mutableStateFlow.setValue(Boolean.valueOf(!((Boolean) mutableStateFlow.getValue()).booleanValue()));
                androidx.compose.animation.e.h("find", ((Boolean) mutableStateFlow.getValue()).booleanValue() ? 1 : 2, "findmy_ar");
                break;
            default:
                androidx.compose.animation.e.h("find", 5, "findmy_aq");
                MutableStateFlow mutableStateFlow2 = SoundState.INSTANCE.getVibrationEnabled();
                mutableStateFlow2.setValue(Boolean.valueOf(!((Boolean) mutableStateFlow2.getValue()).booleanValue()));
                androidx.compose.animation.e.h("find", ((Boolean) mutableStateFlow2.getValue()).booleanValue() ? 1 : 2, "findmy_at");
                break;
        }
    }
}
