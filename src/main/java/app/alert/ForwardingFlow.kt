/*
 * Exposes a preferences flow as a string flow, collecting the upstream anew for each collector
 * through a SoundTagCollector wrapper.
 */
package app.alert

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForwardingFlow(
    private val flow: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SoundTagCollector(collector))
    }
}
