/*
 * Starts two sibling coroutines in the given scope, both UNDISPATCHED, so each runs at once on the
 * caller's thread until it first suspends; the second also receives both mutable states.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class DualLaunchSuspendLambda(
    private val scopeReceiver: ScopeReceiver,
    private val scrollState: ScrollState2,
    private val firstState: MutableState3,
    private val secondState: MutableState3,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = LaunchFirstLambda(scopeReceiver, scrollState)
        )
        // Launched after the first, so the first child has already reached its first suspension
        // point before this one begins.
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = LaunchSecondLambda(scopeReceiver, scrollState, firstState, secondState)
        )
    }
}
