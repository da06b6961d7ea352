/*
 * Cancels the captured coroutine scope on every call, whatever the throwable is, including null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CancelScopeOnError(private val scope: CoroutineScope) : Function1<Throwable?, Unit> {
    override fun invoke(it :Throwable?) {
        scope.cancel()
    }

}
