package unnamed

class PackedIntMapper(private val transform: (Int) -> Int) : Function1<IntSizeValue, IntSizeValue> {
    override fun invoke(p1: IntSizeValue): IntSizeValue {
        // With transform { it * 2 }, high 10 and low 20 become high 10 and low 40.
        val packed = p1.packedValue
        // Only the low 32 bits are transformed; the high 32 bits are kept.
        return IntSizeValue(packInts((packed shr 32).toInt(), transform((packed and 0xffffffffL).toInt())))
    }
}
