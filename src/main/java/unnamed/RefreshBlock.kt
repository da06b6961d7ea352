package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [ScreenSyncRepository.refresh] on the given repository. */
fun refreshBlock(repository: ScreenSyncRepository): suspend CoroutineScope.() -> Unit = {
    repository.refresh()
}
