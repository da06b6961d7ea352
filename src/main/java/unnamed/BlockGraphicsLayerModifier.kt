/*
 * Measures its only child with the incoming constraints unchanged and takes the child's size as
 * its own. It places the child at the origin inside a graphics layer that block sets up.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

internal class BlockGraphicsLayerModifier(
    var block: GraphicsLayerScope.() -> Unit
) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // The layer block runs with a GraphicsLayerScope receiver, so any transform or alpha
            // it sets applies to the child's drawing. Placement itself stays at offset 0,0.
            placeable.placeWithLayer(0, 0, layerBlock = block)
        }
    }

    override fun toString(): String = "BlockGraphicsLayerModifier(block=$block)"

    override val shouldAutoInvalidate: Boolean
        get() = false
}
