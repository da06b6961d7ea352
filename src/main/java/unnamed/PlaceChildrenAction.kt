/*
 * Places children startPos until endIndex, taking one coordinate from spacings and the other from
 * the child's alignment within the leftover height plus a base offset from sizes at startIndex, or
 * 0 when sizes is null.
 */
package unnamed

class PlaceChildrenAction(
    private val sizes: IntArray?,
    private val startIndex: Int,
    private val startPos: Int,
    private val endIndex: Int,
    private val placeables: Array<gq2?>,
    private val measurePolicy: ArrangementStrategy,
    private val height: Int,
    private val measureScope: JU1,
    private val spacings: IntArray
) : (gq2.a) -> Unit {

    override fun invoke(scope: gq2.a) {
        var y = sizes?.get(startIndex) ?: 0
        for (i in startPos until endIndex) {
            // Throws if a placeable in the range is null; spacings needs endIndex minus startPos
            // entries.
            val child = placeables[i]!!
            val parentData = child.c() as? pJ2
            var layoutDirection = measureScope.layoutDirection
            val align = parentData?.c ?: measurePolicy.getDensity()
            // For height 100 and a child size of 40, 60 is left for alignment.
            val available = height - measurePolicy.mainAxisSize(child)
            if (measurePolicy.isReversed()) {
                layoutDirection = kw1.Ltr
            }
            val intOffset = align.a(available, layoutDirection) + y
            // The coordinate order depends on the policy's orientation
            if (measurePolicy.isReversed()) {
                gq2.a.d(scope, child, spacings[i - startPos], intOffset)
            } else {
                gq2.a.d(scope, child, intOffset, spacings[i - startPos])
            }
        }
    }
}
