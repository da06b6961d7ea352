package unnamed

class IntegerBlockMapper(private val block: (Int) -> Int) : (IntSizeValue) -> DurationValue {
    override fun invoke(from: IntSizeValue): DurationValue {
        // The block gets the lower 32 bits of the packed size.
        val packed = IntPacker.pack(0, block((from.packedValue and 0xffffffffL).toInt()))
        return DurationValue(packed)
    }
}
