package unnamed

class SheetOffsetConsumer(val layoutState: SheetLayoutState) : (IntSizeValue) -> Unit {
    /**
     * The lower 32 bits of the packed value are ignored here.
     */
    override fun invoke(value: IntSizeValue) {
        // the upper 32 bits of the packed value
        layoutState.widthState.update((value.packedValue shr 32).toInt().toFloat())
    }
}
