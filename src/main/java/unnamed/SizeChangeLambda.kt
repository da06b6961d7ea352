/*
 * Converts a packed size from OffsetUnpacker into integer pixel width and height through the
 * density scope and stores it in sizeState as a FixedScale.
 */
package unnamed

class SizeChangeLambda(
    private val density: DensityScope,
    private val sizeState: MutableState3<FixedScale>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val packed = (it as OffsetUnpacker).packed
        val px = OffsetUnpacker.widthOf(packed)
        val layoutSize = FixedScale(PackedSizes.of(density.dpToPxInt(px), density.dpToPxInt(OffsetUnpacker.heightOf(packed))))
        sizeState.setValue(layoutSize)
    }
}
