/*
 * Classifies a path of position records as mainly horizontal or not.
 */
package unnamed

import kotlin.math.abs

object MotionUtils {
    // True when the summed horizontal distance between consecutive records exceeds the summed vertical distance
    @JvmStatic
    fun hasConsistentDirection(list: ArrayList<RecordSet>): Boolean {
        // With fewer than two records there is no movement to compare, so the result is true.
        if (list.size < 2) {
            return true
        }
        // Each consecutive pair yields absolute per-axis distances. Positions (0,0), (10,3) and
        // (4,5) give (10,3) and (6,2), totalling (16,5), so the result is true; a tie gives false.
        val absoluteOffsets = list.zipWithNext { previous, current ->
            val dx = abs(packedOffset.x(previous.position().asLong()) - packedOffset.x(current.position().asLong()))
            val dy = abs(packedOffset.y(previous.position().asLong()) - packedOffset.y(current.position().asLong()))
            packedOffset(OffsetUtils.pack(dx, dy))
        }
        val total = absoluteOffsets.reduce { sum, offset ->
            packedOffset(packedOffset.plus(sum.packedValue, offset.packedValue))
        }.packedValue
        return packedOffset.y(total) < packedOffset.x(total)
    }
}
