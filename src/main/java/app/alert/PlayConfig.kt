/*
 * The sound, flashlight, vibration, volume and stop-timer settings that AlertPlaybackJob reads.
 */
package app.alert

data class PlayConfig(
    val soundRawInt: Int?,
    val enableFlashLight: Boolean,
    val flashlightType: Int,
    val enableVibration: Boolean,
    val vibrationType: Int,
    val volume: Float,
    val duration: Long
)
