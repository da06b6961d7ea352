/*
 * Packs a width and height into one Long and computes a fill or fit scale factor. resolveDimension
 * turns a non-fixed dimension into an Int extreme, and packConstraints skips those extremes when
 * capping sizes by fixed constraints.
 */
package unnamed

import kotlin.ranges.coerceAtMost

object ConstraintMath {

    // Returns the width in the high 32 bits and the height in the low 32 bits.
    @JvmStatic
    fun packConstraints(
        containerSize: Int,
        crossAxisSize: Int,
        maxSize: Size2,
        contentScale: FitMode,
        constraints: Size2
    ): Long {
        var hi = containerSize
        var lo = crossAxisSize
        // A non-zero maxSize replaces the container sizes, and each non-fixed dimension becomes
        // Int.MIN_VALUE for FILL or Int.MAX_VALUE for FIT.
        if (maxSize != Size2.ZERO) {
            hi = resolveDimension(maxSize.width, contentScale)
            lo = resolveDimension(maxSize.height, contentScale)
        }
        val targetHi = constraints.width
        // Only a concrete size is capped; for example, hi 800 with a fixed width of 600 becomes
        // 600.
        if (targetHi is Dimension3.Fixed && hi != Int.MIN_VALUE && hi != Int.MAX_VALUE) {
            hi = hi.coerceAtMost(targetHi.value)
        }
        val targetLo = constraints.height
        if (targetLo is Dimension3.Fixed && lo != Int.MIN_VALUE && lo != Int.MAX_VALUE) {
            lo = lo.coerceAtMost(targetLo.value)
        }
        // Masking lo to 32 bits keeps a negative height from sign-extending into the width half;
        // for example, hi 2 and lo -1 pack to 0x00000002FFFFFFFF.
        return (lo.toLong() and 4294967295L) or (hi.toLong() shl 32)
    }

    /**
     * Gives the ratio of the second size to the first on each axis, and FILL takes the larger one
     * while FIT takes the smaller; for example, 100x200 to 300x300 gives 3.0 and 1.5.
     */
    @JvmStatic
    fun computeScale(
        w1: Int,
        h1: Int,
        w2: Int,
        h2: Int,
        fitMode: FitMode
    ): Double {
        val scaleX = w2.toDouble() / w1
        val scaleY = h2.toDouble() / h1
        return when (fitMode) {
            FitMode.FILL -> maxOf(scaleX, scaleY)
            FitMode.FIT -> minOf(scaleX, scaleY)
        }
    }

    fun resolveDimension(
        size: Dimension3,
        scale: FitMode
    ): Int = when (size) {
        is Dimension3.Fixed -> size.value
        else -> when (scale) {
            FitMode.FILL -> Int.MIN_VALUE
            FitMode.FIT -> Int.MAX_VALUE
        }
    }
}
