package ads.slider

import androidx.compose.animation.e
import com.google.android.material.slider.Slider

class VolumeSliderTouchListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
    }

    /**
     * Only onStopTrackingTouch acts, passing 2. The duration and sensitivity listeners pass 3 and 6.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        e.h("find", 2, "findmy_aq")
    }
}
