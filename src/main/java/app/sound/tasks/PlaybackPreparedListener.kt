/*
 * Starts playback once prepareAsync completes, after flagging the activity as playing and
 * refreshing its UI.
 */
package app.sound.tasks

import android.media.MediaPlayer
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity

class PlaybackPreparedListener(private val activity: SoundDetailActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        activity.isPlaying = true
        activity.updatePlaybackUi()
        activity.mediaPlayer.start()
    }
}
