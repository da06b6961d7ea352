/*
 * Numbers each source flow value from 0 with withIndex and forwards it to an IndexedCollector for
 * the sink, suspending until the flow ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.withIndex

internal class IndexedCollectLambda(
    private val source: Flow<LoadResult<Any?>>,
    private val sink: IndexedSink<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.withIndex().collect(IndexedCollector(sink))
    }
}
