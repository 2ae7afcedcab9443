package fmp.xpap.fipnede.ui.protection

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimationState


/**
 * Reads the animatable's progress on every call, so Lottie gets the live value, never a snapshot.
 */
class AnimationProgressReader(
    animatable: LottieAnimationState,
) : Function0<Float> {

    private val animationState: LottieAnimationState = animatable

    override fun invoke(): Float {
        val value = animationState.value
        return value
    }
}
