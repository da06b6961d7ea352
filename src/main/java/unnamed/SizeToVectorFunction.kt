/*
 * Converts a PackedOffset into a Vector2DAnimation of its x and y. When OffsetUtils reports the
 * packed bits as unspecified, it returns the shared NaN vector from SizeConstants.
 * VectorToSizeFunction performs the reverse conversion.
 */
package unnamed

class SizeToVectorFunction : Function1<PackedOffset, Vector2DAnimation> {
    companion object {
        /**
         * The single shared instance used by SizeConstants.sizeToVectorConverter.
         */
        val instance = SizeToVectorFunction()
    }

    override fun invoke(packedOffset: PackedOffset): Vector2DAnimation {
        val bits = packedOffset.packedValue
        // Unspecified values never reach unpackX and unpackY; they always map to the same shared
        // NaN object.
        return if (OffsetUtils.isSpecified(bits)) {
            Vector2DAnimation(
                PackedOffset.unpackX(bits),
                PackedOffset.unpackY(bits)
            )
        } else {
            SizeConstants.unspecifiedSize
        }
    }
}
