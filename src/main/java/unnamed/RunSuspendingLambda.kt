/*
 * Adapts a SuspendingRunner to a suspending lambda that ignores its scope argument and calls run.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RunSuspendingLambda(
    private val runner: SuspendingRunner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runner.run()
    }
}
