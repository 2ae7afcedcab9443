/*
 * Runs on each frame of animateTo and copies the Animatable's current value into the float state.
 * It ignores its own argument, since the caller passes the same Animatable.
 */
package fmp.xpap.fipnede.ui.sound

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal class ProgressAnimationLambda(private val state: MutableFloatState, private val progress: Animatable<Float, AnimationVector1D>) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        state.floatValue = progress.value
    }
}
