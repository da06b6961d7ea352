/*
 * Coroutine body that only calls sync on the repository; scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendLoadCoroutine(private val loader: ScreenSyncRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.sync()
    }
}
