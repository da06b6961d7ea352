/*
 * Wraps repository.load in a suspend block run with a CoroutineScope receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun loadSuspendLambda(repository: ScreenSyncRepository): suspend CoroutineScope.() -> Unit = {
    repository.load()
}
