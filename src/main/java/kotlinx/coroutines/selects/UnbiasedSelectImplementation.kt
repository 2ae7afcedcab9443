/*
 * A select implementation built with a null constructor argument, whose clause-registration
 * overrides and doSelect each throw NullPointerException instead of registering or selecting
 * anything.
 */
package kotlinx.coroutines.selects

@PublishedApi
@Suppress("NULL_FOR_NONNULL_TYPE")
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(
    null
) {
    final override fun <Q> invoke(clause: SelectClause1<Q>, block: suspend (Q) -> R) {
        throw NullPointerException()
    }

    final override fun invoke(clause: SelectClause0Impl, block: suspend () -> R) {
        throw NullPointerException()
    }

    @PublishedApi
    final override suspend fun doSelect(): R {
        throw NullPointerException()
    }
}
