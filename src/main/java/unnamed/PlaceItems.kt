/*
 * Places each measured lazy-list item's placeables at the item's offset plus its target offset,
 * and adds the running animation's offset when one exists. An animated placeable uses the
 * animation's layer and stores its final position on the animation. Reversed items are placed
 * without layout-direction mirroring; the others are placed relative to it.
 */
package unnamed

import kotlinx.coroutines.launch

class PlaceItems(
    private val items: ArrayList<LazyListItemInfo>,
    private val onDone: MutableState<Unit>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (itemIndex in 0 until items.size) {
            val item = items[itemIndex]
            // Int.MIN_VALUE marks an item whose position has not been set yet, and placing such an
            // item is an error.
            if (item.index == Int.MIN_VALUE) {
                throw IllegalArgumentException("position() should be called first")
            }

            val placeables: List<Placeable> = item.placeables
            for (placeableIndex in 0 until placeables.size) {
                val placeable = placeables[placeableIndex]
                val reverse = item.reverse
                // The start bound is the main-axis size minus the placeable's height when
                // reversed, or its width otherwise; a 300 main axis with a 50-wide placeable gives
                // 250.
                val startBound = item.mainAxisSize - (if (reverse) placeable.height else placeable.width)
                val endBound = item.viewportSize
                var offset = item.offset
                val animation = item.animator.getAnimation(placeableIndex, item.key)
                val layer: PlacementLayer?
                if (animation != null) {
                    val animatedOffset = PackedOffset.plus(offset, (animation.offset.value as PackedOffset).packedValue)
                    // Animate only when the item is outside the visible range both before and after the move.
                    if ((item.offsetOf(offset) <= startBound && item.offsetOf(animatedOffset) <= startBound
                                || item.offsetOf(offset) >= endBound && item.offsetOf(animatedOffset) >= endBound)
                        && animation.visible.value as Boolean
                    ) {
                        animation.scope.launch(block = ItemAnimationRunner(animation, null))
                    }
                    layer = animation.layer
                    offset = animatedOffset
                } else {
                    layer = null
                }
                // The item's target offset is added last, and the result is written to the
                // animation as its target offset.
                val finalOffset = PackedOffset.plus(offset, item.targetOffset)
                animation?.targetOffset = finalOffset
                // With a layer, prepareForPlacement runs first, then placeAt adds the placeable's
                // offset within its parent and places at z-index 0.
                if (reverse) {
                    if (layer != null) {
                        Placeable.PlacementScope.prepareForPlacement(scope, placeable)
                        placeable.placeAt(PackedOffset.plus(finalOffset, placeable.offsetWithinParent), 0.0f, layer)
                    } else {
                        Placeable.PlacementScope.place(scope, placeable, finalOffset)
                    }
                } else if (layer != null) {
                    Placeable.PlacementScope.placeRelativeWithLayer(scope, placeable, finalOffset, layer)
                } else {
                    Placeable.PlacementScope.placeRelative(scope, placeable, finalOffset)
                }
            }
        }
        // Reading the state here records it, so a change to it reruns this placement.
        onDone.value
    }
}
