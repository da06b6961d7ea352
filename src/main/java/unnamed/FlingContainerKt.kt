/*
 * Wraps content in a Box whose pointer handling and measurement are handed to a FlingState. When
 * enabled, a pointerInput coroutine runs handleGestures, and an effect calls settle whenever
 * lastInteractionWasFling or flingRecoveryJob changes. When disabled, neither is installed, so
 * gestures pass through untouched. collectPointers watches Main-pass events, tracks one pressed
 * pointer, and returns once an event counts more than one down.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.util.fastForEach

@Composable
fun FlingContainer(
    modifier: Modifier,
    scrollState: FlingState = rememberFlingScrollState(),
    enabled: Boolean = true,
    onFling: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    val animating = rememberUpdatedState(false)
    // Lets the pointerInput coroutine call the newest onFling without restarting when a different
    // lambda is passed.
    val onFlingState = rememberUpdatedState(onFling)
    val gestureModifier = if (enabled) {
        // Keyed on both values, so settle runs again each time either of them changes.
        LaunchedEffect(scrollState.lastInteractionWasFling, scrollState.flingRecoveryJob) {
            scrollState.settle()
        }
        // Keyed on scrollState alone, so gesture handling restarts only when a different state
        // object is passed.
        Modifier.pointerInput(scrollState) {
            scrollState.handleGestures(this, animating, onFlingState)
        }
    } else {
        Modifier
    }
    Box(
        modifier = modifier.then(gestureModifier).layout { measurable, constraints ->
            scrollState.measure(this, measurable, constraints)
        }
    ) {
        content()
    }
}

/** Returns as soon as a single event leaves more than one pointer counted as down. */
suspend fun AwaitPointerEventScope.collectPointers() {
    var pointer: PointerId? = null
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // The tracked pointer from an earlier event counts as 1; for example, A is held and B
        // presses, giving 1 + 1 = 2, so the function returns.
        var down = if (pointer != null) 1 else 0
        event.changes.fastForEach { change ->
            val pressed = change.changedToDown()
            // Only the tracked pointer's release lowers the count; releases of other pointers are
            // ignored.
            if (change.changedToUp() && pointer == change.id) {
                pointer = null
                down--
            }
            if (pressed) {
                // A new press replaces the tracked id, so only the last pressed pointer carries
                // into the next event.
                pointer = change.id
                down++
            }
        }
        if (down > 1) {
            return
        }
    }
}
