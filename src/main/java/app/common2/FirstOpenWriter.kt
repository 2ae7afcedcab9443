/*
 * Sets the firstOpen key to true in preferences being edited and never writes false.
 */
package app.common2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class FirstOpenWriter : (MutablePreferences) -> Unit {
    val firstOpen = true

    override fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("firstOpen")] = firstOpen
    }
}
