/*
 * Draws a chart cursor handle and checks whether a cursor offset lies within bounds. CursorHandle
 * remembers a drag handler and an offset provider, both keyed on the chart state and the handle
 * side. It passes them, the prefStore's isReversed() result as show, and a pointer-input modifier
 * that runs CursorCoroutineBody to RunnableOnChartListener. isOffsetInBounds tests the packed
 * cursor offset against bounds computed from the action context's coordinates.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.coroutineScope

@Composable
internal fun CursorHandle(
    isStartHandle: Boolean,
    textDirection: TextDirection,
    chartState: ChartState
) {
    // Rebuilt only when chartState or isStartHandle changes. Because this object is also the
    // pointerInput key, a new handler restarts pointer handling.
    val handleDragTracker = remember(chartState, isStartHandle) {
        TextFieldDragHandler(
            chartState,
            isStartHandle
        )
    }

    // Reads the offset at each provide() call instead of capturing it once, so it follows the
    // current cursor position.
    val offsetTracker = remember(chartState, isStartHandle) {
        object : LongProvider {
            override fun provide(): Long {
                return chartState.cursorOffset(isStartHandle)
            }
        }
    }

    val datePickerState = chartState.currentValue()
    val show = datePickerState.prefStore.isReversed()

    RunnableOnChartListener(
        offsetTracker = offsetTracker,
        isStartHandle = isStartHandle,
        textDirection = textDirection,
        show = show,
        handleReferencePoint = 0L,
        modifier = Modifier.pointerInput(handleDragTracker) {
            // The body works on the pointer input scope, not on the coroutine scope below
            val pointerScope = this
            coroutineScope {
                CursorCoroutineBody(pointerScope, handleDragTracker)
            }
        }
    )
}

internal fun isOffsetInBounds(chartState: ChartState, isStartHandle: Boolean): Boolean {
    // Returns false when there is no action context, and also when its coordinates are null.
    val context = chartState.actionContext ?: return false
    context.coordinates()?.let { scope ->
        val position = BoundsCalculator.computeBounds(scope)
        val offset = chartState.cursorOffset(isStartHandle)
        // Every edge is inclusive. For example, with left 0 and right 100, an x of exactly 100
        // counts as inside.
        return position.left <= PackedOffset.x(offset) &&
                PackedOffset.x(offset) <= position.right &&
                position.top <= PackedOffset.y(offset) &&
                PackedOffset.y(offset) <= position.bottom
    }
    return false
}
