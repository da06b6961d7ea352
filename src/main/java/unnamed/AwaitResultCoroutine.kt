/*
 * Suspends until the given deferred is completed and returns its pair unchanged.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

private suspend fun awaitResult(deferredResult: CompletableDeferred<Pair<Boolean, androidx.work.c.a>>): Pair<Boolean, androidx.work.c.a> {
    return deferredResult.await()
}
