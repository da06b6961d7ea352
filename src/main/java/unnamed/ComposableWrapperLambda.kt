package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls [ContentLayout] with the given [modifier], [measurePolicy] and [layoutContent].
 */

@Composable
fun ComposableWrapper(
    modifier: Modifier,
    measurePolicy: ChartState,
    layoutContent: @Composable () -> Unit,
    i: Int
) {
    // Arguments are positional, so ContentLayout must keep the modifier, policy, content order.
    ContentLayout(
        modifier,
        measurePolicy,
        layoutContent
    )
}
