/*
 * Receives each Preferences snapshot, maps it with block and forwards the result downstream.
 * PreferenceMapFlow creates one per collection.
 */
package app.common2

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceMapCollector<T>(
    private val collector: FlowCollector<T>,
    private val block: (Preferences) -> T
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(block(value))
    }
}
