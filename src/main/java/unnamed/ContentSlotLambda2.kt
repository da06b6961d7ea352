/*
 * Wraps three composable slots, a style and two paddings so that invoking it hands them all to
 * ContentCards.layout.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentSlotLambda2(
    val leadingSlot: ComposableSlot,
    val contentSlot: ComposableSlot,
    val trailingSlot: ComposableSlot,
    val style: ComposeIconSet,
    val startPadding: Long,
    val endPadding: Long
) {

    @Composable
    operator fun invoke() {
        // The content slot is passed ahead of the leading slot, not in field order.
        ContentCards.layout(contentSlot, leadingSlot, trailingSlot, style, startPadding, endPadding)
    }
}
