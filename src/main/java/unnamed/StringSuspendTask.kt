/*
 * Suspend block that ignores its coroutine scope and calls show on the loader with the stored key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StringSuspendTask(
    private val loader: SingleFlightLock,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.show(key)
    }
}
