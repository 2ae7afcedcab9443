package app.sound.tasks

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.common.SoundState
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import kotlinx.coroutines.delay
import app.common2.AppStorage

suspend fun SoundExitCoroutine(activity: SoundDetailActivity) {
    // If the coroutine is cancelled during this wait, the save, the flags and finish are all
    // skipped.
    delay(200)
    val dataStore = AppStorage.getLocalDataStore(activity)
    dataStore.edit { prefs ->
        prefs[stringPreferencesKey("soundTag")] = activity.selectTag
    }
    // This is published only after the tag has been written.
    SoundState.ringDurationMs.value = activity.durationMs
    // Each known tag passes its own number with the same two strings. An unlisted tag skips the
    // call but still saves and finishes.
    when (activity.selectTag) {
        "dog" -> {
            val eventFind = "find"
            val whichNotice = 3
            val eventName = "findmy_an"
            androidx.compose.animation.e.h(eventFind, whichNotice, eventName)
        }
        "cat" -> {
            androidx.compose.animation.e.h("find", 2, "findmy_an")
        }
        "party" -> {
            androidx.compose.animation.e.h("find", 4, "findmy_an")
        }
        "melody" -> {
            androidx.compose.animation.e.h("find", 1, "findmy_an")
        }
        "police" -> {
            androidx.compose.animation.e.h("find", 8, "findmy_an")
        }
        "air-horn" -> {
            androidx.compose.animation.e.h("find", 5, "findmy_an")
        }
        "laugh" -> {
            androidx.compose.animation.e.h("find", 6, "findmy_an")
        }
        "chicken" -> {
            androidx.compose.animation.e.h("find", 7, "findmy_an")
        }
        "door" -> {
            androidx.compose.animation.e.h("find", 9, "findmy_an")
        }
        "cavalry" -> {
            androidx.compose.animation.e.h("find", 10, "findmy_an")
        }
    }
    // Both flags are set before finish, so they are in place when the screen closes.
    HomeActivity.adLoaded = true
    HomeActivity.loadingPending = true
    activity.finish()
}
