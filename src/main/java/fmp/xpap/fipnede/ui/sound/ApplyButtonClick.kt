/*
 * Handles the apply button. It logs an event and sets loading, so the screen swaps the button for
 * the progress bar. It then runs the delay task in the activity's lifecycle scope.
 */
package fmp.xpap.fipnede.ui.sound

import app.analytics.AnalyticsReporter
import app.sound.tasks.SoundSelectDelayTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ApplyButtonClick(private val soundSelectActivity: SoundSelectActivity) : () -> Unit {
    override fun invoke() {
        AnalyticsReporter.logEvent("findmy_am", mapOf("find" to 1))
        soundSelectActivity.loading.value = true
        soundSelectActivity.lifecycleScope.launch {
            SoundSelectDelayTask(soundSelectActivity).run()
        }
    }
}
