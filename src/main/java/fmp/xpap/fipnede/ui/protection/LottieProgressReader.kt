package fmp.xpap.fipnede.ui.protection

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Reads the current Lottie progress fraction from the captured [LottieAnimationState]. Reading
 * progress inside a lambda lets Compose defer the state read.
 */
class LottieProgressReader(private val animationState: LottieAnimationState) : () -> Float {
    /**
     * Reads the value on each call, so it returns the latest frame's progress, not a snapshot.
     */
    override fun invoke(): Float = animationState.value
}
