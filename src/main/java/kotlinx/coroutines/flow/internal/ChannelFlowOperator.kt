package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Base for operators applied to the single upstream flow; subclasses supply flowCollect and
 * choose whether a channel is used.
 */
internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    // the upstream flow
    @JvmField val flow: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path: no channel is needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // Context is unchanged, so collect right here with no channel and no context switch.
            if (newContext == collectContext) return flowCollect(collector)
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // same dispatcher: switch the context without dispatching
                @Suppress("UNCHECKED_CAST")
                val safeCollector = if (collector is SendingCollector || collector is NopCollector) {
                    collector as FlowCollector<T>
                } else {
                    // Other collectors are wrapped with the caller's context, so their emit calls
                    // happen in that context and not in newContext.
                    UndispatchedContextCollector(collector, coroutineContext)
                }
                // Thread-context elements of newContext are installed for the whole collection.
                return withContextUndispatched(newContext, safeCollector, block = {
                    flowCollect(it)
                }, countOrElement = threadContextElements(newContext))
            }
        }
        // Slow path: collect through a channel
        super.collect(collector)
    }

    /**
     * Channel path: upstream values are sent into the producer's channel.
     */
    final override suspend fun collectTo(scope: ProducerScope<T>) = flowCollect(SendingCollector(scope))

    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // debug toString
    final override fun toString(): String = "$flow -> ${super.toString()}"
}
