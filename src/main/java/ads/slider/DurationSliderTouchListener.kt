package ads.slider

import app.analytics.ClickTracker
import com.google.android.material.slider.Slider

class DurationSliderTouchListener : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {}
    /**
     * Only onStopTrackingTouch acts, passing 3. The volume and sensitivity listeners pass 2 and 6.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        ClickTracker.track("find", 3, "findmy_aq")
    }
}
