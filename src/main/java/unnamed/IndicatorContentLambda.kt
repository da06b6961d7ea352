/*
 * Composable body that draws an indicator surface. The surface is sized from IndicatorDefaults,
 * filled with the colors' container color and given the shape and elevation, and holds the three
 * slots as one remembered composable.
 */
package unnamed

import androidx.compose.runtime.Composer

class IndicatorContentLambda(
    private val shape: ShapeSpec,
    private val colors: IndicatorColors,
    private val elevation: Float,
    private val firstSlot: ComposableBlock,
    private val secondSlot: ComposableBlock,
    private val thirdSlot: ComposableBlock
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole group when the caller's low change bits equal 2 and the composer allows
        // skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.f.g(
                androidx.compose.foundation.layout.f.l(IndicatorDefaults.containerSize),
                0.0f, IndicatorDefaults.maxSize, 1
            )
            val color = colors.containerColor
            // The slot wrapper is remembered under a fixed key, so recomposition reuses it.
            val slots = ComposableBlocks.remember(-1706202235, IndicatorSlots(firstSlot, secondSlot, thirdSlot), composer)
            IndicatorSurface.draw(modifier, shape, color, 0L, elevation, 0.0f, null, slots, composer, 12582918, 104)
        }
    }
}
