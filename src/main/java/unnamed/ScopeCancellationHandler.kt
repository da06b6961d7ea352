package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancels the given CoroutineScope when invoked, whatever the cause.
 */
class ScopeCancellationHandler(
    val scope: CoroutineScope
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        // The cause is ignored, so normal completion also cancels the scope.
        scope.cancel()
    }
}
