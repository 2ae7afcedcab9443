package ads.slider

import android.content.Context
import android.widget.TextView
import app.common.SoundState
import kotlinx.coroutines.flow.FlowCollector

class VolumeTextUpdater(private val settingFragment: SettingFragment) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        var value = value
        // Negative means fall back to SoundState.currentVolumeRatio, the same rule the volume
        // slider uses.
        if (value < 0.0f) {
            val requireContext: Context = settingFragment.requireContext()
            value = SoundState.currentVolumeRatio(requireContext)
        }
        // Truncates toward zero: 0.456 shows 45%.
        val i: Int = (value * 100).toInt()
        val labelThree: TextView = settingFragment.binding!!.tvVolumeValue
        labelThree.text = "$i%"
    }
}
