/*
 * Each invocation launches a new coroutine in scope that runs LoadListStateBlock on the held
 * holder, returning without waiting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchInScopeAction(private val scope: CoroutineScope, private val onSubmit: ListStateHolder) : () -> Unit {
    override fun invoke() {
        scope.launch {
            LoadListStateBlock(onSubmit)
        }
    }
}
