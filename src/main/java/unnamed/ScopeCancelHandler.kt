package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Completion handler (Job.invokeOnCompletion) that cancels the one-off scope the finished job ran
 * in, so the scope does not outlive its only job.
 */
class ScopeCancelHandler(private val scope: CoroutineScope) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        scope.cancel()
    }
}
