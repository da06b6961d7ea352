/*
 * Builds a filter, a reset action and a settle function around the shared scroll state and this
 * coroutine's scope, then hands them together as one ConfigureSettleAction to
 * ActiveLoopRunner.runWhileActive.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchFirstLambda(
    private val scopeReceiver: ScopeReceiver,
    private val scrollState: ScrollState2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pointerFilter = DeferredValueAction(scrollState, 3)
        val resetAction = ResetFlagAction2(scrollState)
        val settleFunction = ConfigureSettleFunction(scrollState, scope)
        ActiveLoopRunner.runWhileActive(scopeReceiver, ConfigureSettleAction(pointerFilter, settleFunction, resetAction))
    }
}
