/*
 * Builds the native progress bar once for the AndroidView on the apply screen. Its max of 100
 * matches the percentage that ProgressUpdater writes, and the 48 dp thickness and corner radius
 * match the 48 dp slot.
 */
package fmp.xpap.fipnede.ui.sound

import android.content.Context
import android.graphics.Color
import app.util.dpToPx
import com.google.android.material.progressindicator.LinearProgressIndicator

internal class LinearProgressFactory(private val soundSelectActivity: SoundSelectActivity) : (Context) -> LinearProgressIndicator {
    override fun invoke(context: Context): LinearProgressIndicator {
        val indicator = LinearProgressIndicator(context)
        indicator.trackColor = Color.parseColor("#CEEDFF")
        indicator.max = 100
        indicator.trackThickness = soundSelectActivity.dpToPx(48)
        indicator.trackCornerRadius = soundSelectActivity.dpToPx(48)
        return indicator
    }
}
