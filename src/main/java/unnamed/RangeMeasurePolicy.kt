/*
 * Measures every child with the same constraints and sizes the layout to the widest child width
 * and the tallest child height. All children are placed at the origin, so they stack. The packed
 * size goes to the state holder on every lookahead pass, and on other passes only until a
 * lookahead pass has happened.
 */
package unnamed

private class RangeMeasurePolicy(val stateHolder: RangeStateHolder) : MeasurePolicy2 {

    /**
     * Once set by a lookahead pass, only lookahead measurements update the size state.
     */
    private var measured = false

    /**
     * Each intrinsic value is the largest value returned by the children, or 0 when there are no
     * children.
     */
    override fun maxIntrinsicWidth(
        density: Density,
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ): Int = measurables.map { it.M(h) }.maxOrNull() ?: 0

    override fun maxIntrinsicHeight(
        density: Density,
        measurables: List<IntrinsicMeasurable>,
        w: Int
    ): Int = measurables.map { it.L(w) }.maxOrNull() ?: 0

    override fun maxIntrinsicDepth(
        density: Density,
        measurables: List<IntrinsicMeasurable>,
        maxLines: Int
    ): Int = measurables.map { it.q(maxLines) }.maxOrNull() ?: 0

    override fun maxIntrinsicSize(
        density: Density,
        measurables: List<IntrinsicMeasurable>,
        limit: Int
    ): Int = measurables.map { it.l0(limit) }.maxOrNull() ?: 0

    override fun measure(
        measureScope: MeasureScope2,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        val placeData = measurables.map {
            it.N(constraints)
        }
        val width = placeData.maxOfOrNull { it.width } ?: 0
        val height = placeData.maxOfOrNull { it.height } ?: 0
        if (measureScope.isLookingAhead()) {
            measured = true
            stateHolder.sizeState.value = IntSizeValue(RangeUtils.pack(width, height))
        } else if (!measured) {
            stateHolder.sizeState.value = IntSizeValue(RangeUtils.pack(width, height))
        }

        return measureScope.layout(width, height) {
            placeData.forEach { place -> place.place(0, 0) }
        }
    }
}
