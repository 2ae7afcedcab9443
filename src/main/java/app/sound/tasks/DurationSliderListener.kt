/*
 * Turns slider movement into a ring duration stored on the sound detail activity, and shows that
 * duration in whole seconds in the duration label.
 */
package app.sound.tasks

import android.text.format.DateUtils
import com.google.android.material.slider.Slider
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import jfmapo.findphone.com.R

class DurationSliderListener(val activity: SoundDetailActivity) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // fromUser is ignored, so changes made in code update the duration too.
        updateDuration(slider, value)
    }

    /**
     * For example, a value of 0.5 gives 50, so durationMs becomes 50,000 and the label shows "50".
     * Any fraction of the product is truncated, not rounded.
     */
    fun updateDuration(slider: Slider, value: Float) {
        // The slider value times 100 gives the duration in whole seconds
        activity.durationMs = (value * 100).toInt() * DateUtils.SECOND_IN_MILLIS
        activity.binding.tvDurationValue.setText(
            activity.getString(
                R.string.fmp_duration_value,
                (activity.durationMs / DateUtils.SECOND_IN_MILLIS).toString()
            )
        )
    }
}
