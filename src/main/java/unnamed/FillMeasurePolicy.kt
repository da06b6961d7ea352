package unnamed

/** Takes the maximum incoming constraints and places nothing. **/
object FillMeasurePolicy : MeasurePolicy {
    /**
     * Children are never measured or placed. The size is the maximum constraint on each axis.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = layout(
        constraints.maxWidth,
        constraints.maxHeight,
        MeasureLayoutBlock
    )
}
