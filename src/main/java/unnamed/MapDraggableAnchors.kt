/*
 * Maps anchor keys to float positions for a draggable component and answers range, lookup and
 * nearest-anchor queries by scanning that map.
 */
package unnamed

import kotlin.math.abs

public class MapDraggableAnchors<T> internal constructor(
    /**
     * The mapping between anchors and positions.
     */
    public val anchors: Map<T, Float>
) : DraggableAnchors<T> {
    /**
     * An empty map yields NaN for both bounds, and positionOf likewise yields NaN for an absent
     * anchor.
     */
    override fun minPosition(): Float = anchors.values.minOrNull() ?: Float.NaN

    override fun maxPosition(): Float = anchors.values.maxOrNull() ?: Float.NaN

    override fun hasAnchorFor(anchor: T): Boolean = anchors.containsKey(anchor)

    override fun positionOf(anchor: T): Float = anchors[anchor] ?: Float.NaN

    override fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { (_, anchor) -> abs(position - anchor) }?.key

    /**
     * Only anchors on the requested side count, and those on the other side score infinity. With
     * anchors at 0 and 100 and position 40, searching upwards returns 100 and searching downwards
     * returns 0. If every anchor lies on the wrong side, all tie and the first entry in map order
     * wins.
     */
    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? =
        anchors.minByOrNull { (_, anchor) ->
            val delta = if (searchUpwards) anchor - position else position - anchor
            if (delta < 0) Float.POSITIVE_INFINITY else delta
        }?.key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        return this.anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }
}
