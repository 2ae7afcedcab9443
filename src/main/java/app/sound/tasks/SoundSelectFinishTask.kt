/*
 * After a short pause, stores the chosen sound tag in local preferences, sends a click event
 * numbered by that tag, flags the home screen that a setting was applied, and closes the selection
 * screen.
 */
package app.sound.tasks

import app.analytics.ClickTracker
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.common2.AppStorage
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity
import kotlinx.coroutines.delay

class SoundSelectFinishTask(
    private val activity: SoundSelectActivity
) {
    suspend fun run() {
        delay(200L)
        val dataStore = AppStorage.getLocalDataStore(activity)
        // edit suspends until the write completes, so the tag is saved before tracking and
        // finishing.
        dataStore.edit {
            it[ stringPreferencesKey("soundTag") ] = activity.selectedTag.value
        }

        // Each known tag has its own event number, e.g. "cat" sends 2; any other tag sends no
        // event.
        when (activity.selectedTag.value) {
             "melody" -> ClickTracker.track("find", 1, "findmy_an")
             "police" -> ClickTracker.track("find", 8, "findmy_an")
             "air-horn" -> ClickTracker.track("find", 5, "findmy_an")
             "cat" -> ClickTracker.track("find", 2, "findmy_an")
             "dog" -> ClickTracker.track("find", 3, "findmy_an")
             "door" -> ClickTracker.track("find", 9, "findmy_an")
             "laugh" -> ClickTracker.track("find", 6, "findmy_an")
             "party" -> ClickTracker.track("find", 4, "findmy_an")
             "cavalry" -> ClickTracker.track("find", 10, "findmy_an")
             "chicken" -> ClickTracker.track("find", 7, "findmy_an")
        }


        // Set before finish so the flag is already true when the home screen is shown again.
        HomeActivity.settingApplied = true
        activity.finish()


    }
}
