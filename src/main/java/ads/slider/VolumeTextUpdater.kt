/*
 * Shows each collected volume level as a truncated percentage in tvVolumeValue; for example, 0.5
 * gives "50%".
 */
package ads.slider

import app.common.SoundState
import kotlinx.coroutines.flow.FlowCollector

class VolumeTextUpdater(private val settingFragment: SettingFragment) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        var value = value
        // A negative level is first replaced by SoundState.currentVolumeRatio, which needs the
        // fragment's context.
        if (value < 0.0f) {
            value = SoundState.currentVolumeRatio(settingFragment.requireContext())
        }
        settingFragment.binding!!.tvVolumeValue.text = "${(value * 100).toInt()}%"
    }
}
