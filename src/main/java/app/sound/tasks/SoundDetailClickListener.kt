package app.sound.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsReporter
import app.common.SoundState
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity
import kotlinx.coroutines.launch

class SoundDetailClickListener(private val activity: SoundDetailActivity, private val action: Int) : View.OnClickListener {

    // action 0 closes the screen, 1 toggles the sound preview, any other value applies the sound
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // The flag and UI are cleared before stopping, so the screen shows stopped even if
                // stop or reset throws.
                val wasPlaying = activity.isPlaying
                val player = activity.mediaPlayer
                if (wasPlaying) {
                    try {
                        activity.isPlaying = false
                        activity.updatePlaybackUi()
                        try {
                            player.stop()
                            // Reset returns the player to idle; setDataSource on the next preview
                            // needs that state.
                            player.reset()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val tag = SoundState.soundEnabled
                    // soundItem throws if soundOptions is empty; the catch below does not cover
                    // this line.
                    val item = activity.soundItem
                    val resId = SoundState.soundResourceFor(item.tag)
                    try {
                        activity.resources.openRawResourceFd(resId).use { player.setDataSource(it) }
                        // Listeners are set before prepareAsync so onPrepared cannot be missed.
                        player.setOnCompletionListener(PlaybackCompletionListener(activity))
                        player.setOnPreparedListener(PlaybackPreparedListener(activity))
                        player.setVolume(1.0f, 1.0f)
                        // Returns at once; playback starts in PlaybackPreparedListener.
                        player.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val keyPath = "find"
                val reporter = 1
                AnalyticsReporter.logEvent("findmy_am", mapOf(keyPath to reporter))
                activity.binding.progressView.setVisibility(View.INVISIBLE)
                activity.binding.resultView.setVisibility(View.VISIBLE)
                // Cancelled along with the activity's lifecycle scope.
                activity.lifecycleScope.launch { SoundDetailTimeoutTask(activity).run() }
            }
        }
    }
}
