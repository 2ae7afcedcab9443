/*
 * Turns a stream of preferences into a stream of sound tag strings, forwarding one value per
 * emission.
 */
package app.alert

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class SoundTagCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing soundTag entry sends "melody" instead.
        collector.emit(value[stringPreferencesKey("soundTag")] ?: "melody")
    }
}
