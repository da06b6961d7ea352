package unnamed

import androidx.compose.material3.internal.animateTo
import kotlinx.coroutines.CoroutineScope

/**
 * Settles the drag state at the given velocity: animates to the computed target if it is
 * confirmed, otherwise back to the current value.
 */
class DraggableSettleLambda(private val state: ScreenSyncRepository, private val velocity: Float) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentValue = state.anchoredDragState.currentValue.value
        // The target comes from the current offset, the fling velocity and the settled value.
        // requireOffset throws if no offset has been set.
        val target = state.anchoredDragState.computeTarget(
            state.anchoredDragState.requireOffset(),
            velocity,
            currentValue
        )
        // A rejected target animates back to the current value, so the drag still settles.
        if (state.anchoredDragState.confirmValueChange(target)) state.anchoredDragState.animateTo(target, velocity)
        else state.anchoredDragState.animateTo(currentValue, velocity)
    }
}
