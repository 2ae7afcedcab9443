package fmp.xpap.fipnede.ui.protection

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimationState


/**
 * Same as AnimationProgressReader. It reads current progress on every invoke and never caches it.
 */
class AnimationProgressReaderAlt(
    animatable: LottieAnimationState,
) : Function0<Float> {

    private val animationState: LottieAnimationState = animatable

    override fun invoke(): Float {
        val value = animationState.value
        return value
    }
}
