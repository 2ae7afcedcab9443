/*
 * Ends a sound preview when playback finishes by marking the activity not playing, refreshing its
 * UI and resetting its player.
 */
package app.sound.tasks

import android.media.MediaPlayer
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity

class PlaybackCompletionListener(val activity: SoundDetailActivity) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        try {
            activity.isPlaying = false
            activity.updatePlaybackUi()
            // reset returns the player to idle, the state setDataSource needs before the next
            // preview.
            activity.mediaPlayer.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
