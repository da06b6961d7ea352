/*
 * Runs the block on a collector built from the source and the calling coroutine's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ScopedCollectionBlock(
    block: suspend CollectorScope<Any>.() -> Unit,
    source: y42<Any>
) {
    val impl = ScopedFlowCollector(source, coroutineContext)
    impl.block()
}
