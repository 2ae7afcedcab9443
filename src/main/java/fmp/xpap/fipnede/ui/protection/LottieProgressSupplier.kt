package fmp.xpap.fipnede.ui.protection

import com.airbnb.lottie.compose.LottieAnimationState

/** Reads the current Lottie animation progress from the captured [LottieAnimationState]. */
class LottieProgressSupplier(private val animationState: LottieAnimationState) : () -> Float {
    /**
     * The value is read at call time, so Lottie gets the live progress fraction each frame.
     */
    override fun invoke(): Float = animationState.value
}
