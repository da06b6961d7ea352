/*
 * Builds the content swap for a transition between chart states. Whether the reducer's target
 * value is the same as 1 picks one of two pairs of enter and exit animations. Both pairs combine a
 * shaped animation with a timed one, and the chosen pair goes back through reducer.using with a
 * size spec.
 */
package unnamed

class ChartDataLambda(private val orientationInt: Int) : (Any) -> Any {
    override fun invoke(bb: Any): Any {
        val reducer = bb as Reducer
        // This flag alone decides which branch supplies the enter and exit pair.
        val forward = CartesianChartModel.isSame((reducer.target() as CartesianChartModel).value, 1)
        val transform: ContentSwap
        if (forward) {
            val threshold = Transitions.threshold
            val thresholds = ThresholdTable.values
            val unitSize = IntPacker.pack(1, 1)
            val enter = Transitions.enterWith(AnimationSpecs.settle(1, DurationValue(unitSize)), EnterOriginLambda.instance)
                .combine(Transitions.enterWithSpec(AnimationSpecs.timed(100, 100)))
            val exit = Transitions.exitWithSpec(AnimationSpecs.timed(100))
                .combine(Transitions.exitWith(ExitOffsetLambda(orientationInt)))
            transform = ContentSwap(enter, exit)
        } else {
            // This branch mirrors the forward pairs: the orientation-keyed offset moves to the
            // enter side, and entering waits 50 ms.
            val enter = Transitions.enterWith(AnimationSpecs.timed(delayMillis = 50), EnterOffsetLambda(orientationInt))
                .combine(Transitions.enterWithSpec(AnimationSpecs.timed(100, 100)))
            val exit = Transitions.exitWith(ExitTargetLambda.instance)
                .combine(Transitions.exitWithSpec(AnimationSpecs.timed(100)))
            transform = ContentSwap(enter, exit)
        }
        return reducer.using(transform, SizeSpec(SizeSpecLambda.instance))
    }
}
