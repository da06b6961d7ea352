/*
 * Supplies a placeholder PageLayoutInfo with zero sizes, empty lists and a measure result that
 * places nothing, plus a composable that keeps a DragState across saved-state restoration.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

val emptyState: PageLayoutInfo = PageLayoutInfo(
    null,
    0,
    false,
    0.0f,
    object : MeasureResult {
        override val alignmentLines: Map<AlignmentLine, Int>
            get() = emptyMap()

        override val height: Int
            get() = 0

        override val width: Int
            get() = 0

        override fun placeChildren() {}
    },
    false,
    CoroutineScope(EmptyCoroutineContext),
    defaultDensity(),
    0,
    EmptyListFunction,
    emptyList<Any>(),
    0,
    0,
    0,
    Orientation.Vertical,
    0,
    0
)

/**
 * raw only seeds a state created for the first time; a restored state wins, and a later raw change
 * does not replace it.
 */
@Composable
fun rememberState(raw: Int = 0): DragState =
    rememberSaveable(saver = DragState.Saver) { DragState(raw) }
