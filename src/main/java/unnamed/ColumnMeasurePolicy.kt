/*
 * Column layout policy that holds a vertical arrangement and a horizontal alignment and implements
 * the GU1 and nJ2 interfaces. Measuring in h passes every child, the constraint bounds and the
 * value a1 gives for verticalArrangement.a() to oJ2.a. The other methods call that value spacing.
 * Placement in a is handed to the arrangement, and c builds its result with JU1.H0. The g and i
 * methods find the largest cross-axis value for a given height: unweighted children claim space
 * first and weighted children split the rest. The j and l methods sum child sizes for a given
 * width. All four return 0 for an empty list and skip children with a negative weight.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal data class ColumnMeasurePolicy(
    private val verticalArrangement: Xj.m,
    private val horizontalAlignment: Zu.a,
) : GU1,
    nJ2 {
    /**
     * Fills outPositions by handing the total size and child sizes straight to
     * verticalArrangement.c.
     */
    override fun a(totalSize: Int, sizes: IntArray, outPositions: IntArray, measureScope: JU1) {
        verticalArrangement.c(measureScope, totalSize, sizes, outPositions)
    }

    override fun b(mainAxisMin: Int, crossAxisMin: Int, mainAxisMax: Int, isPrioritizing: Boolean): Long {
        return AV.b(mainAxisMin, crossAxisMin, mainAxisMax, isPrioritizing)
    }

    override fun c(
        placeables: Array<gq2?>,
        measureScope: JU1,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): HU1 {
        // The cross-axis size is passed before the main-axis size here, which is the reverse of
        // the parameter order of c.
        return JU1.H0(
            measureScope,
            crossAxisLayoutSize,
            mainAxisLayoutSize,
            BV(placeables, this, crossAxisLayoutSize, measureScope, mainAxisPositions),
        )
    }

    override fun d(placeable: gq2): Int {
        return placeable.a_4
    }

    override fun e(placeable: gq2): Int {
        return placeable.c_3
    }

    /**
     * Example: height 100, spacing 8, child A unweighted with q(Int.MAX_VALUE) = 30, B with weight
     * 1 and C with weight 3. fixedSpace starts at 16 and A takes min(30, 84) = 30, so fixedSpace
     * becomes 46. totalWeight is 4 and weightUnitSpace is round(54 / 4) = 14. B is then asked with
     * 14 and C with 42. The result is the largest M value among A at 30, B at 14 and C at 42.
     */
    override fun ci1.g(measurables: List<bi1>, height: Int): Int {
        val spacing = a1(verticalArrangement.a())
        if (measurables.isEmpty()) {
            return 0
        }
        // Children without weight take their size first, weighted children share what is left.
        var fixedSpace = min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = mJ2.b(mJ2.a(child))
            if (weight == 0f) {
                // Int.MAX_VALUE means unbounded, so no subtraction is done and the remaining space
                // stays unbounded.
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                val mainAxisSize = min(child.q(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = max(crossAxisMax, child.M(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // No weighted child gives 0. An unbounded height gives Int.MAX_VALUE, which the second
        // loop passes through unchanged instead of multiplying it by the weight.
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            (max(height - fixedSpace, 0) / totalWeight).roundToInt()
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = mJ2.b(mJ2.a(child))
            if (weight > 0f) {
                crossAxisMax = max(
                    crossAxisMax,
                    child.M(if (weightUnitSpace != Int.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Int.MAX_VALUE),
                )
            }
        }
        return crossAxisMax
    }

    /**
     * The whole list is measured in one call, covering indices 0 until measurables.size. The call
     * also gets a fresh array of nulls with one slot per child, of the same element type c
     * receives as placeables.
     */
    override fun JU1.h(measurables: List<EU1>, constraints: Long): HU1 {
        return oJ2.a(
            this@ColumnMeasurePolicy,
            V20.i(constraints),
            V20.j(constraints),
            V20.g(constraints),
            V20.h(constraints),
            a1(verticalArrangement.a()),
            this,
            measurables,
            arrayOfNulls<gq2>(measurables.size),
            0,
            measurables.size,
            null,
            0,
        )
    }

    /**
     * Same steps as g, except that each child's cross-axis value comes from L instead of M.
     */
    override fun ci1.i(measurables: List<bi1>, height: Int): Int {
        val spacing = a1(verticalArrangement.a())
        if (measurables.isEmpty()) {
            return 0
        }
        // Children without weight take their size first, weighted children share what is left.
        var fixedSpace = min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = mJ2.b(mJ2.a(child))
            if (weight == 0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                val mainAxisSize = min(child.q(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = max(crossAxisMax, child.L(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            (max(height - fixedSpace, 0) / totalWeight).roundToInt()
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = mJ2.b(mJ2.a(child))
            if (weight > 0f) {
                crossAxisMax = max(
                    crossAxisMax,
                    child.L(if (weightUnitSpace != Int.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Int.MAX_VALUE),
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Example: spacing 8, A unweighted with size 20, B with weight 1 and size 30, C with weight 2
     * and size 40. The unit is max(30, 20) = 30, so the weighted children need round(30 * 3) = 90,
     * and the result is 2 * 8 + 90 + 20 = 126.
     */
    override fun ci1.j(measurables: List<bi1>, width: Int): Int {
        val spacing = a1(verticalArrangement.a())
        if (measurables.isEmpty()) {
            return 0
        }
        var weightUnitSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = mJ2.b(mJ2.a(child))
            val size = child.q(width)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                // The unit is the largest size per weight, so the weight times the unit covers
                // every weighted child's own size.
                weightUnitSpace = max(weightUnitSpace, (size / weight).roundToInt())
            }
        }
        // Spacing is counted once between each neighbouring pair, so n children add n - 1 gaps.
        return (measurables.size - 1) * spacing + ((weightUnitSpace * totalWeight).roundToInt() + fixedSpace)
    }

    /**
     * Same sum as j, with each child's size taken from l0 instead of q.
     */
    override fun ci1.l(measurables: List<bi1>, width: Int): Int {
        val spacing = a1(verticalArrangement.a())
        if (measurables.isEmpty()) {
            return 0
        }
        var weightUnitSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = mJ2.b(mJ2.a(child))
            val size = child.l0(width)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                weightUnitSpace = max(weightUnitSpace, (size / weight).roundToInt())
            }
        }
        return (measurables.size - 1) * spacing + ((weightUnitSpace * totalWeight).roundToInt() + fixedSpace)
    }
}
