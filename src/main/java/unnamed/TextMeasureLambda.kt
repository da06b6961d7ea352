/*
 * Returns 0 packed with the vertical alignment's offset for size 0 within p1.doubleValue truncated
 * to Int.
 */
package unnamed

internal class TextMeasureLambda(private val textMeasurer: Alignment4.Vertical) : Function2<IntSizeUtils, LayoutDirectionMode, DurationValue> {

  override fun invoke(p1: IntSizeUtils, p2: LayoutDirectionMode): DurationValue {
    return DurationValue(IntPacker.pack(0, textMeasurer.align(0, p1.doubleValue.toInt())))
  }
}
