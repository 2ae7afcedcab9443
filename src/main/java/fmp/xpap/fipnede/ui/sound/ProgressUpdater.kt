/*
 * Converts the shared float state to a percent for the bar: 0.456 gives 45, and 1.2 is capped at
 * 100.
 */
package fmp.xpap.fipnede.ui.sound

import androidx.compose.runtime.MutableFloatState
import com.google.android.material.progressindicator.LinearProgressIndicator

internal class ProgressUpdater(private val state: MutableFloatState) : (LinearProgressIndicator) -> Unit {
    override fun invoke(view: LinearProgressIndicator) {
        view.progress = (100 * state.floatValue).toInt().coerceAtMost(100)
    }
}
