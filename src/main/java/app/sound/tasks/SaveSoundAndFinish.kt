/*
 * Applies the chosen sound. After a short pause it saves the selected tag, publishes the duration
 * through SoundState, records a click event numbered by tag, sets two flags on HomeActivity and
 * closes the detail screen. The steps run in order on the calling coroutine, so the screen closes
 * only after the preference write has completed.
 */
package app.sound.tasks

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.analytics.ClickTracker
import app.common.SoundState
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import kotlinx.coroutines.delay
import app.common2.AppStorage

suspend fun saveSoundAndFinish(activity: SoundDetailActivity) {
    delay(200)
    val dataStore = AppStorage.getLocalDataStore(activity)
    // Stores the tag under the key "soundTag", replacing any earlier value.
    dataStore.edit { prefs ->
        prefs[stringPreferencesKey("soundTag")] = activity.selectTag
    }
    SoundState.ringDurationMs.value = activity.durationMs
    // Each listed tag maps to its own number. For example, "police" tracks ("find", 8,
    // "findmy_an"). A tag not listed here records nothing.
    when (activity.selectTag) {
        "dog" -> {
            ClickTracker.track("find", 3, "findmy_an")
        }
        "cat" -> {
            ClickTracker.track("find", 2, "findmy_an")
        }
        "party" -> {
            ClickTracker.track("find", 4, "findmy_an")
        }
        "melody" -> {
            ClickTracker.track("find", 1, "findmy_an")
        }
        "police" -> {
            ClickTracker.track("find", 8, "findmy_an")
        }
        "air-horn" -> {
            ClickTracker.track("find", 5, "findmy_an")
        }
        "laugh" -> {
            ClickTracker.track("find", 6, "findmy_an")
        }
        "chicken" -> {
            ClickTracker.track("find", 7, "findmy_an")
        }
        "door" -> {
            ClickTracker.track("find", 9, "findmy_an")
        }
        "cavalry" -> {
            ClickTracker.track("find", 10, "findmy_an")
        }
    }
    // Both static flags are set before finish() is called.
    HomeActivity.settingApplied = true
    HomeActivity.loadingPending = true
    activity.finish()
}
