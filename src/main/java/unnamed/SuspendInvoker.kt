/*
 * Adapts the repository's sync call to the block type that launch accepts. The scope argument is
 * not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that runs [ScreenSyncRepository.sync].
 */
internal class SuspendInvoker(private val repository: ScreenSyncRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.sync()
    }
}
