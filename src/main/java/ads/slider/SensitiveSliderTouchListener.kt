package ads.slider

import app.analytics.ClickTracker
import com.google.android.material.slider.Slider

class SensitiveSliderTouchListener : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {}
    /**
     * Only onStopTrackingTouch acts, passing 6. The volume and duration listeners pass 2 and 3.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        ClickTracker.track("find", 6, "findmy_aq")
    }
}
