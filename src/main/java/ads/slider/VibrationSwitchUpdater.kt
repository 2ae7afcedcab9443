/*
 * Mirrors each collected flag onto ivVibrationSwitch through setSwitchImage, and a null value
 * throws NullPointerException.
 */
package ads.slider

import kotlinx.coroutines.flow.FlowCollector

class VibrationSwitchUpdater(private val settingFragment: SettingFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        settingFragment.setSwitchImage(settingFragment.binding!!.ivVibrationSwitch, value!!)
    }
}
