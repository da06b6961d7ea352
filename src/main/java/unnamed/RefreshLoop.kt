/*
 * A suspending action that calls refresh(0) on the list state holder it wraps.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshLoop(private val holder: ListStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.refresh(0)
    }
}
