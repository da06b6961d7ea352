/*
 * Builds a coroutine block that runs the repository sync when it is launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun refreshObservations(repository: ScreenSyncRepository): suspend CoroutineScope.() -> Unit = {
    repository.sync()
}
