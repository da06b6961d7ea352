package unnamed

import kotlinx.coroutines.CoroutineScope

fun loadSuspendLambda(repository: SyncRepository2): suspend CoroutineScope.() -> Unit = {
    repository.load()
}
