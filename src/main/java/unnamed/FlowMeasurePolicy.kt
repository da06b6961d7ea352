/*
 * Holds a flow layout's arrangements, spacings, cross-axis alignment and overflow state, and
 * measures lines through FlowLayoutHelper. measureMainAxis passes the main and cross measurers to
 * FlowLayoutHelper.measureLines together with the slot sizes and state. equals, hashCode and
 * toString cover every constructor value. hashCode and toString also include two fixed
 * Int.MAX_VALUE values, which toString labels maxItemsInMainAxis and maxLines.
 */
package unnamed

class FlowMeasurePolicy(
    override val horizontalArrangement: Arrangement.EdgeInsets,
    override val verticalArrangement: Arrangement.VerticalArrangement,
    val mainAxisSpacing: Float,
    val crossAxisAlignment: AxisAlignment.CrossAxisAlignment,
    val crossAxisArrangementSpacing: Float,
    val overflow: DateRangeHolder
) : DateCalculator {
    val intrinsicMeasurer = FlowMeasureIntrinsicFns
    val crossAxisMeasurer = FlowMeasureCrossFns
    val mainAxisMeasurer = FlowMeasureMainFns

    override fun isReversed() = true

    override val density get() = crossAxisAlignment

    /**
     * measureLines returns a Long with two values packed into it, and this method keeps only the
     * upper 32 bits. For example, 0x0000006400000032 gives 100 (0x64), and the lower half is
     * dropped.
     */
    fun measureMainAxis(
        measurables: List<*>,
        mainAxisSlotSize: Int,
        crossAxisSlotSize: Int,
        crossAxisTotalSize: Int,
        state: DateRangeHolder
    ): Int =
        (FlowLayoutHelper.measureLines(
            measurables,
            mainAxisMeasurer,
            crossAxisMeasurer,
            mainAxisSlotSize,
            crossAxisSlotSize,
            crossAxisTotalSize,
            state
        ) shr 32).toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowMeasurePolicy) return false
        if (horizontalArrangement != other.horizontalArrangement) return false
        if (verticalArrangement != other.verticalArrangement) return false
        // The spacing floats are compared with SpacingValues.areEqual instead of !=, and hashCode
        // folds them in with FloatHashing.
        if (!SpacingValues.areEqual(mainAxisSpacing, other.mainAxisSpacing)) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        if (!SpacingValues.areEqual(crossAxisArrangementSpacing, other.crossAxisArrangementSpacing)) return false
        if (overflow != other.overflow) return false
        return true
    }

    /**
     * The hash starts from the hash of the constant true. Each step adds the next value's hash and
     * multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = true.hashCode() * 31
        result = (horizontalArrangement.hashCode() + result) * 31
        result = (verticalArrangement.hashCode() + result) * 31
        result = FloatHashing.combine(mainAxisSpacing, result, 31)
        result = (crossAxisAlignment.hashCode() + result) * 31
        // Int.MAX_VALUE is folded in twice, once for each fixed limit that toString prints, so two
        // equal policies always hash the same.
        result = IntHashing.combine(
            Int.MAX_VALUE,
            IntHashing.combine(Int.MAX_VALUE, FloatHashing.combine(crossAxisArrangementSpacing, result, 31), 31),
            31
        )
        // overflow is added last, with no final multiply by 31.
        return overflow.hashCode() + result
    }

    override fun toString(): String =
        "FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=" + horizontalArrangement +
            ", verticalArrangement=" + verticalArrangement +
            ", mainAxisSpacing=" + SpacingValues.format(mainAxisSpacing) +
            ", crossAxisAlignment=" + crossAxisAlignment +
            ", crossAxisArrangementSpacing=" + SpacingValues.format(crossAxisArrangementSpacing) +
            ", maxItemsInMainAxis=2147483647, maxLines=2147483647, overflow=" + overflow + ")"

}
