/*
 * Collects the holder's paging flow with collectLatest and hands each value to a
 * FlowEmitSuspendLambda for that holder, so a newer value cancels handling of the previous one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class FlowCollectionJob(
    private val context: CoroutineContext,
    private val holder: PagingItemsHolder<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // An empty context skips withContext, so collection stays in the caller's context;
        // otherwise it runs in the given context.
        if (context == EmptyCoroutineContext) {
            holder.pagingFlow.collectLatest(FlowEmitSuspendLambda(holder))
        } else {
            withContext(context) {
                holder.pagingFlow.collectLatest(FlowEmitSuspendLambda(holder))
            }
        }
    }
}
