/*
 * A suspend block that runs the repository's load and ignores the scope it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TopicLoadCoroutine(
    private val loader: ScreenSyncRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
