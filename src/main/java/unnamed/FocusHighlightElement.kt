/*
 * Supplies a Compose indication that darkens a component while it is pressed, hovered or focused.
 * The singleton factory creates one FocusHighlightNode per interaction source. On attach, the node
 * collects that source's interactions, keeps a running count for each kind and turns the counts
 * into three flags. Draw is invalidated only when a flag flips, and draw() paints the content and
 * then a translucent black overlay chosen from those flags.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

object FocusHighlightElement : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return FocusHighlightNode(interactionSource)
    }

    /**
     * Identity equality plus a constant hash make every reference to this object compare equal to
     * every other.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1

    class FocusHighlightNode(
        private val interactionSource: InteractionSource
    ) : Modifier.Node(), DrawModifierNode {

        /**
         * Flags read by draw() and written only by the collector in onAttach when the matching
         * count crosses zero: first is press, second is hover, third is focus.
         */
        private var hasFirstEvents: Boolean = false
        private var hasSecondEvents: Boolean = false
        private var hasThirdEvents: Boolean = false

        override fun onAttach() {
            super.onAttach()
            // The collection runs in the node's coroutineScope, so it stops when the node is
            // detached.
            coroutineScope.launch {
                // Counters rather than booleans let overlapping interactions of one kind keep the
                // flag on until all have ended; for example, Press, Press, Release leaves
                // firstEventCount at 1.
                var firstEventCount = 0
                var secondEventCount = 0
                var thirdEventCount = 0

                interactionSource.interactions.collect { event ->
                    when (event) {
                        is PressInteraction.Press -> firstEventCount++
                        is PressInteraction.Release -> firstEventCount--
                        is PressInteraction.Cancel -> firstEventCount--
                        is HoverInteraction.Enter -> secondEventCount++
                        is HoverInteraction.Exit -> secondEventCount--
                        is FocusInteraction.Focus -> thirdEventCount++
                        is FocusInteraction.Unfocus -> thirdEventCount--
                    }

                    val newFirstEvents = firstEventCount > 0
                    val newSecondEvents = secondEventCount > 0
                    val newThirdEvents = thirdEventCount > 0

                    // Invalidating only on a change avoids a redraw for events that leave every
                    // flag as it was.
                    var invalidate = false
                    if (hasFirstEvents != newFirstEvents) {
                        hasFirstEvents = newFirstEvents
                        invalidate = true
                    }
                    if (hasSecondEvents != newSecondEvents) {
                        hasSecondEvents = newSecondEvents
                        invalidate = true
                    }
                    if (hasThirdEvents != newThirdEvents) {
                        hasThirdEvents = newThirdEvents
                        invalidate = true
                    }

                    if (invalidate) {
                        invalidateDraw()
                    }
                }
            }
        }

        override fun ContentDrawScope.draw() {
            drawContent()
            val size = size
            // Press wins: with press and focus both active only the 0.3 alpha overlay is drawn,
            // hover or focus alone gives 0.1, and with no flag set nothing extra is drawn.
            when {
                hasFirstEvents -> drawRect(
                    color = Color.Black.copy(alpha = 0.3f),
                    size = size
                )

                hasSecondEvents or hasThirdEvents -> drawRect(
                    color = Color.Black.copy(alpha = 0.1f),
                    size = size
                )
            }
        }

    }

}
