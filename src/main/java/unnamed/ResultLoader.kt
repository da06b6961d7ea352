/*
 * Starts helper.execute(repository, 1) on the main dispatcher, without redispatching if the caller
 * is already on main. It hands that deferred to resolveTarget and awaits the resulting response.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ResultLoader(private val repository: ImageRequest, private val helper: MemoryCacheService) {
    suspend fun load(scope: CoroutineScope): ResponseWrapper {
        return resolveTarget(repository, scope.async(Dispatchers.Main.immediate) {
            helper.execute(repository, 1)
        }).deferred().await()
    }
}
