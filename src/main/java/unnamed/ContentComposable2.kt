package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Layout

@Composable
fun ContentComposable(
    content: @Composable () -> Unit,
    modifier: Modifier,
    colors: InsetsSidesFilter,
    tabState: SliderHolder,
    arrangement: FloatSink
) {
    val insetsModifier = modifier.composed { insetsPadding(colors) }
    // The policy is keyed on tabState and arrangement, so a change to either rebuilds the
    // measure policy.
    val indicatorScope = remember(tabState, arrangement) { IndicatorLayoutMeasurePolicy(tabState, arrangement) }

    Layout(
        content = { content() },
        modifier = insetsModifier,
        measurePolicy = indicatorScope
    )
}
