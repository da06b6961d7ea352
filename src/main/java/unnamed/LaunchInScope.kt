/*
 * Each call launches a new coroutine in the held scope that runs the list state's ActionCoroutine
 * with the snap position.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchInScope(
    private val scope: CoroutineScope,
    private val listState: ScrollState2,
    private val snapPosition: MutableState3<*>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            listState.ActionCoroutine(snapPosition)
        }
    }
}
