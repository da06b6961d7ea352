/*
 * Reports a measured child's position and alignment lines to AlignmentLinesBase by reading them
 * from the layout delegate of a MeasureScope2. Every method asserts that layoutDelegate() is
 * non-null, so a scope without a delegate throws NullPointerException.
 */
package unnamed

class AlignmentLinesProvider(
    alignmentLinesOwner: AlignmentLineOwner
) : AlignmentLinesBase(alignmentLinesOwner) {
    override fun calculatePosition(currentValue: MeasureScope2, value: Long): Long {
        val wrapper = currentValue.layoutDelegate()!!
        val size = wrapper.position
        // Unpack the two 32-bit halves of the packed position.
        val modifiedLayoutCoordinates = OffsetUtils.pack((size shr 32).toInt(), (size and 0xffffffffL).toInt())
        // The repacked position and the incoming value are passed to
        // PackedOffset.calculateDiffCoordinates, and its result is returned unchanged.
        return PackedOffset.calculateDiffCoordinates(modifiedLayoutCoordinates, value)
    }

    override fun calculateAlignmentLines(currentValue: MeasureScope2): Map<FunctionRefHolder, Int> {
        val wrapper = currentValue.layoutDelegate()!!
        // Returns the delegate's whole alignment-line map from its measure result, with no
        // filtering.
        return wrapper.measureResult().alignmentLines()
    }

    override fun calculateAlignment(currentValue: MeasureScope2, key: FunctionRefHolder): Int {
        val wrapper = currentValue.layoutDelegate()!!
        return wrapper.positionOf(key)
    }
}
