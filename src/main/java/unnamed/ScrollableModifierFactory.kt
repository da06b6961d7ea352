/*
 * Builds a scrollable modifier that drives an OffsetState. The state's drag handling is wrapped in
 * a DelegatingScrollState and handed to Modifier.scrollable with the state's own orientation. The
 * handling lambda and the wrapper are remembered per scrollState. The pointer handler reads the
 * lambda through rememberUpdatedState, so it always sees the latest instance. Scrolling is
 * disabled whenever sizeAnimatable is exactly 0.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

class ScrollableModifierFactory(
    private val scrollState: OffsetState,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // Vertical scrolling is always reversed; horizontal scrolling is reversed in LTR and not
        // in RTL.
        val reverseDirection = scrollState.orientation == Orientation.Vertical || !isRtl

        val dragOrCollectLambda = remember(scrollState) {
            DragOrCollectLambda(scrollState, 1)
        }

        val stateRef = rememberUpdatedState(dragOrCollectLambda)
        // Remembered without keys, this handler lives as long as the composition and picks up new
        // lambdas only through stateRef.
        val pointerHandler = remember { PointerHandler(FloatStateMapper(stateRef)) }

        val finalState = remember(pointerHandler, scrollState) {
            DelegatingScrollState(pointerHandler, scrollState)
        }

        // The incoming modifier is not chained; a fresh scrollable modifier is returned.
        return Modifier.scrollable(
            state = finalState,
            orientation = scrollState.orientation,
            enabled = enabled && scrollState.sizeAnimatable.value != 0f,
            reverseDirection = reverseDirection,
            interactionSource = interactionSource
        )
    }
}
