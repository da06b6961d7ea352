/*
 * Lays out an optional text child inside a box. When textSlot is non-null, the child whose layout
 * id reads "text" is measured with its minimum height relaxed to zero. The box width follows the
 * measured child. The height is the larger of a fixed minimum and a rounded DefaultDelay offset
 * plus the child's c_3. The text's two baselines are read from its placeable. With only the text
 * present, it is placed at x 0 and centered vertically in the box.
 */
package unnamed

import kotlin.math.max

class TextLayoutMeasurePolicy(private val textSlot: GY?) : MeasurePolicy2 {
    override fun measure(
        measureScope: MeasureScope2,
        measurables: List<EU1>,
        constraints: Long
    ): HU1 {
        val textPlaceable: gq2? = if (textSlot != null) {
            val textMeasurable =
                measurables.first { androidx.compose.ui.layout.a.a(it) == "text" }
            textPlaceable(textMeasurable, constraints)
        } else {
            null
        }
        // No placeable above the text is measured in this layout.
        val topPlaceable: gq2? = null

        // Width takes the larger a_4 of the two placeables, counting 0 for any missing one, so no
        // children gives width 0.
        val width = max(textPlaceable?.a_4 ?: 0, topPlaceable?.a_4 ?: 0)

        // The minimum height is converted without rounding, while the offset added to textHeight
        // below is rounded.
        val minHeight = measureScope.toPixels(Dd3.a_4)
        val textHeight = (topPlaceable?.c_3 ?: 0) + (textPlaceable?.c_3 ?: 0)

        // Example: minHeight 48 with a rounded offset of 16 and textHeight 20 gives 48, while
        // textHeight 40 gives 56.
        val height = max(minHeight, measureScope.toRoundedPixels(DefaultDelay) + textHeight)

        // Both baselines are null when there is no text placeable.
        val firstBaseline = textPlaceable?.Q(p7.a_4)
        val lastBaseline = textPlaceable?.Q(p7.b_3)

        return measureScope.layout(width, height) {
            if (textPlaceable != null && topPlaceable != null) {
                val baseline1 = firstBaseline!!
                val baseline2 = lastBaseline!!
                val textGapDp = if (baseline1 == baseline2) {
                    PaddingSmall
                } else {
                    PaddingTiny
                }
                val textGapPx = measureScope.toPixels(textGapDp)
                val textOffset = measureScope.toPixels(TextSpacingMedium) + textGapPx
                val topOffset = measureScope.toRoundedPixels(DefaultDelay) + topPlaceable.c_3 - baseline1

                val x = (width - textPlaceable.a_4) / 2
                val y = height - baseline2 - textOffset
                gq2.a.f(this, textPlaceable, x, y)
                gq2.a.f(this, topPlaceable, (width - topPlaceable.a_4) / 2, y - topOffset)
            } else if (textPlaceable != null) {
                // Example: height 56 and a text c_3 of 40 place the text at y 8.
                gq2.a.f(this, textPlaceable, 0, (height - textPlaceable.c_3) / 2)
            } else if (topPlaceable != null) {
                gq2.a.f(this, topPlaceable, 0, (height - topPlaceable.c_3) / 2)
            }
        }
    }

    // Measures the text with the given constraints, letting its height shrink to zero.
    private fun textPlaceable(textMeasurable: EU1, constraints: Long): gq2 =
        textMeasurable.N(Constraints2.copyWith(constraints, 0, 0, 0, 0, 11))
}
