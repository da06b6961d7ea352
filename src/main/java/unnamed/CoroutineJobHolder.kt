/*
 * Keeps one tracked coroutine of the given block in a scope built from the given context.
 * Launching cancels any earlier job first, while cancelling and clearing both cancel with
 * JobHolderCancellationException and drop the reference.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class CoroutineJobHolder(
    context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : JobHolder {

    private val scope = CoroutineScope(context)
    private var job: Job? = null

    override fun cancelJob() {
        job?.cancel(JobHolderCancellationException())
        job = null
    }

    override fun clearJob() {
        job?.cancel(JobHolderCancellationException())
        job = null
    }

    override fun launchJob() {
        job?.cancel("Old job was still running!")
        job = scope.launch(block = block)
    }
}
