package fmp.xpap.fipnede.ui.protection

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Reading progress inside a lambda lets Compose defer the state read.
 */
class LottieProgressStart(animatable: LottieAnimationState) : () -> Float {
    private val animationState: LottieAnimationState = animatable
    override fun invoke(): Float = animationState.value
}
