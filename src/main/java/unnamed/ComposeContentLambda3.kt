/*
 * Stores the arguments of a SliderComposables.Slider call so the same slots, spacing, shape and
 * colors can be passed to Slider again each time this function object is invoked.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ComposeContentLambda3(
    private val firstSlot: GY,
    private val secondSlot: GY,
    private val thirdSlot: GY,
    private val spacing: Float,
    private val shape: InsetsSidesFilter,
    private val colors: hl3,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get their lowest bit set and pass through updateChangedFlags before
        // reaching Slider.
        SliderComposables.Slider(
            firstSlot,
            secondSlot,
            thirdSlot,
            spacing,
            shape,
            colors,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
