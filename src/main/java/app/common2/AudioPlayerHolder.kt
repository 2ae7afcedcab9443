/*
 * Wraps a single MediaPlayer, created eagerly whenever a holder is constructed.
 */
package app.common2

import android.media.MediaPlayer

class AudioPlayerHolder {
  val mediaPlayer = MediaPlayer()
}
