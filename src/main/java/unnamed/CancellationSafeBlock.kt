/*
 * Runs the block in the given scope and settles the completer once: set with its result, cancelled
 * on CancellationException, or failed with any other thrown error.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun `CancellationSafeBlock`(
    coroutineScope: CoroutineScope,
    block: suspend CoroutineScope.() -> Any?,
    completer: CompleterFutures.Completer<Any?>,
) {
    try {
        val result = coroutineScope.block()
        completer.set(result)
    } catch (ce: CancellationException) {
        completer.cancel()
    } catch (t: Throwable) {
        completer.setException(t)
    }
}
