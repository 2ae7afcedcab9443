package ads.slider

import androidx.compose.animation.e
import com.google.android.material.slider.Slider

class DurationSliderTouchListener : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {}
    /**
     * Only onStopTrackingTouch acts, passing 3. The volume and sensitivity listeners pass 2 and 6.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        e.h("find", 3, "findmy_aq")
    }
}
