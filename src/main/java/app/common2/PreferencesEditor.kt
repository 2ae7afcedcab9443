/*
 * Binds a store to an editing function. Invoking it suspends while DataStore applies the edit,
 * wrapped as EditPreferencesBlock, as one transaction and persists it.
 */
package app.common2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class PreferencesEditor(private val store: DataStore<Preferences>, private val edit: (MutablePreferences) -> Unit) {
    internal suspend operator fun invoke() {
        store.edit(EditPreferencesBlock(edit))

    }

}
