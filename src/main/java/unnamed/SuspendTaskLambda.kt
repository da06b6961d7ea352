/*
 * A suspend lambda that ignores its CoroutineScope and only calls source.sync().
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendTaskLambda(
    val source: ScreenSyncRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.sync()
    }
}
