/*
 * Places a layout at the position held in a shared state: the rounded offsets minus a packed
 * anchor, plus an extra vertical offset.
 */
package unnamed

import kotlin.math.roundToInt

class PlaceLayoutBlock(
    private val layout: PlaceableItem,
    private val state: ColorFilterTint
) : Function1<PlaceableItem.PlacementContext, Unit> {
    override fun invoke(scope: PlaceableItem.PlacementContext) {
        // The anchor packs x in the high 32 bits and y in the low 32; for example, offsetX 100.4
        // with anchor x 20 places the layout at x 80.
        val x = state.offsetX().roundToInt() -
                ((state.anchorOffset.value as PackedOffset).packedValue shr 32).toInt()
        val y = state.offsetY().roundToInt() -
                ((state.anchorOffset.value as PackedOffset).packedValue and 0xffffffffL).toInt() + (state.extraOffsetY.value as Number).toFloat().roundToInt()
        PlaceableItem.PlacementContext.placeWithLayer(
            scope,
            layout,
            x,
            y,
            null,
            12
        )
    }
}
