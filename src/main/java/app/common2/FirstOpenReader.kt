/*
 * Reads the firstOpen boolean from preferences, giving false when the key has never been written.
 */
package app.common2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

object FirstOpenReader : (Preferences) -> Boolean {
    override fun invoke(preferences: Preferences): Boolean {
        return preferences[booleanPreferencesKey("firstOpen")] ?: false
    }

}
