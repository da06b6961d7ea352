/*
 * Sets range info on the given ValueSetter with the value clamped into valueRange, so 1.5 with
 * range 0..1 is reported as 1.
 */
package unnamed

import kotlin.ranges.ClosedFloatingPointRange

class FloatRangeSetter(private val value: Float, private val valueRange: ClosedFloatingPointRange<Float>) : (ValueSetter) -> Unit {
    override fun invoke(it: ValueSetter) {
        SemanticsHelper.setRangeInfo(it, InstabugLocalContainerHelper(value.coerceIn(valueRange), valueRange))
    }
}
