/*
 * Packs a Vector2DAnimation's v1 and v2 into a PackedOffset, the reverse of SizeToVectorFunction.
 */
package unnamed

class VectorToSizeFunction : (Vector2DAnimation) -> PackedOffset {
    companion object {
        val instance = VectorToSizeFunction()
    }

    override fun invoke(vector: Vector2DAnimation): PackedOffset {
        // v1 is packed as the first (x) component and v2 as the second (y), matching the order
        // SizeToVectorFunction unpacks.
        val value = OffsetUtils.pack(vector.v1, vector.v2)
        return PackedOffset(value)
    }

}
