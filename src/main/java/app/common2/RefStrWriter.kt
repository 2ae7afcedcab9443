/*
 * Writes refStr into preferences being edited, or removes the key when the value is null or empty,
 * so readers get null rather than an empty string.
 */
package app.common2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class RefStrWriter(private val refStr: String?) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        // an empty value clears the stored entry
        if (refStr==null || refStr.isEmpty()) {
            preferences.remove(stringPreferencesKey("refStr"))
        } else {
            preferences[stringPreferencesKey("refStr")] = refStr
        }
    }
}
