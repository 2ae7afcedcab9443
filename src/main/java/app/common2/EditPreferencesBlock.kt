/*
 * Adapts a plain editing function into the suspend lambda that DataStore edit takes.
 */
package app.common2

import androidx.datastore.preferences.core.MutablePreferences

internal class EditPreferencesBlock(val edit: (MutablePreferences) -> Unit) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        edit(preferences)
    }

}
