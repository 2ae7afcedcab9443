/*
 * Reads the refStr string from preferences and returns null when it is absent.
 * AppStorage.getRefStr uses it.
 */
package app.common2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal object RefStrReader : (Preferences) -> String? {
    override fun invoke(preferences: Preferences): String? {
        return preferences[stringPreferencesKey("refStr")]
    }

}
