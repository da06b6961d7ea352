/*
 * Measure policy that ignores its children and reports a size equal to the width and height read
 * from the packed constraints, placing nothing because layoutBlock is empty.
 */
package unnamed

object FixedLayoutPolicy: MeasurePolicy {
    val layoutBlock: Placeable.PlacementScope.() -> Unit = {}

    override fun h(
        scope: MeasureScope,
        list: List<RowProvider>,
        constraints: Long
    ): MeasureResult {
        val width = Constraints2.widthOf(constraints)

        val height = Constraints2.heightOf(constraints)

        return scope.H0(width, height, layoutBlock)
    }
}
