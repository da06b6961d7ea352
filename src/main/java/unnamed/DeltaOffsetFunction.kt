package unnamed

class DeltaOffsetFunction(
    val alignment: Alignment4,
) : Function2<IntSizeUtils, LayoutDirectionValue, DurationValue> {

    override fun invoke(size: IntSizeUtils, layoutDirection: LayoutDirectionValue): DurationValue {
        // Aligning a zero size within size yields the alignment offset.
        return DurationValue(alignment.align(0L, size.packedValue, layoutDirection) )

    }
}
