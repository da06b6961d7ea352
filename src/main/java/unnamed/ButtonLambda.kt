/*
 * Holds every argument of one ComposableRenderer.renderButton call, so that call can be repeated
 * later with the same values and whatever Composer is supplied.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * ButtonLambda
 * Restart lambda that re-invokes ComposableRenderer.renderButton() with its captured arguments.
 */
class ButtonLambda(
    private val elevation: Modifier,
    private val dragState: Boolean,
    private val isDragging: Boolean,
    private val onClick: () -> Unit,
    private val selected: Boolean,
    private val content: String,
    private val backgroundColor: Listener,
    private val adjustedZIndex: ComposableSlot,
    private val changed: Int
) : (Composer?, Int) -> Unit {

    override fun invoke(
        composer: Composer?,
        composerChanged: Int
    ) {
        // The lowest bit of the captured changed flags is set before they pass through
        // interleaveBits, and the composerChanged value from the caller is not used.
        val newChanged: Int = interleaveBits(this.changed or 1)
        ComposableRenderer.renderButton(
            this.elevation,
            this.dragState,
            this.isDragging,
            this.onClick,
            this.selected,
            this.content,
            this.backgroundColor,
            this.adjustedZIndex,
            composer,
            newChanged
        )
    }
}
