/*
 * Writes each collected millisecond value into tvDurationValue as whole seconds through the
 * fmp_duration_value string; for example, 15999 gives "15".
 */
package ads.slider

import jfmapo.findphone.com.R
import kotlinx.coroutines.flow.FlowCollector

class DurationTextUpdater(private val settingFragment: SettingFragment) :
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        settingFragment.binding!!.tvDurationValue.text = settingFragment.getString(
            R.string.fmp_duration_value,
            (value / 1000L).toString()
        )
    }
}
