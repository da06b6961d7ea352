/*
 * Records a measured placeable and its cross- and main-axis sizes, taken from the measure policy,
 * into the overflow state.
 */
package unnamed

internal class OnLayoutMeasuredAction(
    private val state: OverflowPolicy,
    private val measurePolicy: FlowMeasurePolicy
) : Function1<Placeable?, Unit> {
    override fun invoke(measured: Placeable?) {
        // A null placeable gives 0 for both sizes.
        val before = measured?.let {
            measurePolicy.crossAxisSize(it)
        }?:0
        val after = measured?.let {
            measurePolicy.mainAxisSize(it)
        }?:0
        state.size = DurationValue2(before, after)
        state.placeable = measured
    }
}
