/*
 * A measure policy that places nothing and takes its size from the constraints. Each dimension
 * uses the maximum when that side is fixed and 0 otherwise, so unbounded or ranged constraints
 * give a zero-sized layout.
 */
package unnamed

object ConstraintSizedLayoutPolicy : MeasurePolicy2 {

    override fun MeasureScope2.measure(
        measurables: List<EU1>,
        constraints: Long
    ) : HU1 {
        val width = if (Constraints2.hasFixedWidth(constraints)) Constraints2.maxWidth(constraints) else 0
        val height = if (Constraints2.hasFixedHeight(constraints)) Constraints2.maxHeight(constraints) else 0
        return layout(width, height, EmptyPlacementBlock)
    }

}
