/*
 * Places the placeable at x 0 and y originX, truncated toward zero. A null placeable places
 * nothing.
 */
package unnamed

internal class PlaceLayoutAction(
    private val placeable: Placeable?,
    private val originX: Float
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeable?.let {
            placementScope.place(placeable, 0, originX.toInt())
        }
    }
}
