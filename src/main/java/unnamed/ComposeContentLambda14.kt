/*
 * Holds nine arguments and replays them into ComposeContent when invoked from a composable. The
 * whole call can then be passed around as a single content lambda, with its arguments forwarded in
 * constructor order.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposeContentLambda14(
    private val state: ComposeState2,
    private val modifier: Modifier,
    private val colors: DragState,
    private val typography: PaddingValues2,
    private val content: VerticalArrangement,
    private val shapes: SliderThumbStyle,
    private val density: DensityHolder,
    private val enabled: Boolean,
    private val onChange: Function1<LazyContentScope, Unit>,
) {
    @Composable
    operator fun invoke() {
        ComposeContent(
            state,
            modifier,
            colors,
            typography,
            content,
            shapes,
            density,
            enabled,
            onChange,
        )
    }
}
