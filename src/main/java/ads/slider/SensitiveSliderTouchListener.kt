package ads.slider

import androidx.compose.animation.e
import com.google.android.material.slider.Slider

class SensitiveSliderTouchListener : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {}
    /**
     * Only onStopTrackingTouch acts, passing 6. The volume and duration listeners pass 2 and 3.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        e.h("find", 6, "findmy_aq")
    }
}
