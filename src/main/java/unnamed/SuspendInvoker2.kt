/*
 * Suspend function object that ignores its scope and just awaits owner.perform().
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendInvoker2(val owner: SuspendWorker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        owner.perform()
    }
}
