package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [SyncRepository2.refresh] on the given repository. */
fun refreshBlock(repository: SyncRepository2): suspend CoroutineScope.() -> Unit = {
    repository.refresh()
}
