/*
 * Cancels the held scope on every call, ignoring the Throwable passed in.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeCanceller(private val scope: CoroutineScope) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        scope.cancel()
    }
}
