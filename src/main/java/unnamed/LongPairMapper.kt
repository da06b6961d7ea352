/*
 * Applies mapper to the low 32-bit half of a packed size, then builds a new value with
 * RangeUtils.pack from the untouched high half and the result.
 */
package unnamed

class LongPairMapper(
    val mapper: (Int) -> Int
) : Function1<IntSizeValue, IntSizeValue> {
    override fun invoke(value: IntSizeValue): IntSizeValue {
        val raw = value.packedValue
        val low = (raw and 0xffffffffL).toInt()
        val high = (raw ushr 32).toInt()
        val mapped = mapper(low)
        val packed = RangeUtils.pack(high, mapped)
        return IntSizeValue(packed)
    }
}
