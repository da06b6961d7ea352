/*
 * Cancels the owner's coroutine scope when invoked as a no-argument callback.
 */
package unnamed

import kotlinx.coroutines.cancel

class CancelScopeAction(
    private val owner: ScopedCallHolder
) : () -> Unit {
    override fun invoke() {
        owner.scope.cancel()
    }
}
