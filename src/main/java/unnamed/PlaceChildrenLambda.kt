/*
 * Places column children: each child's horizontal offset comes from its own cross-axis alignment
 * when set, otherwise from the policy's horizontal alignment, and its vertical offset from
 * positions, indexed the same as placeables.
 */
package unnamed

/**
 * Places each of the [placeables] at its cross-axis offset within [totalSize] and at its main-axis offset from [positions].
 */
class PlaceChildrenLambda(
    private val placeables: Array<Placeable?>,
    private val arrangement: ColumnPlacementPolicy,
    private val totalSize: Int,
    private val layoutDirectionSource: MeasureScope,
    private val positions: IntArray
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        for (i in placeables.indices) {
            val placeable = placeables[i]
            // Every entry must be non-null; a null placeable throws here.
            val rowColumnParentData = placeable!!.parentData as? RowColumnParentData
            val layoutDirection = layoutDirectionSource.layoutDirection
            val childCrossAlignment =
                rowColumnParentData?.crossAxisAlignment
            val outPosition: Int = if (childCrossAlignment != null) {
                childCrossAlignment.align(
                    size = totalSize - placeable!!.width,
                    layoutDirection = layoutDirection
                )
            } else {
                // The free width is passed as space, e.g. totalSize 100 and width 40 give 60,
                // which a centered alignment turns into offset 30.
                arrangement.horizontalAlignment.align(
                    size = 0,
                    space = totalSize - placeable!!.width,
                    layoutDirection = layoutDirection
                )
            }
            // placeRelative mirrors the x offset in right-to-left layouts.
            p1.placeRelative(placeable, outPosition, positions[i])
        }
    }
}
