/*
 * Thin wrappers over Compose dragging: a draggable modifier whose drag-start handler is fixed to a
 * no-op, and a remembered drag state that forwards each delta to the caller's latest callback.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

private val defaultSuspendHandler: suspend CoroutineScope.(Offset) -> Unit = {}
private val dragEndHandler: suspend CoroutineScope.(Float) -> Unit = {}

/**
 * Builds the element directly, so callers supply only the drag-stop handler; onDragStarted is
 * always the empty defaultSuspendHandler.
 */
fun Modifier.draggable(
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    startDragImmediately: Boolean = false,
    onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit,
    reverseDirection: Boolean = false,
): Modifier = then(
    DraggableElement(
        state = state,
        orientation = orientation,
        enabled = enabled,
        interactionSource = interactionSource,
        startDragImmediately = startDragImmediately,
        onDragStarted = defaultSuspendHandler,
        onDragStopped = onDragStopped,
        reverseDirection = reverseDirection,
    )
)

@Composable
fun rememberDraggableState(onDelta: (Float) -> Unit): DraggableState {
    // Wrapping onDelta in updated state lets the state created once below call the newest lambda
    // after recomposition, not the one captured on first composition.
    val onDeltaState = rememberUpdatedState(onDelta)
    return remember { StateWrapper(StateHolder(onDeltaState, 1)) }
}
