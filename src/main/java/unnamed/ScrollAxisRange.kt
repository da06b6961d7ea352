/*
 * Holds lambdas for the current and maximum scroll values, and toString calls both each time.
 */
package unnamed

class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,
) {
    override fun toString(): String =
            "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, reverseScrolling=false)"
}
