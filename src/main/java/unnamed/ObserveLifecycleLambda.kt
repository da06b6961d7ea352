/*
 * When the value from the lifecycle's b() is at least INITIALIZED, the owner is passed to a();
 * otherwise the given scope's coroutine context is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ObserveLifecycleLambda(private val owner: LifecycleJobCanceller) {
    operator fun invoke(scope: CoroutineScope) {
        val lifecycle = owner.lifecycle
        if (lifecycle.b() >= xD1.b.INITIALIZED) {
            lifecycle.a(owner)
        } else {
            scope.coroutineContext.cancel()
        }
    }
}
