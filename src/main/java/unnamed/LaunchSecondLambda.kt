/*
 * Assembles two filters, a launcher bound to secondState, and stop and delta handlers that share
 * this coroutine's scope, then runs them all as one CarouselSettleLambda through
 * ActiveLoopRunner.runWhileActive.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchSecondLambda(
    private val scopeReceiver: ScopeReceiver,
    private val scrollState: ScrollState2,
    private val firstState: MutableState3,
    private val secondState: MutableState3,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dragFilter = ThemeColorProvider7(scrollState, 4)
        val pointerFilter = LambdaCallback(scrollState, 1)
        val launchInScope = LaunchInScope(scope, scrollState, secondState)
        val stopHandler = ScrollStopHandler(scrollState, scope)
        val deltaHandler = ScrollDeltaHandler2(scrollState, scope)
        // firstState is given to the settle lambda directly, while secondState reaches it only
        // through launchInScope.
        ActiveLoopRunner.runWhileActive(
            scopeReceiver,
            CarouselSettleLambda(scrollState, firstState, dragFilter, pointerFilter, deltaHandler, stopHandler, launchInScope)
        )
    }
}
