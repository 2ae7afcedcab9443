package sensor.monitor

import androidx.datastore.preferences.core.stringPreferencesKey
import app.common2.AppStorage
import app.context.AppContextHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Load the selected sound tag, "melody" when none is stored
suspend fun loadSoundTag(): String {
    val store = AppStorage.getLocalDataStore(AppContextHolder.appContext)
    // first() takes the current stored value and stops collecting, so each call does one read.
    return store.data.map { prefs ->
        prefs[stringPreferencesKey("soundTag")] ?: "melody"
    }.first()
}
