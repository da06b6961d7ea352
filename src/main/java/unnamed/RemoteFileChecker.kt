/*
 * Polls until a remote file is ready or the timeout expires, then returns a deferred that is
 * already completed with the result. The readiness flag and the backoff are mutable references
 * shared with FileReadyPoller, so the value read afterwards is the last one the poller set.
 */
package unnamed

import com.zalnovik.learning.services.CheckRemoteFileService
import javax.inject.Inject
import timber.log.Timber
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

class RemoteFileChecker @Inject constructor(
    httpClientManager: NetworkClient,
    val remoteFileService: CheckRemoteFileService
) {

    suspend fun awaitWithTimeout(fileId: String, timeoutMillis: Long, backoffSeconds: Int): CompletableDeferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        val isReady = Ref.BooleanRef()

        var currentBackoff = Ref.IntRef().apply { element = backoffSeconds }
        try {
            // A timeout or any other exception is only logged, and isReady then keeps its last
            // value, which is false unless the poller set it.
            withTimeout(timeoutMillis) {
                FileReadyPoller(isReady, currentBackoff, this@RemoteFileChecker, fileId).poll()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }

        result.complete(isReady.element)
        return result
    }
}
