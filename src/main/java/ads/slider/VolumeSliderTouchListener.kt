package ads.slider

import app.analytics.ClickTracker
import com.google.android.material.slider.Slider

class VolumeSliderTouchListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
    }

    /**
     * Only onStopTrackingTouch acts, passing 2. The duration and sensitivity listeners pass 3 and 6.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        ClickTracker.track("find", 2, "findmy_aq")
    }
}
