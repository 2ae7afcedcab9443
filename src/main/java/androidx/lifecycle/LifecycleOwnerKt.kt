package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Returns the coroutine scope cached on this owner's lifecycle, creating and
 * registering it on first use.
 */
public fun LifecycleOwner.lifecycleScope(): LifecycleCoroutineScopeImpl {
    // If another thread installs a scope first, compareAndSet fails and the loop returns that one.
    // The losing scope is never registered.
    while (true) {
        val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) return existing

        val newScope = LifecycleCoroutineScopeImpl(
            lifecycle,
            SupervisorJob() + Dispatchers.Main.immediate,
        )
        if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
            newScope.register()
            return newScope
        }
    }
}
