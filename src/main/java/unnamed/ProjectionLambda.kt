package unnamed

class ProjectionLambda(private val source: Alignment4.Horizontal) : Function2<IntSizeUtils, LayoutDirection, DurationValue> {
  /**
   * Only the horizontal offset is computed; the vertical component is always packed as 0.
   */
  override operator fun invoke(intSizeUtils: IntSizeUtils, layoutDirection: LayoutDirection): DurationValue {
    return DurationValue(
      IntPacker.pack(
        // the width sits in the upper 32 bits of the packed size
        source.align(0, (intSizeUtils.packedValue shr 32).toInt(), layoutDirection),
        0
      )
    )
  }
}
