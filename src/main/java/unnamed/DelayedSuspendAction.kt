/*
 * A suspending callback that, when invoked, passes its stored job and delay to
 * DatabaseWriter.execute.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedSuspendAction(private val delayMillis: Int, private val job: CarouselItemState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseWriter.execute(job, delayMillis)
    }
}
