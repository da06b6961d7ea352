/*
 * A suspending function object that ignores the scope it is given and calls owner.sync().
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RunSuspendLambda(private val owner: ScreenSyncRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.sync()
    }
}
