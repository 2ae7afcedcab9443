package ads.slider

import app.common.SoundState
import com.google.android.material.slider.Slider

/**
 * Slider change listener; [type] selects the sound setting that receives the slider value
 * (0: ring duration, 1: default volume, otherwise: volume level).
 */
class SliderChangeListener(
    val type: Int
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Runs for programmatic changes as well, since fromUser is ignored.
        applyValue(slider, value)
    }

    private fun applyValue(slider: Slider, value: Float) {
        when (type) {
            0 -> {
                // The slider value is scaled to whole seconds, then to milliseconds. For example,
                // 0.25 becomes 25, which becomes 25000 ms, and the fraction past two decimals is
                // truncated.
                SoundState.ringDurationMs.value = (value * 100).toInt() * 1000L
            }
            1 -> {
                SoundState.clapSensitivity.value = value
            }
            else -> {
                SoundState.volumeLevel.value = value
            }
        }
    }
}
