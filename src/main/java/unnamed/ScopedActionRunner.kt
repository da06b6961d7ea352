/*
 * Runs a configured block against a collector bound to the caller's coroutine context, then calls
 * its completion hook.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedActionRunner(
    private val config: CoroutineConfig<Any>
) {
    suspend fun run(scope: CoroutineScope) {
        val scopedCollector = ScopedActionCollector(config.value, scope.coroutineContext)
        config.block(scopedCollector)
        // This is not reached if the block throws.
        config.onComplete()
    }
}
