/*
 * Acts as a DisposableEffect body: each run adds a new ResumeLogObserver to the owner's lifecycle
 * and returns a disposable that removes that same observer.
 */
package app.alert

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ResumeLogObserver()
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
