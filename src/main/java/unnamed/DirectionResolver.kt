/*
 * Combines two tests into a code: 0 for neither, 1 for a weight at or above W600, 2 for style flag
 * 1, and 3 for both; W700 with the flag gives 3.
 */
package unnamed

object DirectionResolver {
    @JvmStatic
    fun resolveDirection(fontWeight: FontWeight, style: Int): Int {
        val compare = fontWeight.weight.compareTo(FontWeight.W600.weight)
        val bold = if (compare >= 0) 1 else 0
        val hasStyleFlag = FontStyle2.hasFlag(style, 1)
        if (hasStyleFlag && bold != 0) {
            return 3
        }
        return if (bold != 0) 1 else if (hasStyleFlag) 2 else 0
    }
}
