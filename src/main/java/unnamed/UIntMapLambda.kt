/*
 * Maps a packed IntSizeUtils to a DurationValue built from 0 and transform applied to the low 32
 * bits.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UIntMapLambda(private val transform: (Int) -> Int) : Lambda<DurationValue>(1), Function1<IntSizeUtils, DurationValue> {
    override fun invoke(pair: IntSizeUtils): DurationValue {
        // low 32 bits of the packed value
        val x = (pair.packedValue and 0xFFFFFFFFL).toInt()
        // For example, low bits 5 with a doubling transform give PackedInts.pack(0, 10).
        return DurationValue(PackedInts.pack(0, transform(x)))
    }
}
