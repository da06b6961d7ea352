/*
 * Shared values for animating a packed size. They are a NaN vector used for unspecified sizes, a
 * spec built from the packed 0.01 by 0.01 offset, and the converter pairing PackedOffset with
 * Vector2DAnimation.
 */
package unnamed

object SizeConstants {
    val unspecifiedSize = Vector2DAnimation(Float.NaN, Float.NaN)
    val minSizeBits = OffsetUtils.pack(0.01f, 0.01f)
    val minSizeSpec = AnimationSpec3(PackedOffset(minSizeBits), 3)
    val sizeToVectorConverter = SizeVectorConverter(
        SizeToVectorFunction.instance,
        VectorToSizeFunction.instance
    )
}
