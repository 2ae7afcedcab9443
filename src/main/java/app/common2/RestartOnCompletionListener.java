package app.common2;

import android.media.MediaPlayer;

// Starts the player again each time it finishes, so playback loops.
public final class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        // A failure is only logged, and looping then stops.
        try {
            // After completion, start() replays from the beginning.
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
