package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Each call makes a new Job, so cancelling one scope leaves the others running.
 */
object CoroutineScopeFactory {
    // creates a CoroutineScope on the default dispatcher
    @JvmStatic
    fun createDefaultScope(): CoroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    // creates a CoroutineScope tied to the main thread
    @JvmStatic
    fun createMainScope(): CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
}
