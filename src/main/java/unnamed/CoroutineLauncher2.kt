/*
 * Adapts a coroutine launch to a completer-based future. attachCompleter first registers a
 * listener that cancels the context's Job when the completer is cancelled. It then launches the
 * block with the stored start mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoroutineLauncher2(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Unit,
) : CompleterFutures.Resolver {
    override fun attachCompleter(completer: CompleterFutures.Completer): Any {
        // This is null when the context holds no Job, and CancelJobRunnable receives it as is.
        val job = context[Job]
        completer.addCancellationListener(CancelJobRunnable(job), DirectExecutor2)
        return CoroutineScope(context).launch(
            start = start,
        ) {
            // The block's result, failure or cancellation completes the completer. The launched Job
            // is returned.
            CancellationSafeBlock(this, block, completer)
        }
    }
}
