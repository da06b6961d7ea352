/*
 * Each call launches one coroutine in the given scope. It runs ShowShortMessageLambda with the
 * lock, the key and null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCoroutineAction2(
    private val scope: CoroutineScope,
    private val repository: SingleFlightLock,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        scope.launch(
            block = ShowShortMessageLambda(
                repository,
                key,
                null
            )
        )
    }
}
