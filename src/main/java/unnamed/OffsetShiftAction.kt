/*
 * Places target at x 0 and y equal to minus offset; for example, an offset of 8 puts it at y -8.
 */
package unnamed

class OffsetShiftAction(private val target: Placeable, private val offset: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.placeAt(scope, target, 0, -offset)
    }
}
