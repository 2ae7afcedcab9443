/*
 * Shows each collected value as a truncated percentage in tvSensitiveValue; for example, 0.456
 * becomes "45%".
 */
package ads.slider

import kotlinx.coroutines.flow.FlowCollector

class SensitiveTextUpdater(private val settingFragment: SettingFragment) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        settingFragment.binding!!.tvSensitiveValue.text = "${(value * 100).toInt()}%"
    }

}
