/*
 * Builds a new holder on each call from the stored scope factory and a cancel action that wraps
 * the repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedFlowLambda(
    private val scopeFactory: ScopeFactory,
    private val repository: Repository
) : (CoroutineScope) -> CoroutineScopeHolder2 {

    override fun invoke(flowScope: CoroutineScope): CoroutineScopeHolder2 {
        // The supplied scope is not used.
        return CoroutineScopeHolder2(scopeFactory, CancelScopeAction(repository))
    }

}
