package app.alert

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForwardingFlow(
    private val flow: Flow<String>,
) : Flow<String> {
    /**
     * Collection is delegated upstream, and each value reaches the caller only through
     * SoundTagCollector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SoundTagCollector(collector))
    }
}
