package fmp.xpap.fipnede.ui.protection

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimationState

import kotlin.jvm.functions.Function0

/**
 * Reads the animatable's progress on every call, so Lottie gets the live value, never a snapshot.
 */
class AnimationProgressReader(
    animatable: LottieAnimatable,
) : Function0<Float> {

    private val animationState: LottieAnimationState = animatable

    override fun invoke(): Float {
        val value = animationState.value
        return value
    }
}
