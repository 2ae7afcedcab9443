/*
 * Holds process-wide alarm settings as mutable state flows, along with the list of selectable
 * sounds, a mapping from sound name to raw audio resource and a helper that reads the current
 * media volume. Every field lives in a singleton object, so a write from any activity is seen by
 * every collector. For example, PermissionActivity sets flashlightEnabled this way.
 */
package app.common

import android.content.Context
import android.media.AudioManager
import app.context.AppContextHolder
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity
import jfmapo.findphone.com.R
import kotlinx.coroutines.flow.MutableStateFlow

object SoundState {
    val soundEnabled = MutableStateFlow(true)
    val flashlightEnabled = MutableStateFlow(false)
    val vibrationEnabled = MutableStateFlow(false)
    val flashlightMode = MutableStateFlow(0)
    val vibrationMode = MutableStateFlow(0)
    /**
     * Starts at -1, outside the 0 to 1 range that currentVolumeRatio produces.
     */
    val volumeLevel = MutableStateFlow(-1f)
    /**
     * 150_000 ms is 2.5 minutes.
     */
    val ringDurationMs = MutableStateFlow(150_000L)
    val clapSensitivity = MutableStateFlow(0.5f)
    val clapProtectionOn = MutableStateFlow(false)
    val dontTouchProtectionOn = MutableStateFlow(false)
    val chargerProtectionOn = MutableStateFlow(false)
    val antiPocketProtectionOn = MutableStateFlow(false)

    /**
     * Lazy, so strings are resolved through AppContextHolder only on first access, and later
     * locale changes are not reflected. The keys match the names that soundResourceFor maps.
     */
    val soundOptions by lazy {
        listOf(
            SoundSelectActivity.SoundItem("melody", AppContextHolder.appContext.getString(R.string.fmp_Melody), R.drawable.fmp_melody),
            SoundSelectActivity.SoundItem("cat", AppContextHolder.appContext.getString(R.string.fmp_Cat_Meowing), R.drawable.fmp_cat),
            SoundSelectActivity.SoundItem("dog", AppContextHolder.appContext.getString(R.string.fmp_Dog_barking), R.drawable.fmp_dog),
            SoundSelectActivity.SoundItem("party", AppContextHolder.appContext.getString(R.string.fmp_Party_horn), R.drawable.fmp_party),
            SoundSelectActivity.SoundItem("air-horn", AppContextHolder.appContext.getString(R.string.fmp_Air_horn), R.drawable.fmp_air),
            SoundSelectActivity.SoundItem("laugh", AppContextHolder.appContext.getString(R.string.fmp_Laugh), R.drawable.fmp_laugh),
            SoundSelectActivity.SoundItem("chicken", AppContextHolder.appContext.getString(R.string.fmp_Chicken), R.drawable.fmp_chicken),
            SoundSelectActivity.SoundItem("police", AppContextHolder.appContext.getString(R.string.fmp_Police_whistle), R.drawable.fmp_police),
            SoundSelectActivity.SoundItem("door", AppContextHolder.appContext.getString(R.string.fmp_Door_bell), R.drawable.fmp_door_bell),
            SoundSelectActivity.SoundItem("cavalry", AppContextHolder.appContext.getString(R.string.fmp_Cavalry), R.drawable.fmp_cavalry),
        )
    }

    fun currentVolumeRatio(context: Context): Float {
        return try {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val cur = am.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            // For example, volume 7 of a maximum of 15 gives about 0.47, and minOf caps the ratio
            // at 1.
            minOf(cur / max, 1f)
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }

    // Unknown or missing names fall back to the melody sound
    fun soundResourceFor(soundName: String?): Int {
        // Matching is exact and case-sensitive, so the melody key and null both land in the else
        // branch.
        return when (soundName) {
            "air-horn" -> R.raw.fmp_air_horn
            "cat" -> R.raw.fmp_cat
            "dog" -> R.raw.fmp_dog
            "laugh" -> R.raw.fmp_laugh
            "chicken" -> R.raw.fmp_chicken
            "party" -> R.raw.fmp_party_horn
            "door" -> R.raw.fmp_doorbell
            "police" -> R.raw.fmp_police
            "cavalry" -> R.raw.fmp_cavalry
            else -> R.raw.fmp_meloy
        }
    }
}
