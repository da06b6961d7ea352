package unnamed

import com.zalnovik.learning.services.CheckRemoteFileService
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

class RemoteFileChecker @Inject constructor(
    httpClientManager: NetworkClient,
    private val remoteFileService: CheckRemoteFileService
) {

    suspend fun awaitWithTimeout(fileId: String, timeoutMillis: Long, backoffSeconds: Int): CompletableDeferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        val isReady = Ref.BooleanRef()

        var currentBackoff = Ref.IntRef().apply { element = backoffSeconds }
        try {
            // A timeout or a poll failure is logged and swallowed, and the result keeps the
            // readiness last recorded.
            withTimeout(timeoutMillis) {
                FileReadyPoller(isReady, currentBackoff, this@RemoteFileChecker, fileId).invoke(this)
            }
        } catch (e: Exception) {
            Logger3.forest.debug(e)
        }

        // Completed before it is returned, so awaiting it never suspends.
        result.complete(isReady.element)
        return result
    }
}
