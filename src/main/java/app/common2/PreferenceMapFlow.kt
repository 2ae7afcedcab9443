/*
 * Maps each upstream Preferences value through block by collecting it with a
 * PreferenceMapCollector. readPreferences takes only the first result.
 */
package app.common2

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceMapFlow<T>(
    private val flow: Flow<Preferences>, private val block: (Preferences) -> T
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(PreferenceMapCollector(collector, block))
    }
}
