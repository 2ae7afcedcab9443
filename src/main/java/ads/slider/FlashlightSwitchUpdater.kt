/*
 * Mirrors each collected flag onto ivFlashlightSwitch through setSwitchImage, and a null value
 * throws NullPointerException.
 */
package ads.slider

import kotlinx.coroutines.flow.FlowCollector

class FlashlightSwitchUpdater(private val settingFragment: SettingFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        settingFragment.setSwitchImage(settingFragment.binding!!.ivFlashlightSwitch, value!!)
    }
}
