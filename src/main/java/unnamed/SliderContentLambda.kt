/*
 * Composable lambda that calls SliderComposable with the slider arguments captured at construction
 * and the composer it is given.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatingPointRange

class SliderContentLambda(val value: Float,
                           val onValueChange: (Float) -> Unit,
                           val modifier: Modifier,
                           val enabled: Boolean,
                           val colors: SliderColorScheme,
                           val interactionSource: EventHandler,
                           val startThumb: SliderSlot,
                           val endThumb: SliderSlot,
                           val valueRange: ClosedFloatingPointRange<Float>,
                           changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are passed in constructor order, followed by the composer and the flag value
        // that updateChangedFlags returns for a fixed constant.
        SliderComposable(
            value,
            onValueChange,
            modifier,
            enabled,
            colors,
            interactionSource,
            startThumb,
            endThumb,
            valueRange,
            composer,
            updateChangedFlags(905970049)
        )
    }
}
