package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that only calls loader.sync(); the scope argument is unused.
 */
class SuspendLoadCoroutine(private val loader: SyncRepository2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.sync()
    }
}
