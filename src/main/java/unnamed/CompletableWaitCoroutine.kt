/*
 * Suspends until the shared CompletableDeferred is completed elsewhere and returns its Boolean and
 * worker Result pair; the scope argument is unused, and an exceptional completion is rethrown by
 * await.
 */
package unnamed

import androidx.work.ListenableWorker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class CompletableWaitCoroutine(
    val deferred: CompletableDeferred<Pair<Boolean, ListenableWorker.Result>>
) : suspend (CoroutineScope) -> Pair<Boolean, ListenableWorker.Result> {

    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, ListenableWorker.Result> {
        val result = this.deferred.await()
        return result
    }
}
