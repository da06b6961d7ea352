/*
 * Completion callback that cancels the given scope for any throwable, including null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CancelScopeOnFailure(private val scope: CoroutineScope) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        scope.cancel()
    }
}
