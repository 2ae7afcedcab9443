/*
 * Mirrors each collected flag onto ivSoundSwitch through setSwitchImage, and a null value throws
 * NullPointerException.
 */
package ads.slider

import kotlinx.coroutines.flow.FlowCollector

class SoundSwitchUpdater(private val settingFragment: SettingFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        settingFragment.setSwitchImage(settingFragment.binding!!.ivSoundSwitch, value!!)
    }
}
