package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Dispatches load states to listeners, or posts the latest one to the handler while dispatch is deferred.
 */
class LoadStateDispatcher(
    val owner: LoadStateListDiffer<Any>
) : Lambda<Unit>(1), (LoadStateUpdate) -> Unit {

    override fun invoke(loadState: LoadStateUpdate) {
        // Undeferred states go straight to every listener, in list order.
        if (!owner.isDispatchDeferred.value) {
            owner.listeners.forEach { it(loadState) }
        } else {
            // Replace any pending dispatch with the latest state
            val scope = owner.mainThreadExecutor.value
            val stateHelper = owner.stateHelper
            // Removing before posting keeps at most one pending dispatch, so only the latest
            // deferred state reaches listeners.
            scope.removeCallbacks(stateHelper)
            stateHelper.sourceStates.set(loadState)
            scope.post(stateHelper)
        }
    }
}
