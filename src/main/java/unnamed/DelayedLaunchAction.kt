/*
 * start launches a coroutine in the given scope that calls DatabaseWriter.write with the task and
 * limit, doing nothing when keepCacheSize is true, and returns without waiting for the write.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedLaunchAction(
    private val keepCacheSize: Boolean,
    private val scope: CoroutineScope,
    private val task: FlowSource,
    private val limit: Int
) {
    fun start() {
        if (!keepCacheSize)
            scope.launch {
                DatabaseWriter.write(task, limit)
            }
    }
}
