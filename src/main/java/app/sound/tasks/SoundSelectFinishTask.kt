package app.sound.tasks

import androidx.compose.animation.e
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
        val di = AppStorage.getLocalDataStore(activity)
        // The tag is written before finish(), so it is stored even though the activity closes
        // right after.
        di.edit {
            it[ stringPreferencesKey("soundTag") ] = activity.selectedTag.value
        }

        // There is no else branch, so a tag outside this list records nothing.
        when (activity.selectedTag.value) {
             "melody" -> e.h("find", 1, "findmy_an")
             "police" -> e.h("find", 8, "findmy_an")
             "air-horn" -> e.h("find", 5, "findmy_an")
             "cat" -> e.h("find", 2, "findmy_an")
             "dog" -> e.h("find", 3, "findmy_an")
             "door" -> e.h("find", 9, "findmy_an")
             "laugh" -> e.h("find", 6, "findmy_an")
             "party" -> e.h("find", 4, "findmy_an")
             "cavalry" -> e.h("find", 10, "findmy_an")
             "chicken" -> e.h("find", 7, "findmy_an")
        }


        // Set before finish() so it is already true when the activity closes.
        HomeActivity.adLoaded = true
        activity.finish()


    }
}
