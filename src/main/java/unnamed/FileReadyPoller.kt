/*
 * Polls a remote file service with exponential backoff until the file's info is fetched. The done
 * flag and the backoff seconds sit in shared Ref holders, so the caller can read both after poll
 * returns. A FileNotReadyException means retry, and any other failure is rethrown and ends
 * polling.
 */
package unnamed

import com.zalnovik.learning.services.FileNotReadyException
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

private const val MAX_BACKOFF_SECONDS = 869

class FileReadyPoller(
    private val done: Ref.BooleanRef,
    private val backoffSeconds: Ref.IntRef,
    private val fileService: RemoteFileChecker,
    private val fileId: String
) {
    suspend fun poll() {
        while (!done.element) {
            // Each wait uses the current backoff, which is changed after every attempt. Starting
            // from 1 second, the waits are 1, 2, 4 … 512 and then 1024, because 512 is still below
            // the cap; after that they stay at 869.
            delay(backoffSeconds.element * 1000L)
            val result = fileService.remoteFileService.getFileInfo(fileId)
            val exceptionOrNull = result.exceptionOrNull()
            when {
                exceptionOrNull == null -> {
                    // Success
                    done.element = true
                }
                exceptionOrNull is FileNotReadyException -> {
                    // Not ready yet
                }
                else -> {
                    // Other failures propagate
                    throw exceptionOrNull
                }
            }
            // Double the wait while below the cap, otherwise use the cap
            backoffSeconds.element =
                if (backoffSeconds.element < MAX_BACKOFF_SECONDS) backoffSeconds.element * 2 else MAX_BACKOFF_SECONDS
        }
    }
}
